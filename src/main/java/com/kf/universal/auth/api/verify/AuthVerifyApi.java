/*
 * Declares the remote calls the verification code makes, as an RpcService interface whose
 * annotations tell the RPC library how to send each one. Every method posts its arguments as a
 * single map and passes the reply to a callback annotated for the main thread. The reply is parsed
 * with Gson into a bean type. Four calls encode the map as a form and one as JSON. The base URL is
 * not fixed here but supplied when an instance is created, so the same interface can serve
 * different hosts.
 */
package com.kf.universal.auth.api.verify;

import com.didichuxing.foundation.gson.GsonDeserializer;
import com.didichuxing.foundation.gson.GsonSerializer;
import com.didichuxing.foundation.net.rpc.http.FormSerializer;
import com.didichuxing.foundation.net.rpc.http.Post;
import com.didichuxing.foundation.rpc.RpcService;
import com.didichuxing.foundation.rpc.annotation.BodyParameter;
import com.didichuxing.foundation.rpc.annotation.Deserialization;
import com.didichuxing.foundation.rpc.annotation.Path;
import com.didichuxing.foundation.rpc.annotation.QueryParameter;
import com.didichuxing.foundation.rpc.annotation.Serialization;
import com.didichuxing.foundation.rpc.annotation.TargetThread;
import com.didichuxing.foundation.rpc.annotation.ThreadType;
import com.didichuxing.foundation.rpc.annotation.Timeout;
import com.kf.universal.auth.api.verify.bean.BindUrlBean;
import com.kf.universal.auth.api.verify.bean.IdentityBean;
import com.kf.universal.auth.api.verify.bean.UnionIdBean;
import com.kf.universal.auth.api.verify.bean.VerifyBean;

import java.util.Map;

/**
 * The 30 * 1000 timeout, 30000, is declared once on the interface rather than on any one call.
 */
@Timeout(30 * 1000)
public interface AuthVerifyApi extends RpcService {

    /**
     * Versioned path of the identity check below; both share the same request and reply types.
     */
    @Post
    @Serialization(FormSerializer.class)
    @Path("/v2/channel/identity/verify")
    @Deserialization(GsonDeserializer.class)
    Object verifyIdentityV2(@BodyParameter("") Map<String, Object> args,
                            @TargetThread(ThreadType.MAIN)
                            RpcService.Callback<IdentityBean> callback);

    @Post
    @Serialization(FormSerializer.class)
    @Path("/channel/identity/verify")
    @Deserialization(GsonDeserializer.class)
    Object verifyIdentity(@BodyParameter("") Map<String, Object> args,
                          @TargetThread(ThreadType.MAIN)
                          RpcService.Callback<IdentityBean> callback);

    /**
     * Exchanges a code for a union id; the reply is read into UnionIdBean.
     */
    @Post
    @Serialization(FormSerializer.class)
    @Path("/webapp/platform/oauth2/code2UnionId")
    @Deserialization(GsonDeserializer.class)
    Object getUnionId(@BodyParameter("") Map<String, Object> args,
                      @TargetThread(ThreadType.MAIN)
                      RpcService.Callback<UnionIdBean> callback);

    /**
     * The reply is read into BindUrlBean, unlike the identity calls.
     */
    @Post
    @Serialization(FormSerializer.class)
    @Path("/channel/bind")
    @Deserialization(GsonDeserializer.class)
    Object bindChannel(@BodyParameter("") Map<String, Object> args,
                       @TargetThread(ThreadType.MAIN)
                       RpcService.Callback<BindUrlBean> callback);

    /**
     * Unlike the other calls, this one uses GsonSerializer instead of FormSerializer, and args
     * carry an extra QueryParameter annotation. The common parameters arrive flat, not nested.
     */
    @Post
    @Serialization(GsonSerializer.class)
    @Path("/v2/channel/list")
    @Deserialization(GsonDeserializer.class)
    Object listChannels(@QueryParameter("") @BodyParameter("")
                        Map<String, Object> args,
                        @TargetThread(ThreadType.MAIN)
                        RpcService.Callback<VerifyBean> callback);
}
