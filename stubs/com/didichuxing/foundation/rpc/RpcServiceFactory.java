// Stand-in for the foundation rpc service factory: builds an rpc interface whose calls go through NetClient.
package com.didichuxing.foundation.rpc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.didi.sdk.foundation.net.NetClient;
import com.didichuxing.foundation.net.rpc.http.Post;
import com.didichuxing.foundation.rpc.annotation.BodyParameter;
import com.didichuxing.foundation.rpc.annotation.Deserialization;
import com.didichuxing.foundation.rpc.annotation.Path;
import com.didichuxing.foundation.rpc.annotation.QueryParameter;
import com.didichuxing.foundation.rpc.annotation.Serialization;
import com.didichuxing.foundation.rpc.annotation.TargetThread;
import com.didichuxing.foundation.rpc.annotation.ThreadType;
import com.didichuxing.foundation.rpc.annotation.Timeout;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class RpcServiceFactory {

    /** Writes a call's parameter map as a request body. */
    public interface Serializer {
        String contentType();

        String serialize(Map<String, Object> params);
    }

    /** Reads a response body into the callback's type. */
    public interface Deserializer {
        Object deserialize(String body, Type type);
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public RpcServiceFactory(Context context) {
    }

    @SuppressWarnings("unchecked")
    public <T extends RpcService> T newRpcService(Class<T> service, String baseUrl) {
        Timeout timeout = service.getAnnotation(Timeout.class);
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service},
                (proxy, method, args) -> call(baseUrl, timeout, method, args));
    }

    @SuppressWarnings("unchecked")
    private Object call(String baseUrl, Timeout timeout, Method method, Object[] args) throws Exception {
        Map<String, Object> body = null;
        Map<String, Object> query = null;
        RpcService.Callback<Object> callback = null;
        Type resultType = Object.class;
        boolean onMain = false;
        Annotation[][] annotations = method.getParameterAnnotations();
        for (int i = 0; i < args.length; i++) {
            for (Annotation a : annotations[i]) {
                if (a instanceof BodyParameter) {
                    body = (Map<String, Object>) args[i];
                } else if (a instanceof QueryParameter) {
                    query = (Map<String, Object>) args[i];
                } else if (a instanceof TargetThread) {
                    onMain = ((TargetThread) a).value() == ThreadType.MAIN;
                }
            }
            if (args[i] instanceof RpcService.Callback) {
                callback = (RpcService.Callback<Object>) args[i];
                Type type = method.getGenericParameterTypes()[i];
                if (type instanceof ParameterizedType) {
                    resultType = ((ParameterizedType) type).getActualTypeArguments()[0];
                }
            }
        }
        String path = method.getAnnotation(Path.class).value();
        HttpUrl.Builder url = HttpUrl.get(baseUrl + path).newBuilder();
        if (query != null) {
            for (Map.Entry<String, Object> e : query.entrySet()) {
                if (e.getValue() != null) {
                    url.addQueryParameter(e.getKey(), String.valueOf(e.getValue()));
                }
            }
        }
        Request.Builder request = new Request.Builder().url(url.build());
        if (method.isAnnotationPresent(Post.class)) {
            Serializer serializer = method.getAnnotation(Serialization.class).value().newInstance();
            request.post(RequestBody.create(MediaType.parse(serializer.contentType()),
                    serializer.serialize(body == null ? new java.util.HashMap<>() : body)));
        }
        Deserializer deserializer = method.getAnnotation(Deserialization.class).value().newInstance();
        Call call = NetClient.getInstance().newCall(request.build());
        if (timeout != null) {
            call.timeout().timeout(timeout.value(), TimeUnit.MILLISECONDS);
        }
        final Type type = resultType;
        final RpcService.Callback<Object> cb = callback;
        final boolean main = onMain;
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                deliver(main, () -> cb.onFailure(e));
            }

            @Override
            public void onResponse(Call c, Response response) throws IOException {
                String text = response.body() == null ? "" : response.body().string();
                if (!response.isSuccessful()) {
                    onFailure(c, new IOException("HTTP " + response.code()));
                    return;
                }
                Object value;
                try {
                    value = deserializer.deserialize(text, type);
                } catch (RuntimeException e) {
                    onFailure(c, new IOException(e));
                    return;
                }
                deliver(main, () -> cb.onSuccess(value));
            }
        });
        return null;
    }

    private static void deliver(boolean onMain, Runnable r) {
        if (onMain) {
            MAIN.post(r);
        } else {
            r.run();
        }
    }
}
