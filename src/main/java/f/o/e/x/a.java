package f.o.e.x;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * The app's type token (as gson's TypeToken): a subclass names a generic type, such as
 * {@code new a<List<Item>>() {}}, and getType gives it to Gson.
 */
public abstract class a<T> {
    private final Type type;

    protected a() {
        type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }

    public final Type getType() {
        return type;
    }
}
