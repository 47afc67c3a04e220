// Stand-in for the foundation rpc annotation marking a call sent as an HTTP POST.
package com.didichuxing.foundation.net.rpc.http;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Post {
}
