// Stand-in for the foundation gson deserializer: a JSON response body into the callback's type.
package com.didichuxing.foundation.gson;

import com.didichuxing.foundation.rpc.twohundredeightrlirnzvt;
import com.google.gson.Gson;

import java.lang.reflect.Type;

public class twohundredeightwvwgvhcjn_2 implements twohundredeightrlirnzvt.Deserializer {

    @Override
    public Object deserialize(String body, Type type) {
        return new Gson().fromJson(body, type);
    }
}
