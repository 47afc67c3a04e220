package com.kf.universal.auth.api.verify.bean;

public class BindUrlBean {
    public int errno;
    public String errmsg;
    public String url;
}
