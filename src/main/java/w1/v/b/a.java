package w1.v.b;

import kotlin.jvm.functions.Function0;

/** Kotlin's Function0 under the short name the compiled code uses. */
public interface a<R> extends Function0<R> {
}
