/*
 * Finishes the host activity of a CloseBannerFragment when its view is tapped. The fragment builds
 * one instance with index 0 for the root view and one with index 1 for the close button. Both
 * branches log the click with the click agent, then finish the activity if the fragment is still
 * attached.
 */
package com.fenrivel.novel.advert.readerbottombannerimpl.closebanner;

import android.app.Activity;
import android.view.View;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;

public final class DismissClickListener implements View.OnClickListener {
    public final int index;
    public final Object binding;
    /**
     * The fragment is stored as Object and cast on each click, so it must be a
     * CloseBannerFragment.
     */
    public final Object fragment;

            @Override 
        public final void onClick(View view) {
            switch (index) {
                case 0:
                    ClickAgent.onClick(view);
                    // getActivity returns null once the fragment is detached, and the tap then
                    // only gets logged.
                    Activity activity = ((CloseBannerFragment) fragment).getActivity();
                    if (activity != null) {
                        activity.finish();
                        return;
                    }
                    return;
                case 1:
                    ClickAgent.onClick(view);
                    Activity activity2 = ((CloseBannerFragment) fragment).getActivity();
                    if (activity2 != null) {
                        activity2.finish();
                        return;
                    }
                    return;
                default:
                    throw null;
            }
        }

    public DismissClickListener(int index, Object binding, Object fragment) {
        this.index = index;
        this.binding = binding;
        this.fragment = fragment;
    }
}
