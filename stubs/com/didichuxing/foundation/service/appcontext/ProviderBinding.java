// Stand-in for the service SDK's binding annotation; bindings are listed in META-INF/services.
package com.didichuxing.foundation.service.appcontext;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface ProviderBinding {
    Class<?> binding();
}
