/*
 * Base page that can take its content view from a prebuilt pool keyed by layout name, and caches
 * view lookups by id until its view is destroyed. Subclasses pick the key, hook bus registration
 * into onCreate and build content in initContentView.
 */
package com.fenrivel.novel.base.view.fountain;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.baselib.base.MBaseFragment;

import java.util.LinkedHashMap;
import java.util.Map;

import lib.sdk.view.fountain.builder.FountainView;

/**
 * A page whose layout may have been built ahead of time: with a fountain key whose view is ready,
 * that view is its content; otherwise it inflates as usual. The content set-up runs before the
 * listeners are bound.
 */
public abstract class AbsViewFountainFragment<T extends ViewBinding> extends MBaseFragment<T> {
    private final Map<Integer, View> cachedViews = new LinkedHashMap<>();

    /** The name of the pre-built layout, or null to inflate. */
    public String getFountainLayoutKey() {
        // Defaults to getLayoutTag, which returns null, so a subclass may override either.
        return getLayoutTag();
    }

    public String getLayoutTag() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onBusRegister();
    }

    /** Hook for pages that listen on the bus for their whole life. */
    public void onBusRegister() {
    }

    @Override
    public View onCreateContent(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View prebuilt = FountainView.take(getFountainLayoutKey());
        // The prebuilt view is used only while binding is still null. When take gives null, or
        // binding exists, the base class inflates.
        if (prebuilt != null && binding == null) {
            return prebuilt;
        }
        return super.onCreateContent(inflater, container, savedInstanceState);
    }

    @Override
    public void initView() {
        super.initView();
        initContentView();
    }

    /** Builds the page's content views. */
    public void initContentView() {
    }

    /**
     * Falls back to the application context once the page is detached and getContext returns null.
     */
    public Context getSafeContext() {
        Context context = getContext();
        return context != null ? context : BaseApplication.getContext();
    }

    /** The view of this id in the page, looked up once. */
    public View findCachedViewById(int id) {
        View view = cachedViews.get(id);
        if (view == null) {
            View root = getView();
            view = root != null ? root.findViewById(id) : null;
            // Only found views are cached, so an id that is missing, or looked up before the view
            // exists, is searched again on the next call.
            if (view != null) {
                cachedViews.put(id, view);
            }
        }
        return view;
    }

    public void clearViewCache() {
        cachedViews.clear();
    }

    public void _$_clearFindViewByIdCache() {
        clearViewCache();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared after the base tears down, so no view of the destroyed hierarchy is handed out
        // once the page builds a new one.
        cachedViews.clear();
    }
}
