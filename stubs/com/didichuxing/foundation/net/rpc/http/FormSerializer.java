// Stand-in for the foundation rpc form serializer: a map as a url-encoded form, non-text values as JSON.
package com.didichuxing.foundation.net.rpc.http;

import com.didichuxing.foundation.rpc.RpcServiceFactory;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

public class FormSerializer implements RpcServiceFactory.Serializer {

    @Override
    public String contentType() {
        return "application/x-www-form-urlencoded";
    }

    @Override
    public String serialize(Map<String, Object> params) {
        StringBuilder sb = new StringBuilder();
        Gson gson = new Gson();
        try {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                if (entry.getValue() == null) {
                    continue;
                }
                Object value = entry.getValue();
                String text = value instanceof String ? (String) value : gson.toJson(value);
                sb.append(sb.length() == 0 ? "" : "&").append(URLEncoder.encode(entry.getKey(), "UTF-8"))
                        .append('=').append(URLEncoder.encode(text, "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return sb.toString();
    }
}
