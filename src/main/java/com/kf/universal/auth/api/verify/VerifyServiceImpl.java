/*
 * Implements VerifyService by turning each call's arguments into a string-keyed map and posting it
 * through one of two AuthVerifyApi clients built in the constructor against different base URLs.
 * getUnionId uses the common-host client, and all other calls use the pay-host client. Common
 * parameters come from ParamsUtil. verifyProduct merges them into the top level of the map,
 * getBindUrl, verifyIdentityWithOp and queryIdentity nest them under publicParam, and getUnionId
 * sends none. Numeric ids are sent as strings.
 */
package com.kf.universal.auth.api.verify;

import android.content.Context;
import android.text.TextUtils;

import com.didichuxing.foundation.rpc.RpcServiceFactory;
import com.didichuxing.foundation.rpc.RpcService;
import com.kf.universal.auth.api.verify.bean.BindUrlBean;
import com.kf.universal.auth.api.verify.bean.IdentityBean;
import com.kf.universal.auth.api.verify.bean.UnionIdBean;
import com.kf.universal.auth.api.verify.bean.VerifyBean;
import com.kf.universal.base.utils.ParamsUtil;

import java.util.HashMap;

public class VerifyServiceImpl implements VerifyService {

    /**
     * Request field names; the values are what the server receives, so changing one changes the
     * request.
     */
    public static final String appSourceKey = "appSource";
    public static final String publicParamKey = "publicParam";
    public static final String tokenKey = "token";
    public static final String unifiedProductIdKey = "unifiedProductId";
    public static final String channelIdKey = "channel_id";
    public static final String openIdKey = "open_id";
    public static final String openKeyParam = "open_key";
    public static final String authCodeKey = "auth_code";
    public static final String opTypeKey = "op_type";
    public static final String businessChannelListKey = "businessChannelList";
    public static final String priceKey = "price";
    public static final String codeKey = "code";
    public static final String sourceKey = "source";
    public static final String appIdKey = "app_id";
    public static final String paramsKey = "params";
    public static final String callerKey = "caller";
    /**
     * Accepted opType values for verifyIdentityWithOp; each picks the field that carries the
     * caller's value.
     */
    public static final int opTypeOpenId = 1;
    public static final int opTypeAuthCode = 2;
    public static final int opTypeOpenKey = 3;

    private Context context;
    private AuthVerifyApi payApi;
    private AuthVerifyApi commonApi;

    /**
     * Each client gets its own RpcServiceFactory built from the same context.
     */
    public VerifyServiceImpl(Context context) {
        this.context = context;
        payApi = new RpcServiceFactory(context).newRpcService(AuthVerifyApi.class,
                "https://pay.service.example/web_wallet/passenger/pay");
        commonApi = new RpcServiceFactory(context).newRpcService(AuthVerifyApi.class,
                "https://common.service.example");
    }

    /**
     * Returns the map ParamsUtil produces; verifyProduct adds its own fields to it.
     */
    private HashMap<String, Object> commonParams() {
        return ParamsUtil.getCommonParams(context);
    }

    @Override
    public void listChannels(RpcService.Callback<VerifyBean> callback) {
        // Passes nulls and zeros, so token and appSource are put as null values and
        // unifiedProductId becomes "0".
        verifyProduct(null, null,
                0, false, 0, callback);
    }

    @Override
    public void verifyProduct(String appSource, String orderId, int localProductId,
                              boolean isH5,
                              int businessId,
                              RpcService.Callback<VerifyBean> callback) {
        // Starts from the common parameters rather than an empty map, so the fields below sit
        // beside them at the top level and replace any common entry with the same key.
        HashMap<String, Object> params = commonParams();
        params.put(tokenKey, orderId);
        // The id is sent as a string, e.g. 42 becomes "42".
        params.put(unifiedProductIdKey, String.valueOf(localProductId));
        params.put(appSourceKey, appSource);
        payApi.listChannels(params, callback);
    }

    @Override
    public void getBindUrl(int channelId, String token,
                           RpcService.Callback<BindUrlBean> callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put(tokenKey, token);
        params.put(channelIdKey, String.valueOf(channelId));
        // Common parameters go in as one nested map under publicParam.
        params.put(publicParamKey, commonParams());
        payApi.bindChannel(params, callback);
    }

    @Override
    public void verifyIdentityWithOp(int channelId,
                                     String orderId,
                                     int localProductId, int opType, String openId,
                                     RpcService.Callback<IdentityBean> callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put(tokenKey, orderId);
        params.put(channelIdKey, String.valueOf(channelId));
        params.put(unifiedProductIdKey, String.valueOf(localProductId));
        // the op type decides under which key the value is sent; unknown types send neither
        String key = "";
        switch (opType) {
            case opTypeOpenId:
                key = openIdKey;
                break;
            case opTypeAuthCode:
                key = authCodeKey;
                break;
            case opTypeOpenKey:
                key = openKeyParam;
                break;
        }
        // For example, opType 2 with "abc" adds op_type "2" and auth_code "abc", while opType 4
        // leaves key empty and adds nothing here.
        if (!TextUtils.isEmpty(key)) {
            params.put(opTypeKey, String.valueOf(opType));
            params.put(key, openId);
        }
        params.put(publicParamKey, commonParams());
        payApi.verifyIdentity(params, callback);
    }

    @Override
    public void queryIdentity(int channelId, int localProductId,
                              RpcService.Callback<IdentityBean> callback) {
        HashMap<String, Object> params = new HashMap<>();
        // The token is read through ParamsUtil from the context instead of being passed in by the
        // caller.
        params.put(tokenKey, ParamsUtil.getParam(context, tokenKey));
        params.put(channelIdKey, String.valueOf(channelId));
        params.put(unifiedProductIdKey, String.valueOf(localProductId));
        params.put(publicParamKey, commonParams());
        // Uses the versioned identity path, unlike verifyIdentityWithOp.
        payApi.verifyIdentityV2(params, callback);
    }

    @Override
    public void getUnionId(String appId, String code,
                           RpcService.Callback<UnionIdBean> callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put(codeKey, code);
        // source and caller are the same on every call; only code and appId vary.
        params.put(sourceKey, "weixin_mini");
        params.put(callerKey, "pay_verify");
        params.put(appIdKey, appId);
        commonApi.getUnionId(params, callback);
    }
}
