// Stand-in for the JS bridge SDK (outside, not rebuilt): marks a method a page may call by name.
package com.bytedance.sdk.bridge.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface BridgeMethod {
    /** The name the page calls. */
    String value();

    /** Who may call it: "public", "protected" (the app's own pages) or "private". */
    String privilege() default "public";

    /** "SYNC" or "ASYNC". */
    String sync() default "ASYNC";
}
