/*
 * ServiceFactory reads this annotation and splits its value at the first whitespace into a method
 * and a path.
 */
package lib.core.network.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The route of an API method: "$METHOD /path/", e.g. "$GET /i18n_novel/bookmall/tab/v1/".
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface HttpRoute {
    /**
     * Needs a path after the method; the '$' is stripped and letter case is ignored.
     */
    String value();
}
