// Stand-in for the wireless security SDK's user-info callback.
package com.didi.security.wireless.adapter;

public interface SecurityUserInfo {

    String getPhone();

    String getUid();

    String getTicket();

    void onInit(int code);
}
