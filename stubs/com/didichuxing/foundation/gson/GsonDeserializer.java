// Stand-in for the foundation gson deserializer: a JSON response body into the callback's type.
package com.didichuxing.foundation.gson;

import com.didichuxing.foundation.rpc.RpcServiceFactory;
import com.google.gson.Gson;

import java.lang.reflect.Type;

public class GsonDeserializer implements RpcServiceFactory.Deserializer {

    @Override
    public Object deserialize(String body, Type type) {
        return new Gson().fromJson(body, type);
    }
}
