/*
 * Plain holder for a single unionid string field.
 */
package com.kf.universal.auth.api.verify.bean;

public class UnionIdBean {
    public String unionid;
}
