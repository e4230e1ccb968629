/*
 * Animates caller-chosen views for the bridge method mannor.moveComponents. The bridge entry point
 * runs the base handling and passes the parameters to handle(JSONObject). That method gets the
 * context from the MannorContextHolder supplied by the context provider factory and reads the
 * target_views array as ids. findTargetViews turns those ids into views. A switch on the animation
 * string then starts one of six alpha or translation animations on them. Nothing is ever sent back
 * through the ILokiReturn, so the call's only effect is on the views.
 */
package com.ss.android.mannor.method;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import com.bytedance.ies.android.loki_api.bridge.ILokiReturn;
import com.bytedance.ies.android.loki_api.component.ILokiComponent;
import com.ss.android.mannor.api.bridgecontext.MannorBase4HostBridgeMethod;
import com.ss.android.mannor.api.bridgecontext.MannorContextProviderFactory;
import com.ss.android.mannor.api.component.IMannorComponent;
import com.ss.android.mannor.api.component.IMannorComponentView;
import com.ss.android.mannor.api.layout.ILayoutAnchorViewProvider;
import com.ss.android.mannor.base.MannorContextHolder;
import com.ss.android.mannor.utils.ComponentUtils;
import com.ss.android.mannor.utils.UIUtils;
import com.ss.android.mannor.utils.ViewAnimationHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class MannorMoveComponentsMethod extends MannorBase4HostBridgeMethod {
    /**
     * The switch in handle matches the animation parameter against these constants' string values,
     * not their names, so changing a value changes which request string selects that case.
     */
    public static final String ALPHA_IN = "alpha_ion";
    public static final String ALPHA_OUT = "alpha_out";
    public static final String ANIMATION = "animation";
    public static final String DOWN_OUT = "down_out";
    public static final String LEFT_OUT = "left_out";
    public static final String NAME = "mannor.moveComponents";
    public static final String RIGHT_IN = "right_in";
    /**
     * Key of the JSON array of component ids; handle reads the same key as a literal rather than
     * through this constant.
     */
    public static final String TARGET_VIEWS = "target_views";
    public static final String UP_IN = "up_in";
    public static final Companion Companion = new Companion();

    @Override
    public String getName() {
        return NAME;
    }

    /**
     * Resolves each component id to a view by trying three lookups in order; the first non-null
     * view wins. First is the anchor view provider's view for the id. Next is the component map
     * entry under the id converted to a type by ComponentUtils. Last is the map entry under the
     * raw id. Ids that resolve to nothing are dropped, so the result can be shorter than the
     * input. It keeps input order, repeats a view for a repeated id, and is empty for a null list
     * or a missing holder.
     */
    private final List<View> findTargetViews(List<String> list) {
        View view;
        ILayoutAnchorViewProvider anchorViewProvider;
        ArrayList targetViews = new ArrayList();
        MannorContextProviderFactory contextProviderFactory = getContextProviderFactory();
        MannorContextHolder mannorContextHolder = contextProviderFactory != null ? contextProviderFactory.provideInstance(MannorContextHolder.class) : null;
        if (list != null) {
            for (String componentId : list) {
                // This condition is true when the holder, its anchor provider or the provider's
                // view is missing, and only then is the map lookup by converted type attempted.
                if (mannorContextHolder == null || (anchorViewProvider = mannorContextHolder.getAnchorViewProvider()) == null || (view = anchorViewProvider.getView(componentId)) == null) {
                    view = null;
                    if (mannorContextHolder != null) {
                        Map<String, com.ss.android.mannor.api.component.IMannorComponent> componentMap = mannorContextHolder.getComponentMap();
                        if (componentMap != null) {
                            com.ss.android.mannor.api.component.IMannorComponent component = componentMap.get(ComponentUtils.convertComponentIdToType(componentId, mannorContextHolder));
                            if (component != null) {
                                IMannorComponentView componentView = component.getComponentView();
                                if (componentView != null) {
                                    view = componentView.realView();
                                }
                            }
                        }
                    }
                }
                // Fallback for components stored in the map under their raw id rather than under
                // the converted type.
                if (view == null) {
                    if (mannorContextHolder != null) {
                        Map<String, com.ss.android.mannor.api.component.IMannorComponent> componentMap = mannorContextHolder.getComponentMap();
                        if (componentMap != null) {
                            com.ss.android.mannor.api.component.IMannorComponent component = componentMap.get(componentId);
                            if (component != null) {
                                IMannorComponentView componentView = component.getComponentView();
                                if (componentView != null) {
                                    view = componentView.realView();
                                }
                            }
                        }
                    }
                }
                if (view != null) {
                    targetViews.add(view);
                }
            }
        }
        return targetViews;
    }

    @Override
    public void handle(ILokiComponent component, JSONObject params, ILokiReturn iReturn) {
        super.handle(component, params, iReturn);
        // The ILokiReturn is not passed on, so callers of this bridge method get no success or
        // failure reply.
        handle(params);
    }

    /**
     * Does nothing when no context is available, because the DOWN_OUT and LEFT_OUT targets are
     * computed from it.
     */
    public final void handle(JSONObject params) {
        Context context = null;
        MannorContextProviderFactory contextProviderFactory = getContextProviderFactory();
        MannorContextHolder mannorContextHolder = contextProviderFactory != null ? contextProviderFactory.provideInstance(MannorContextHolder.class) : null;
        if (mannorContextHolder != null) {
            context = mannorContextHolder.getContext();
        }
        if (context != null) {
            // A missing or non-array target_views leaves the id list null, which findTargetViews
            // turns into an empty list, so no view is animated; optString gives non-string
            // elements in their string form.
            JSONArray targetViewArray = params.optJSONArray("target_views");
            List<String> targetViewIds = targetViewArray != null ? new ArrayList<String>() : null;
            if (targetViewIds != null) {
                int length = targetViewArray.length();
                for (int i = 0; i < length; i++) {
                    String targetViewId = targetViewArray.optString(i);
                    targetViewIds.add(targetViewId);
                }
            }
            List<View> targetViews = findTargetViews(targetViewIds);
            // For a missing key optString returns an empty string rather than null, which matches
            // no case, so the default branch does nothing.
            String animation = params.optString(ANIMATION);
            if (animation != null) {
                switch (animation) {
                    case ALPHA_OUT:
                        // Every animation starts from the view's current alpha or translation, so
                        // a repeated or interrupted call continues from where the view is instead
                        // of jumping.
                        for (View view : targetViews) {
                            ViewAnimationHelper.setAlpha(view, view.getAlpha(), 0.0f, 290);
                        }
                        return;
                    case UP_IN:
                        for (View view : targetViews) {
                            ViewAnimationHelper.setAlpha(view, view.getAlpha(), 1.0f, 290);
                            ViewAnimationHelper.setTranslationY(view, view.getTranslationY(), 0.0f, 290);
                        }
                        return;
                    case ALPHA_IN:
                        for (View view : targetViews) {
                            ViewAnimationHelper.setAlpha(view, view.getAlpha(), 1.0f, 290);
                        }
                        return;
                    case DOWN_OUT:
                        for (View view : targetViews) {
                            ViewAnimationHelper.setAlpha(view, view.getAlpha(), 0.0f, 290);
                            // Fades out while sliding down to 15dp, converted to pixels with the
                            // holder's context, below the resting position; UP_IN reverses this
                            // back to translationY 0.
                            ViewAnimationHelper.setTranslationY(view, view.getTranslationY(), UIUtils.dip2Px(context, 15.0f), 290);
                        }
                        return;
                    case LEFT_OUT:
                        for (View view : targetViews) {
                            ViewAnimationHelper.setAlpha(view, view.getAlpha(), 0.0f, 200);
                            float translationX = view.getTranslationX();
                            Resources resources = context.getResources();
                            // Moves each view left by the full screen width, e.g. to -1080 on a
                            // 1080-pixel-wide display, which carries a view lying within the
                            // screen past the left edge; RIGHT_IN brings it back to 0, and this
                            // pair runs in 200 ms against 290 ms elsewhere.
                            ViewAnimationHelper.setTranslationX(view, translationX, (float) (-resources.getDisplayMetrics().widthPixels), 200);
                        }
                        return;
                    case RIGHT_IN:
                        for (View view : targetViews) {
                            ViewAnimationHelper.setAlpha(view, view.getAlpha(), 1.0f, 200);
                            ViewAnimationHelper.setTranslationX(view, view.getTranslationX(), 0.0f, 200);
                        }
                        return;
                    default:
                        return;
                }
            }
        }
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
