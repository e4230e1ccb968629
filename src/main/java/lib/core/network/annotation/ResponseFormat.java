/*
 * Annotation kept at runtime on methods that selects one DataFormat value.
 */
package lib.core.network.annotation;

import lib.core.network.format.DataFormat;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * How the answer of an API method is read.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface ResponseFormat {
    /**
     * Required; DataFormat declares only JSON.
     */
    DataFormat value();
}
