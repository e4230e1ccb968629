// Stand-in for the push SDK (not served): the answer of a pull request.
package b.a.n.f.d;

public interface a<T> {
    void onFailed(b.a.n.c.d result);

    void onSuccess(T result);
}
