// Stand-in for the foundation rpc annotation naming the serializer of a call's request body.
package com.didichuxing.foundation.rpc.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Serialization {
    Class<? extends com.didichuxing.foundation.rpc.RpcServiceFactory.Serializer> value();
}
