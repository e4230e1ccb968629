/*
 * Kept at runtime and allowed only on methods, so reflection over an interface's methods can read
 * the flag.
 */
package lib.core.network.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Option flag of an API method.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface ApiOption {
    /**
     * Required, since no default is declared.
     */
    boolean value();
}
