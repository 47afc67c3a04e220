/*
 * Wraps one push message whose body is parsed with Gson into T, the type argument resolved from
 * the given callback. Metadata comes from a UnifyReq, or is filled with defaults when only a JSON
 * object is available. Both constructors let a JsonParseException from the body parse propagate.
 */
package com.didi.sdk.business.api.push.message;

import com.didi.sdk.business.api.push.Callback;
import com.didi.sdk.foundation.protobuf.UnifyReq;
import com.didichuxing.foundation.util.TypeResolver;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import org.json.JSONObject;

/**
 * T must match the type argument of the Callback passed in, because that type argument is what
 * Gson parses the body into.
 */
public final class DmcMessage<T> {

    private static final String LOG_TAG = "DmcMsg -> ";

    public Integer id;

    public String msgId;

    public String msgType;

    public Integer businessId;

    public String media;

    public T body;

    public Integer expireTime;

    public String level;

    /**
     * Copies every metadata field directly from the request. If msg_body is null, Gson returns
     * null, so body can be null.
     */
    public DmcMessage(UnifyReq req, Callback<T> callback) throws JsonParseException {
        id = req.id;
        msgId = req.msg_id;
        msgType = req.msg_type;
        businessId = req.business_id;
        expireTime = req.expire_time;
        level = req.level;
        media = req.media;
        Gson gson = new Gson();
        // The body is parsed into the type argument of the callback
        body = gson.fromJson(req.msg_body, TypeResolver.resolveTypeArgument(callback));
    }

    /**
     * A plain JSON object has no metadata, so the fields take the UnifyReq defaults or empty
     * strings. The object is turned back into a string with toString so Gson can parse it.
     */
    public DmcMessage(JSONObject obj, Callback<T> callback) throws JsonParseException {
        id = UnifyReq.DEFAULT_ID;
        msgId = "";
        msgType = "";
        businessId = UnifyReq.DEFAULT_BUSINESS_ID;
        expireTime = UnifyReq.DEFAULT_EXPIRE_TIME;
        level = "";
        media = "";
        Gson gson = new Gson();
        body = gson.fromJson(obj.toString(), TypeResolver.resolveTypeArgument(callback));
    }


    /**
     * An annotation type used only to hold int error-code constants.
     */
    public @interface ErrorCode {

        public static final int CODE_10011 = 10011;
        public static final int CODE_10034 = 10034;
        public static final int CODE_10061 = 10061;
        public static final int CODE_15000 = 15000;
        public static final int CODE_16000 = 16000;

        public static final int CODE_90000 = 90000;
        public static final int CODE_90001 = 90001;

        public static final int CODE_991001 = 991001;
        public static final int CODE_991002 = 991002;
        public static final int CODE_991003 = 991003;
        public static final int CODE_991004 = 991004;
        public static final int CODE_991005 = 991005;
        public static final int CODE_991006 = 991006;
        public static final int CODE_991008 = 991008;

        public static final int CODE_990005 = 990005;

    }

}
