// Stand-in for the foundation gson serializer: a map as a JSON request body.
package com.didichuxing.foundation.gson;

import com.didichuxing.foundation.rpc.RpcServiceFactory;
import com.google.gson.Gson;

import java.util.Map;

public class GsonSerializer implements RpcServiceFactory.Serializer {

    @Override
    public String contentType() {
        return "application/json; charset=utf-8";
    }

    @Override
    public String serialize(Map<String, Object> params) {
        return new Gson().toJson(params);
    }
}
