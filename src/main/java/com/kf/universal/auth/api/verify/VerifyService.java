/*
 * Contract for the verification operations callers use; each method returns nothing and reports
 * the server's answer through the given callback, typed by the bean that call yields.
 */
package com.kf.universal.auth.api.verify;

import com.didichuxing.foundation.rpc.RpcService;
import com.kf.universal.auth.api.verify.bean.BindUrlBean;
import com.kf.universal.auth.api.verify.bean.IdentityBean;
import com.kf.universal.auth.api.verify.bean.UnionIdBean;
import com.kf.universal.auth.api.verify.bean.VerifyBean;

public interface VerifyService {
    void listChannels(RpcService.Callback<VerifyBean> callback);

    /**
     * The VerifyBean callback type is shared with listChannels, which the implementation routes
     * through this method.
     */
    void verifyProduct(String appSource,
                       String orderId,
                       int localProductId, boolean isH5, int businessId,
                       RpcService.Callback<VerifyBean> callback);

    void getBindUrl(int channelId,
                    String token,
                    RpcService.Callback<BindUrlBean> callback);

    /**
     * opType selects which field binVal is sent under; the implementation defines the accepted
     * values.
     */
    void verifyIdentityWithOp(int channelId, String orderId,
                              int localProductId,
                              int opType,
                              String binVal,
                              RpcService.Callback<IdentityBean> callback);

    void queryIdentity(int channelId, int localProductId,
                       RpcService.Callback<IdentityBean> callback);

    void getUnionId(String appId,
                    String code,
                    RpcService.Callback<UnionIdBean> callback);
}
