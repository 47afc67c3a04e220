package com.kf.universal.auth.api.verify;

import com.didichuxing.foundation.rpc.twohundredeightwnluyjw;
import com.kf.universal.auth.api.verify.bean.BindUrlBean;
import com.kf.universal.auth.api.verify.bean.IdentityBean;
import com.kf.universal.auth.api.verify.bean.UnionIdBean;
import com.kf.universal.auth.api.verify.bean.VerifyBean;

public interface VerifyService {
    /**
     * The implementation forwards to verifyProduct with null app source and order id and zero ids.
     */
    void listChannels(twohundredeightwnluyjw.twohundredeightwvwgvhcjn_2<VerifyBean> callback);

    void verifyProduct(String appSource,
                       String orderId,
                       int localProductId, boolean isH5, int businessId,
                       twohundredeightwnluyjw.twohundredeightwvwgvhcjn_2<VerifyBean> callback);

    void getBindUrl(int channelId,
                    String token,
                    twohundredeightwnluyjw.twohundredeightwvwgvhcjn_2<BindUrlBean> callback);

    /**
     * opType picks the key binVal is sent under: 1 open_id, 2 auth_code, 3 open_key. Any other
     * value drops both binVal and op_type.
     */
    void verifyIdentityWithOp(int channelId, String orderId,
                              int localProductId,
                              int opType,
                              String binVal,
                              twohundredeightwnluyjw.twohundredeightwvwgvhcjn_2<IdentityBean> callback);

    /**
     * There is no token argument; the implementation reads the token from stored params.
     */
    void queryIdentity(int channelId, int localProductId,
                       twohundredeightwnluyjw.twohundredeightwvwgvhcjn_2<IdentityBean> callback);

    void getUnionId(String appId,
                    String code,
                    twohundredeightwnluyjw.twohundredeightwvwgvhcjn_2<UnionIdBean> callback);
}
