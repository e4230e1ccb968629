// Stand-in for the JS bridge SDK (outside, not rebuilt): the call parameter a method argument takes
// ("__all_params__" for all of them as one JSON object).
package com.bytedance.sdk.bridge.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface BridgeParam {
    String value();
}
