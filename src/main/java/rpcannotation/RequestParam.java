/*
 * Declares a field annotation, kept at runtime so reflection can read it, whose single value is an
 * ActorPageInfo from the serialize package.
 */
package rpcannotation;

import com.bytedance.rpc.serialize.ActorPageInfo;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Where a request model's field travels: query, body or header. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface RequestParam {
    ActorPageInfo value();
}
