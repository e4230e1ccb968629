/*
 * Extends LightCommonLayout with one more child, the skeleton view, and overrides setStatus so the
 * skeleton shows during loading while the spinner stays hidden. createSkeleton inflates the
 * skeleton from a layout id, builds the layout around it, and moves the content in the way
 * LightCommonLayout.create does.
 */
package com.fenrivel.novel.platform.baseres.widget.skeleton;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.fenrivel.novel.platform.baseres.widget.LightCommonLayout;

import kotlin.jvm.functions.Function0;

/** A loading layout whose loading view is a skeleton of the page instead of a spinner. */
public class LightSkeletonCommonLayout extends LightCommonLayout {
    public final View skeletonView;

    public LightSkeletonCommonLayout(View skeletonView, Context context) {
        super(context);
        this.skeletonView = skeletonView;
        ViewParent parent = skeletonView.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(skeletonView);
        }
        // Added after the spinner and error view, so it draws above them; content added later goes
        // to index 0, beneath all three.
        addView(skeletonView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        skeletonView.setVisibility(GONE);
    }

    /** Wraps the content with the skeleton layout of the given id. */
    public static LightSkeletonCommonLayout createSkeleton(View content, int skeletonLayoutId, Function0<?> retryAction) {
        Context context = content.getContext();
        // No root is given, so the inflated root's own layout params are dropped; the constructor
        // gives it MATCH_PARENT both ways.
        View skeleton = LayoutInflater.from(context).inflate(skeletonLayoutId, null, false);
        LightSkeletonCommonLayout layout = new LightSkeletonCommonLayout(skeleton, context);
        layout.retryAction = retryAction;
        ViewParent parent = content.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(content);
        }
        layout.addContentView(content);
        return layout;
    }

    public void setErrorClickListener$base_res_fizzoOfficialRelease(Function0<?> retryAction) {
        setErrorClickListener(retryAction);
    }

    @Override
    public void setStatus(int newStatus) {
        // The parent runs first and shows the spinner for loading; hiding it right after leaves
        // only the skeleton. Listeners are told by the parent before the skeleton's visibility
        // changes.
        super.setStatus(newStatus);
        loadingView.setVisibility(GONE);
        skeletonView.setVisibility(newStatus == STATUS_LOADING ? VISIBLE : GONE);
    }
}
