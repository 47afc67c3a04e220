/*
 * Plain holder whose status int stays 0 until assigned.
 */
package com.kf.universal.auth.api.verify.bean;

public class IdentityBean {
    public int status;
}
