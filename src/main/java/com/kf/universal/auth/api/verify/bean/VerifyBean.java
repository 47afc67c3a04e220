/*
 * Holder of channel entries; the list stays null until assigned.
 */
package com.kf.universal.auth.api.verify.bean;

import java.util.List;

public class VerifyBean {
    public List<Channel> channels;

    public static class Channel {
        public int channel_id;
    }
}
