/*
 * Plain holder for one url string, public and mutable.
 */
package com.kf.universal.auth.api.verify.bean;

public class BindUrlBean {
    public String url;
}
