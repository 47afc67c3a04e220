package com.kf.universal.auth.api.verify.bean;

public class UnionIdBean {
    public int errno;
    public String errmsg;
    public String unionid;
}
