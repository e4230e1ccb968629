package w1.y;

/** Kotlin's KProperty under its compiled name. */
public interface i<V> extends kotlin.reflect.KProperty<V> {
}
