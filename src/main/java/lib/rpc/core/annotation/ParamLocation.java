/*
 * Field annotation kept at runtime, holding one ActorPageInfo value that code reads from the field
 * by reflection.
 */
package lib.rpc.core.annotation;

import com.bytedance.rpc.serialize.ActorPageInfo;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Where a model field travels: query, body or header. lib.core.network.ServiceFactory reads it.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ParamLocation {
    /**
     * Required: it has no default, so each use must give a value.
     */
    ActorPageInfo value();
}
