/*
 * Stand-in for the async layout inflater SDK (not served; its classes keep their shrunk names):
 * layouts registered with q0 are inflated ahead, in the background, with the configured theme,
 * and the views kept when the configuration keeps views. It tells the monitor (b.a.c0.a.b_5) each
 * inflation's time and the listener (b.l.b.a.a_4) a missing or failing layout; it records nothing.
 */
package t;

import android.content.Context;
import android.content.res.Resources;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import b.a.c0.b.c;
import b.l.b.e_2;

public final class a {
    public static Context a_4;
    public static e_2 b_5;
    public static String c_3;

    /** Registered layouts with the parent each is inflated for. */
    private static final Map<Integer, ViewGroup> REGISTERED = new LinkedHashMap<>();
    /** Views inflated ahead, kept for a later inflation of their layout. */
    public static final Map<Integer, List<View>> KEPT = new ConcurrentHashMap<>();

    private a() {
    }

    /** Registers a layout to be inflated ahead for the parent (null: no parent). */
    public static void q0(ViewGroup parent, int layoutId) {
        synchronized (REGISTERED) {
            REGISTERED.put(layoutId, parent);
        }
    }

    /** Inflates each registered layout once (the background task b.l.b.c). */
    public static void preloadAll() {
        e_2 config = b_5;
        Context context = a_4;
        if (config == null || context == null) {
            return;
        }
        Context themed = config.c != 0 ? new ContextThemeWrapper(context, config.c) : context;
        Map<Integer, ViewGroup> registered;
        synchronized (REGISTERED) {
            registered = new LinkedHashMap<>(REGISTERED);
        }
        for (Map.Entry<Integer, ViewGroup> entry : registered.entrySet()) {
            inflate(themed, config, entry.getKey(), entry.getValue());
        }
    }

    private static void inflate(Context context, e_2 config, int layoutId, ViewGroup parent) {
        String hex = "0x" + Integer.toHexString(layoutId);
        String name;
        try {
            name = context.getResources().getResourceEntryName(layoutId);
        } catch (Resources.NotFoundException e) {
            if (b.l.b.a.a_4 != null) {
                b.l.b.a.a_4.a(layoutId, hex, null);
            }
            return;
        }
        long start = SystemClock.elapsedRealtime();
        View view;
        try {
            view = LayoutInflater.from(context).inflate(layoutId, parent, false);
        } catch (RuntimeException e) {
            if (b.l.b.a.a_4 != null) {
                b.l.b.a.a_4.b(layoutId, hex, name, e);
            }
            return;
        }
        if (b.a.c0.a.b_5 != null) {
            b.a.c0.a.b_5.b(SystemClock.elapsedRealtime() - start, new c(view, name), layoutId, context);
        }
        if (config.d) {
            KEPT.computeIfAbsent(layoutId, id -> new CopyOnWriteArrayList<>()).add(view);
        }
    }
}
