/*
 * Adds nothing to its parent; the constructor only forwards its initial value.
 */
package f0.a;

/** A boolean state that other threads see at once, as x1.a.a. */
public class a extends x1.a.a {
    public a(boolean initial) {
        super(initial);
    }
}
