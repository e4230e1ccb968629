// Stand-in for the maker's service-loader annotation (not served): marks a class as the
// implementation of the named services.
package com.ss.android.ugc.aweme.framework.services.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ServiceImpl {
    Class<?>[] service();

    boolean singleton() default false;
}
