// Stand-in for the push SDK (not served): the host's setup, which holds its base info (a().c().a()); set by the host.
package b.a.n.g;

public final class a {
    private static final a INSTANCE = new a();

    public volatile Config config;

    public static a a() {
        return INSTANCE;
    }

    public Config c() {
        return config;
    }

    public static final class Config {
        private final b.a.n.c.c baseInfo;

        public Config(b.a.n.c.c baseInfo) {
            this.baseInfo = baseInfo;
        }

        public b.a.n.c.c a() {
            return baseInfo;
        }
    }
}
