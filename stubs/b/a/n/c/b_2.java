// Stand-in for the push SDK (not served): a process of the app, by the suffix of its name.
package b.a.n.c;

public final class b_2 {
    public final String processSuffix;

    public b_2(String processSuffix) {
        this.processSuffix = processSuffix;
    }
}
