package com.kf.universal.auth.api.verify.bean;

import java.util.List;

public class VerifyBean {
    public int errno;
    public String errmsg;
    public List<Channel> channels;

    public static class Channel {
        public int channel_id;
        public String name;
        public int status;
    }
}
