/* Stand-in for the async layout inflater SDK (not served; its classes keep their shrunk names). See t.a for what it does here.: its configuration and the builder the app fills. */
package b.l.b;

import b.a.c0.b.b_2;

public final class e_2 {
    /** The monitor of inflation times. */
    public final b_2 a;
    /** Threads that inflate in the background. */
    public final int b;
    /** The theme layouts are inflated with. */
    public final int c;
    /** Keep inflated views for later use. */
    public final boolean d;
    /** Inflate the registered layouts ahead. */
    public final boolean e;
    /** Inflate off the main thread. */
    public final boolean f;
    /** Inflate on the main thread when a background inflation fails. */
    public final boolean g;
    /** The process the inflater runs in. */
    public final String h;

    public e_2(a builder) {
        this.a = builder.a;
        this.b = builder.b;
        this.c = builder.c;
        this.d = builder.d;
        this.e = builder.e;
        this.f = builder.f;
        this.g = builder.g;
        this.h = builder.h;
    }

    public static final class a {
        public b_2 a;
        public int b = 1;
        public int c;
        public boolean d;
        public boolean e;
        public boolean f;
        public boolean g;
        public String h;
    }
}
