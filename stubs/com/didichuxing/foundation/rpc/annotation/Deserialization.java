// Stand-in for the foundation rpc annotation naming the deserializer of a call's response.
package com.didichuxing.foundation.rpc.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Deserialization {
    Class<? extends com.didichuxing.foundation.rpc.RpcServiceFactory.Deserializer> value();
}
