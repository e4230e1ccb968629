/* Stand-in for the async layout inflater SDK (not served; its classes keep their shrunk names). See t.a for what it does here.: the background task that inflates the registered layouts ahead. */
package b.l.b;

public final class c implements Runnable {
    @Override
    public void run() {
        t.a.preloadAll();
    }
}
