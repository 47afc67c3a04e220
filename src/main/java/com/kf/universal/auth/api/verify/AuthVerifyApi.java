package com.kf.universal.auth.api.verify;

import com.didichuxing.foundation.gson.twohundredeightakbtixdjj;
import com.didichuxing.foundation.net.rpc.http.twohundredeightjzpjvdu;
import com.didichuxing.foundation.net.rpc.http.twohundredeightwvwgvhcjn.twohundredeightsgnnbo;
import com.didichuxing.foundation.rpc.annotation.ThreadType;
import com.didichuxing.foundation.rpc.annotation.twohundredeightcgxpmo;
import com.didichuxing.foundation.rpc.annotation.twohundredeightnryjz;
import com.didichuxing.foundation.rpc.annotation.twohundredeightpdbzn;
import com.didichuxing.foundation.rpc.annotation.twohundredeightuhlwql;
import com.didichuxing.foundation.rpc.annotation.twohundredeightusyscuqhs;
import com.didichuxing.foundation.rpc.annotation.twohundredeightwamogsq;
import com.didichuxing.foundation.rpc.annotation.twohundredeightwvwgvhcjn_2;
import com.didichuxing.foundation.rpc.twohundredeightwnluyjw;
import com.kf.universal.auth.api.verify.bean.BindUrlBean;
import com.kf.universal.auth.api.verify.bean.IdentityBean;
import com.kf.universal.auth.api.verify.bean.UnionIdBean;
import com.kf.universal.auth.api.verify.bean.VerifyBean;

import java.util.Map;

/**
 * All five calls share this interface-level setting. The host a call reaches depends on which
 * instance VerifyServiceImpl builds, because the paths below are relative to that instance's base
 * URL.
 */
@twohundredeightnryjz(twohundredeightwvwgvhcjn = 30 * 1000)
public interface AuthVerifyApi extends twohundredeightwnluyjw {

    /**
     * This call has the same request shape as verifyIdentity, under the /v2 path.
     * VerifyServiceImpl reaches it only from queryIdentity, whose token comes from stored params.
     */
    @twohundredeightsgnnbo
    @twohundredeightcgxpmo(twohundredeightwvwgvhcjn = twohundredeightjzpjvdu.class)
    @twohundredeightuhlwql(twohundredeightwvwgvhcjn = "/v2/channel/identity/verify")
    @twohundredeightusyscuqhs(twohundredeightwvwgvhcjn = com.didichuxing.foundation.gson.twohundredeightwvwgvhcjn_2.class)
    Object verifyIdentityV2(@com.didichuxing.foundation.rpc.annotation.twohundredeightwvwgvhcjn_2(twohundredeightwvwgvhcjn = "") Map<String, Object> args,
                            @twohundredeightwamogsq(twohundredeightwvwgvhcjn = ThreadType.MAIN)
                            twohundredeightwnluyjw.twohundredeightwvwgvhcjn_2<IdentityBean> callback);

    /**
     * This call is reached only from verifyIdentityWithOp. Its args may carry op_type plus one of
     * open_id, auth_code or open_key, with the common parameters nested under publicParam.
     */
    @twohundredeightsgnnbo
    @twohundredeightcgxpmo(twohundredeightwvwgvhcjn = twohundredeightjzpjvdu.class)
    @twohundredeightuhlwql(twohundredeightwvwgvhcjn = "/channel/identity/verify")
    @twohundredeightusyscuqhs(twohundredeightwvwgvhcjn = com.didichuxing.foundation.gson.twohundredeightwvwgvhcjn_2.class)
    Object verifyIdentity(@com.didichuxing.foundation.rpc.annotation.twohundredeightwvwgvhcjn_2(twohundredeightwvwgvhcjn = "") Map<String, Object> args,
                          @twohundredeightwamogsq(twohundredeightwvwgvhcjn = ThreadType.MAIN)
                          twohundredeightwnluyjw.twohundredeightwvwgvhcjn_2<IdentityBean> callback);

    /**
     * This call is used only through commonApi, never the pay instance, so the path is resolved
     * against the common service base URL.
     */
    @twohundredeightsgnnbo
    @twohundredeightcgxpmo(twohundredeightwvwgvhcjn = twohundredeightjzpjvdu.class)
    @twohundredeightuhlwql(twohundredeightwvwgvhcjn = "/webapp/platform/oauth2/code2UnionId")
    @twohundredeightusyscuqhs(twohundredeightwvwgvhcjn = com.didichuxing.foundation.gson.twohundredeightwvwgvhcjn_2.class)
    Object getUnionId(@com.didichuxing.foundation.rpc.annotation.twohundredeightwvwgvhcjn_2(twohundredeightwvwgvhcjn = "") Map<String, Object> args,
                      @twohundredeightwamogsq(twohundredeightwvwgvhcjn = ThreadType.MAIN)
                      twohundredeightwnluyjw.twohundredeightwvwgvhcjn_2<UnionIdBean> callback);

    /**
     * Args hold token, channel_id as a string, and the common parameters nested under publicParam.
     */
    @twohundredeightsgnnbo
    @twohundredeightcgxpmo(twohundredeightwvwgvhcjn = twohundredeightjzpjvdu.class)
    @twohundredeightuhlwql(twohundredeightwvwgvhcjn = "/channel/bind")
    @twohundredeightusyscuqhs(twohundredeightwvwgvhcjn = com.didichuxing.foundation.gson.twohundredeightwvwgvhcjn_2.class)
    Object bindChannel(@com.didichuxing.foundation.rpc.annotation.twohundredeightwvwgvhcjn_2(twohundredeightwvwgvhcjn = "") Map<String, Object> args,
                       @twohundredeightwamogsq(twohundredeightwvwgvhcjn = ThreadType.MAIN)
                       twohundredeightwnluyjw.twohundredeightwvwgvhcjn_2<BindUrlBean> callback);

    /**
     * Unlike the other calls, this one uses twohundredeightakbtixdjj instead of
     * twohundredeightjzpjvdu, and args carry an extra twohundredeightpdbzn annotation. The common
     * parameters arrive flat, not nested.
     */
    @twohundredeightsgnnbo
    @twohundredeightcgxpmo(twohundredeightwvwgvhcjn = twohundredeightakbtixdjj.class)
    @twohundredeightuhlwql(twohundredeightwvwgvhcjn = "/v2/channel/list")
    @twohundredeightusyscuqhs(twohundredeightwvwgvhcjn = com.didichuxing.foundation.gson.twohundredeightwvwgvhcjn_2.class)
    Object listChannels(@twohundredeightpdbzn(twohundredeightwvwgvhcjn = "") @com.didichuxing.foundation.rpc.annotation.twohundredeightwvwgvhcjn_2(twohundredeightwvwgvhcjn = "")
                        Map<String, Object> args,
                        @twohundredeightwamogsq(twohundredeightwvwgvhcjn = ThreadType.MAIN)
                        twohundredeightwnluyjw.twohundredeightwvwgvhcjn_2<VerifyBean> callback);
}
