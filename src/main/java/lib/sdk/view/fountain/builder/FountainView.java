/*
 * Keeps views inflated ahead of time in one static, name-keyed map shared by every Builder. A
 * Builder's build inflates its layout, in its theme when one is set, and stores the view; take
 * removes it, so each built view goes to one caller. Both use the map as their lock.
 */
package lib.sdk.view.fountain.builder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.view.ContextThemeWrapper;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Pre-built views: a page's layout inflated ahead of time under a name, taken once by the page
 * when it is made.
 */
public final class FountainView {
    /**
     * Insertion-ordered; an unclaimed view stays here, holding its context, until it is taken or a
     * build under the same name replaces it.
     */
    private static final Map<String, View> built = new LinkedHashMap<>();

    private FountainView() {
    }

    /** Says how to build one named layout. */
    public abstract static class Builder {
        public abstract Context getContext();

        public abstract int getLayoutRes();

        /**
         * Defaults to getThemeResId, which defaults to 0; a subclass may override either one.
         */
        public int getThemeRes() {
            return getThemeResId();
        }

        public int getThemeResId() {
            return 0;
        }

        public abstract String getLayoutName();

        /** Inflates the layout in the builder's theme and keeps it under its name. */
        public View build() {
            Context context = getContext();
            int theme = getThemeRes();
            // 0 means no theme, so the builder's own context is used as is.
            if (theme != 0) {
                context = new ContextThemeWrapper(context, theme);
            }
            // With a null root, the layout root's layout_ attributes are dropped and the view has
            // no layout params yet.
            View view = LayoutInflater.from(context).inflate(getLayoutRes(), null, false);
            synchronized (built) {
                built.put(getLayoutName(), view);
            }
            return view;
        }
    }

    /** Takes the view built under the name, or null; a view is handed out once. */
    public static View take(String name) {
        if (name == null) {
            return null;
        }
        synchronized (built) {
            // Removal makes a second take under the same name return null until it is built again;
            // a null name never matches.
            return built.remove(name);
        }
    }

    /** Inflates a layout with the parent's layout params but not attached to it. */
    public static View inflate(LayoutInflater inflater, int layoutRes, ViewGroup parent) {
        // With a parent and attachToRoot false, the parent turns the root's layout_ attributes
        // into layout params, but the view is not added to it.
        return inflater.inflate(layoutRes, parent, false);
    }
}
