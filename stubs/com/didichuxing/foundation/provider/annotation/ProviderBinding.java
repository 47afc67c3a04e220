// Stand-in for the provider SDK's binding annotation; bindings are listed in META-INF/services.
package com.didichuxing.foundation.provider.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface ProviderBinding {
    Class<?> service();
}
