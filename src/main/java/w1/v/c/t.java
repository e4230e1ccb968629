/*
 * Subclass of PropertyReference1Impl that also implements w1.y.i; the constructor passes owner,
 * name, signature and flags to the superclass unchanged.
 */
package w1.v.c;

import kotlin.jvm.internal.PropertyReference1Impl;

/** Kotlin's PropertyReference1Impl under its compiled name: the reference to a delegated property. */
@SuppressWarnings("rawtypes")
public class t extends PropertyReference1Impl implements w1.y.i {
    public t(Class<?> owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
