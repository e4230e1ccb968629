/*
 * Kept at runtime and placed only on fields; value holds the JSON name, which code can look up on
 * a field by reflection.
 */
package f.o.e.v;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The app's name for a field's JSON name (as gson's SerializedName). The plain Gson the code makes
 * does not read it: such a model is written and read back under its field names.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface b {
    String value();
}
