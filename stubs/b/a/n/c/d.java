// Stand-in for the push SDK (not served): whether a pull request may go out and what for: the error code (a_4), the reason (c), the
// request time (d), and whether it is allowed (b()), for local push (a()) and for the red badge (c()).
package b.a.n.c;

public final class d {
    public int a_4;
    public String c;
    public long d;
    private final boolean allowed;
    private final boolean localPush;
    private final boolean redBadge;

    public d(boolean allowed, boolean localPush, boolean redBadge) {
        this.allowed = allowed;
        this.localPush = localPush;
        this.redBadge = redBadge;
    }

    public boolean a() {
        return localPush;
    }

    public boolean b() {
        return allowed;
    }

    public boolean c() {
        return redBadge;
    }
}
