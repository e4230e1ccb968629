/*
 * Captures a generic type at runtime: the constructor reads the anonymous subclass's superclass
 * type argument once, and getType returns it. For example, new GsonTypeToken<List<String>>() {}
 * yields List<String>.
 */
package shared.vendor.json.reflect;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * A type token: an anonymous subclass {@code new GsonTypeToken<Model>() {}} captures Model, and
 * {@link #getType()} hands it to Gson, as Gson's own TypeToken does.
 */
public abstract class GsonTypeToken<T> {
    private final Type type;

    protected GsonTypeToken() {
        type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }

    public Type getType() {
        return type;
    }
}
