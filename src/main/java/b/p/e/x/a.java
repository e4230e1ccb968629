package b.p.e.x;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * A type token: an anonymous subclass {@code new a<Model>() {}} captures Model, and
 * {@link #getType()} hands it to Gson, as Gson's own TypeToken does.
 */
public abstract class a<T> {
    private final Type type;

    protected a() {
        type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }

    public Type getType() {
        return type;
    }
}
