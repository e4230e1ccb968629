/*
 * Kept at runtime and allowed only on fields, so code that reads the constants or fields by
 * reflection can find the value text.
 */
package f.o.e.v;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The name an enum constant or field travels under in the RPC data (its wire value as text), as
 * {@link b} is for model fields.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface FieldName {
    String value();
}
