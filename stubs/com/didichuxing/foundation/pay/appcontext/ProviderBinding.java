// Stand-in for the foundation annotation that binds a service implementation
// (the binding itself is listed in META-INF/services).
package com.didichuxing.foundation.pay.appcontext;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ProviderBinding {
    Class<?> service();
}
