package com.didi.sdk.foundation.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.didi.sdk.business.api.BusinessEnv;
import com.didi.sdk.business.api.DriverInfoService;
import com.didi.sdk.foundation.net.core.NetRequestType;
import com.didi.sdk.foundation.net.core.initconfig.INetPrivacyParamStrategy;
import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The app's one HTTP client. Sends a NetRequest with okhttp, applies the privacy rules of the
 * URL, parses the body with Gson into the callback's type and calls back on the main thread:
 * a parsed body reaches onReceiveResponse, an HTTP, transport or parse failure onReceiveError.
 * The system property driver.server sends every request to that server, keeping path and query.
 */
public class NetClient {
    public static final NetClient instance = new NetClient();
    private final OkHttpClient mClient = new OkHttpClient();
    private final Gson mGson = new Gson();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private volatile INetPrivacyParamStrategy mPrivacyStrategy;

    public static NetClient getInstance() {
        return instance;
    }

    public static NetClient get() {
        return instance;
    }

    public static NetClient create(Context context) {
        return instance;
    }

    public static String getBaseUrl(Context context) {
        return BusinessEnv.getInstance().getBaseUrl();
    }

    /** A host given without a scheme gets https. */
    public static String buildUrl(String host) {
        return host.contains("://") ? host : "https://" + host;
    }

    public void setPrivacyParamStrategy(INetPrivacyParamStrategy strategy) {
        mPrivacyStrategy = strategy;
    }

    public <T> Object send(NetRequest request, NetRequestCallback<T> callback) {
        String url = request.getUrl();
        Map<String, Object> params = new LinkedHashMap<>(request.getParams());
        Map<String, Object> headers = new LinkedHashMap<>();
        headers.put("ticket", DriverInfoService.getInstance().getTicket());
        INetPrivacyParamStrategy strategy = mPrivacyStrategy;
        if (strategy != null && strategy.hasPrivacyParamConfig(url)) {
            params.keySet().removeIf(key -> strategy.shouldRemovePrivacyParam(key, url));
            params.putAll(strategy.getAddPrivacyParam(url));
        }
        if (strategy != null && strategy.hasPrivacyHeaderConfig(url)) {
            headers.keySet().removeIf(key -> strategy.shouldRemovePrivacyHeader(key, url));
            headers.putAll(strategy.getAddHeaderParam(url));
        }
        String id = request.getPath();
        HttpUrl parsed = HttpUrl.parse(url);
        if (parsed == null) {
            deliverError(callback, id, new BaseNetResponse(-1, "bad url: " + url));
            return null;
        }
        HttpUrl httpUrl = redirect(parsed);
        Request.Builder builder = new Request.Builder();
        for (Map.Entry<String, Object> h : headers.entrySet()) {
            if (h.getValue() != null) {
                builder.header(h.getKey(), String.valueOf(h.getValue()));
            }
        }
        if (request.getMethod() == NetRequestType.GET) {
            HttpUrl.Builder urlBuilder = httpUrl.newBuilder();
            for (Map.Entry<String, Object> p : params.entrySet()) {
                if (p.getValue() != null) {
                    urlBuilder.addQueryParameter(p.getKey(), text(p.getValue()));
                }
            }
            builder.url(urlBuilder.build());
        } else {
            FormBody.Builder body = new FormBody.Builder();
            for (Map.Entry<String, Object> p : params.entrySet()) {
                if (p.getValue() != null) {
                    body.add(p.getKey(), text(p.getValue()));
                }
            }
            builder.url(httpUrl).post(body.build());
        }
        Call call = mClient.newCall(builder.build());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                deliverError(callback, id, new BaseNetResponse(-1, e.getMessage()));
            }

            @Override
            public void onResponse(Call c, Response response) throws IOException {
                String body = response.body() == null ? "" : response.body().string();
                if (!response.isSuccessful()) {
                    deliverError(callback, id, new BaseNetResponse(response.code(), response.message()));
                    return;
                }
                T result;
                try {
                    result = mGson.fromJson(body, responseType(callback));
                } catch (RuntimeException e) {
                    deliverError(callback, id, new BaseNetResponse(-1, e.getMessage()));
                    return;
                }
                if (result == null) {
                    deliverError(callback, id, new BaseNetResponse(-1, "empty response"));
                } else if (callback != null) {
                    mMainHandler.post(() -> callback.onReceiveResponse(id, result));
                }
            }
        });
        return call;
    }

    public <T> Object execute(NetRequest request, NetRequestCallback<T> callback) {
        return send(request, callback);
    }

    public <T> Object request(NetRequest request, NetRequestCallback<T> callback) {
        return send(request, callback);
    }

    public Object sendRequest(NetRequest request, NetRequestCallback<?> callback) {
        return send(request, callback);
    }

    private void deliverError(NetRequestCallback<?> callback, String id, BaseNetResponse error) {
        if (callback != null) {
            mMainHandler.post(() -> callback.onReceiveError(id, error));
        }
    }

    private String text(Object value) {
        return value instanceof String || value instanceof Number || value instanceof Boolean
                ? String.valueOf(value) : mGson.toJson(value);
    }

    private static HttpUrl redirect(HttpUrl url) {
        String server = System.getProperty("driver.server");
        if (server == null || server.isEmpty()) {
            return url;
        }
        HttpUrl target = HttpUrl.get(server);
        return url.newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build();
    }

    /** The type argument the callback's class gives NetRequestCallback; BaseNetResponse when it gives none. */
    private static Type responseType(Object callback) {
        for (Class<?> c = callback == null ? null : callback.getClass(); c != null; c = c.getSuperclass()) {
            for (Type t : c.getGenericInterfaces()) {
                Type arg = typeArgument(t);
                if (arg != null) {
                    return arg;
                }
            }
            Type arg = typeArgument(c.getGenericSuperclass());
            if (arg != null) {
                return arg;
            }
        }
        return BaseNetResponse.class;
    }

    private static Type typeArgument(Type type) {
        if (type instanceof ParameterizedType) {
            ParameterizedType p = (ParameterizedType) type;
            Type raw = p.getRawType();
            Type arg = p.getActualTypeArguments()[0];
            if (raw instanceof Class && NetRequestCallback.class.isAssignableFrom((Class<?>) raw)
                    && (arg instanceof Class || arg instanceof ParameterizedType)) {
                return arg;
            }
        }
        return null;
    }

    /** Sends a prepared okhttp request on this client, after the driver.server redirect. */
    public Call newCall(Request request) {
        return mClient.newCall(request.newBuilder().url(redirect(request.url())).build());
    }
}
