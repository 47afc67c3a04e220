package com.kf.universal.auth.api.verify.bean;

public class IdentityBean {
    public int errno;
    public String errmsg;
    public int status;
}
