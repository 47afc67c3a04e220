/*
 * Static wrapper around SecurityWrapper with no instance state, only constant event names. init
 * starts the security SDK in one of two modes, then registers a user-info callback that reads the
 * driver's phone, uid and ticket. Each report method sends its string under its own fixed event
 * name. Only init catches exceptions; the report, flush, raw, touch and token calls do not, so
 * errors from SecurityWrapper reach the caller.
 */
package com.didi.sdk.business.securityreport;

import android.app.Application;
import android.view.MotionEvent;

import com.didi.sdk.business.api.DriverInfoService;
import com.didi.sdk.business.api.SdkLogger;
import com.didi.security.wireless.adapter.SecurityUserInfo;
import com.didi.security.wireless.adapter.SecurityWrapper;

public class SecurityReportHelper {
    /**
     * Prefix used as the log tag when init fails.
     */
    private static final String logTag = "SecurityReportHelper -> ";
    /**
     * Event names sent to SecurityWrapper.reportEvent, one per report method; changing a value
     * changes the name the SDK receives.
     */
    private static final String speedOrderEvent = "event_speed_order";
    private static final String refuseOrderEvent = "event_refuse_order";
    private static final String startChargeEvent = "event_start_charge";
    private static final String stopChargeEvent = "event_stop_charge";
    private static final String grabOrderEvent = "event_grab_order";
    private static final String grabOrderJoinEvent = "event_grab_order_join";
    /**
     * 初始化安全SDK
     * 
     * @param application
     * @param isCom
     */
    public static void init(Application application, boolean isCom) {
        try {
            // isCom true selects COM mode and false selects UNCOM. The mode is set first; if this
            // call throws, the user-info registration below does not run.
            SecurityWrapper.init(application, isCom ? SecurityWrapper.uMode.COM : SecurityWrapper.uMode.UNCOM);
            // Each getter asks DriverInfoService at the moment the SDK calls it, so the SDK sees
            // the current driver info rather than a copy taken at init.
            SecurityWrapper.init(application, new SecurityUserInfo() {
                @Override
                public String getPhone() {
                    return DriverInfoService.getInstance().getPhone();
                }

                // The int argument is ignored and nothing is done on this callback.
                @Override
                public void onInit(int arg0) {

                }

                @Override
                public String getUid() {
                    return DriverInfoService.getInstance().getUid();
                }

                @Override
                public String getTicket() {
                    return DriverInfoService.getInstance().getTicket();
                }

            });
        } catch (Exception e) {
            // Any Exception from either init call is logged and swallowed, so init returns
            // normally and the caller cannot tell that setup failed.
            SdkLogger.getInstance().error(logTag, "Initialize security SDK error", e);
        }
    }

    /**
     * 上报抢单加入事件
     * 
     * @param jsonStr 要上报的数据
     */
    public static void reportGrabOrderJoin(String jsonStr) {
        // The payload is passed as given, with no null or JSON check here.
        SecurityWrapper.reportEvent(grabOrderJoinEvent, jsonStr);
    }

    /**
     * 上报抢单事件
     * 
     * @param jsonStr 要上报的数据
     */
    public static void reportGrabOrder(String jsonStr) {
        SecurityWrapper.reportEvent(grabOrderEvent, jsonStr);
    }

    /**
     * 上报拒单事件
     * 
     * @param jsonStr 要上报的数据
     */
    public static void reportRefuseOrder(String jsonStr) {
        SecurityWrapper.reportEvent(refuseOrderEvent, jsonStr);
    }

    /**
     * 上报speed order事件
     * 
     * @param jsonStr 要上报的数据
     */
    public static void reportSpeedOrder(String jsonStr) {
        SecurityWrapper.reportEvent(speedOrderEvent, jsonStr);
    }

    /**
     * 上报开始charge事件
     * 
     * @param jsonStr 要上报的数据
     */
    public static void reportStartCharge(String jsonStr) {
        SecurityWrapper.reportEvent(startChargeEvent, jsonStr);
    }

    /**
     * 上报停止charge事件
     * 
     * @param jsonStr 要上报的数据
     */
    public static void reportStopCharge(String jsonStr) {
        SecurityWrapper.reportEvent(stopChargeEvent, jsonStr);
    }

    /**
     * 刷新数据
     */
    public static void flush() {
        // Forwards directly, with no exception handling.
        SecurityWrapper.flush();
    }

    /**
     * 上报原始数据到安全SDK
     * 
     * @param params 要上报的数据
     */
    public static void reportRaw(String params) {
        SecurityWrapper.reportRaw(params);
    }

    /**
     * 上报触屏数据到安全SDK
     * 
     * @param event
     */
    public static void reportTouch(MotionEvent event) {
        SecurityWrapper.reportTouch(event);
    }

    /**
     * 获取token
     * 
     * @param params
     */
    public static String getSecurityToken(String params) {
        // No caching, so every call asks SecurityWrapper for a token again.
        return SecurityWrapper.getSecurityToken(params);
    }

    
}
