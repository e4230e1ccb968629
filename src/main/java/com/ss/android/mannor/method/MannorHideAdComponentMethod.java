/*
 * Hides an ad component by looking up its ComponentRelation in the shared MannorContextHolder and
 * playing a hide move on it through a MannorMoveComponentsMethod. After a delay, it plays a show
 * move on the relation's hide-to-show containers. Animation type 1 pairs LEFT_OUT with RIGHT_IN
 * after 200 ms, and type 2 pairs DOWN_OUT with ALPHA_IN after 290 ms. The bridge entry also marks
 * the component not shown, destroys it inside the delayed step, notifies IHideComponent and
 * reports success. Both entries rethrow JSON errors as IllegalStateException.
 */
package com.ss.android.mannor.method;

import android.view.View;

import com.bytedance.ies.android.loki_api.bridge.ILokiReturn;
import com.bytedance.ies.android.loki_api.component.IComponentView;
import com.bytedance.ies.android.loki_api.component.ILokiComponent;
import com.ss.android.mannor.api.bridgecontext.IHideComponent;
import com.ss.android.mannor.api.bridgecontext.MannorBase4HostBridgeMethod;
import com.ss.android.mannor.api.bridgecontext.MannorContextProviderFactory;
import com.ss.android.mannor.api.component.IMannorComponent;
import com.ss.android.mannor.api.layout.ILayoutAnchorViewProvider;
import com.ss.android.mannor.base.MannorContextHolder;
import com.ss.android.mannor.utils.ComponentUtils;
import com.ss.android.mannor_data.model.ComponentRelation;

import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class MannorHideAdComponentMethod extends MannorBase4HostBridgeMethod {
    /**
     * Returned by getName; MannorJSBRegistery maps this same string to this class.
     */
    public static final String NAME = "mannor.hideAdComponent";
    public static final Companion Companion = new Companion();

    /**
     * Hides by relation id without a bridge caller, so nothing is reported back and the component
     * is neither marked hidden nor destroyed. A missing factory, holder, relation or show-to-hide
     * info ends the call silently.
     */
    public final void handle(final String componentId) {
        try {
        MannorContextHolder holder;
        MannorContextProviderFactory mannorContextProviderFactory = getContextProviderFactory();
        if (mannorContextProviderFactory != null) {
            holder = mannorContextProviderFactory.provideInstance(MannorContextHolder.class);
        } else {
            holder = null;
        }
        if (holder != null) {
            // The relation map is keyed by the id the caller passes. The cast throws
            // ClassCastException if the stored value is of another type.
            final ComponentRelation componentRelation = (ComponentRelation) holder.getComponentRelationMap().get(componentId);
            if (componentRelation != null) {
                ComponentRelation.ContainerInfo show2HideInfo = componentRelation.getShow2hideContainers();
                if (show2HideInfo != null) {
                    // Only 1 and 2 produce moves. For example, type 3 creates moveMethod, moves
                    // nothing and reaches the return below.
                    int animationType = show2HideInfo.getAnimationType();
                    // One instance, bound to the host bridge's context data, serves both the
                    // immediate hide move and the delayed show move that the runnable captures.
                    final MannorMoveComponentsMethod moveMethod = new MannorMoveComponentsMethod();
                    moveMethod.setContextData(holder.getHostBridge().getBridgeContextData());
                    if (animationType != 1) {
                        if (animationType == 2) {
                            // Holds a single id resolved through ComponentUtils.getComponentId,
                            // whereas the delayed move sends the container names as stored.
                            JSONObject args = new JSONObject().put("target_views", new JSONArray(new String[]{ComponentUtils.getComponentId(componentId, holder)})).put("animation", MannorMoveComponentsMethod.DOWN_OUT);
                            moveMethod.handle(args);
                            ILayoutAnchorViewProvider anchorViewProvider = holder.getAnchorViewProvider();
                            if (anchorViewProvider != null) {
                                // The anchor view only supplies the queue for the delayed step. If
                                // the provider or the view is null, the hide move has still run,
                                // but the containers are never shown.
                                View anchorView = anchorViewProvider.getView(componentId);
                                if (anchorView != null) {
                                    // After the hide animation, fade the hidden containers back in
                                    anchorView.postDelayed(new Runnable() {
                                        @Override
                                        public final void run() {
                                            try {
                                            List<String> nameList;
                                            JSONObject args2 = new JSONObject();
                                            // The relation is read when the runnable fires, 290 ms
                                            // later, not when it is posted. A null container info
                                            // or name list becomes an empty target_views array.
                                            ComponentRelation.ContainerInfo hide2showContainers = componentRelation.getHide2showContainers();
                                            if (hide2showContainers == null || (nameList = hide2showContainers.getNameList()) == null) {
                                                nameList = Collections.emptyList();
                                            }
                                            args2.put("target_views", new JSONArray(nameList)).put("animation", MannorMoveComponentsMethod.ALPHA_IN);
                                            moveMethod.handle(args2);
                                            } catch (org.json.JSONException jsonException) {
                                                // Runnable.run cannot throw the checked
                                                // JSONException, so it is wrapped.
                                                throw new IllegalStateException(jsonException);
                                            }
                                        }
                                    }, 290);
                                }
                            }
                        }
                        // Every type other than 1 ends here; type 1 skips the block above and
                        // continues below.
                        return;
                    }
                    // Type 1 plays LEFT_OUT on the component now and RIGHT_IN on the hide-to-show
                    // containers 200 ms later.
                    JSONObject args2 = new JSONObject().put("target_views", new JSONArray(new String[]{ComponentUtils.getComponentId(componentId, holder)})).put("animation", MannorMoveComponentsMethod.LEFT_OUT);
                    moveMethod.handle(args2);
                    ILayoutAnchorViewProvider anchorViewProvider2 = holder.getAnchorViewProvider();
                    if (anchorViewProvider2 != null) {
                        View anchorView2 = anchorViewProvider2.getView(componentId);
                        if (anchorView2 != null) {
                            // After the hide animation, slide the hidden containers back in
                            anchorView2.postDelayed(new Runnable() {
                                @Override
                                public final void run() {
                                    try {
                                    List<String> nameList;
                                    JSONObject args3 = new JSONObject();
                                    // Read at run time, as in the type 2 branch; missing names
                                    // give an empty target list.
                                    ComponentRelation.ContainerInfo hide2showContainers = componentRelation.getHide2showContainers();
                                    if (hide2showContainers == null || (nameList = hide2showContainers.getNameList()) == null) {
                                        nameList = Collections.emptyList();
                                    }
                                    args3.put("target_views", new JSONArray(nameList)).put("animation", MannorMoveComponentsMethod.RIGHT_IN);
                                    moveMethod.handle(args3);
                                    } catch (org.json.JSONException jsonException) {
                                        throw new IllegalStateException(jsonException);
                                    }
                                }
                            }, 200);
                        }
                    }
                }
            }
        }
        } catch (org.json.JSONException jsonException) {
            // Wraps JSONException thrown by put while building the immediate move's arguments.
            throw new IllegalStateException(jsonException);
        }
    }

    /**
     * Runs the same hide-then-show sequence keyed by the component's type, and posts the delay on
     * the component's own view. A null holder, type, relation or show-to-hide info returns without
     * calling iReturn, so the caller gets neither success nor failure.
     */
    @Override
    public void handle(final ILokiComponent component, final JSONObject params, final ILokiReturn iReturn) {
        try {
        MannorContextHolder holder;
        super.handle(component, params, iReturn);
        MannorContextProviderFactory mannorContextProviderFactory = getContextProviderFactory();
        if (mannorContextProviderFactory != null) {
            holder = mannorContextProviderFactory.provideInstance(MannorContextHolder.class);
        } else {
            holder = null;
        }
        if (holder != null) {
            String componentType = ComponentUtils.getComponentType(component, holder);
            if (componentType == null) {
                return;
            }
            // Looked up by the resolved component type, not by an id from params.
            final ComponentRelation componentRelation = (ComponentRelation) holder.getComponentRelationMap().get(componentType);
            if (componentRelation != null) {
                ComponentRelation.ContainerInfo show2HideInfo = componentRelation.getShow2hideContainers();
                if (show2HideInfo != null) {
                    int animationType = show2HideInfo.getAnimationType();
                    final MannorMoveComponentsMethod moveMethod = new MannorMoveComponentsMethod();
                    moveMethod.setContextData(holder.getHostBridge().getBridgeContextData());
                    if (animationType != 1) {
                        if (animationType == 2) {
                            JSONObject args = new JSONObject().put("target_views", new JSONArray(new String[]{ComponentUtils.getComponentId(componentType, holder)})).put("animation", MannorMoveComponentsMethod.DOWN_OUT);
                            moveMethod.handle(args);
                            IMannorComponent mannorComponent = ComponentUtils.getMannorComponent(component, holder);
                            if (mannorComponent != null) {
                                // Set right after the hide move starts, before any delay, so the
                                // flag is cleared even when no view is available to post on.
                                mannorComponent.setShow(false);
                            }
                            IComponentView componentView = component.getComponentView();
                            if (componentView != null) {
                                // If the component view or its real view is null, the containers
                                // are never shown again and the component is never destroyed.
                                View realView = componentView.realView();
                                if (realView != null) {
                                    // After the hide animation, fade the hidden containers back in and drop the component
                                    realView.postDelayed(new Runnable() {
                                        @Override
                                        public final void run() {
                                            try {
                                            List<String> nameList;
                                            JSONObject args2 = new JSONObject();
                                            ComponentRelation.ContainerInfo hide2showContainers = componentRelation.getHide2showContainers();
                                            if (hide2showContainers == null || (nameList = hide2showContainers.getNameList()) == null) {
                                                nameList = Collections.emptyList();
                                            }
                                            args2.put("target_views", new JSONArray(nameList)).put("animation", MannorMoveComponentsMethod.ALPHA_IN);
                                            moveMethod.handle(args2);
                                            // Destroy runs last in the delayed step, after the
                                            // show move has been issued.
                                            component.destroy();
                                            } catch (org.json.JSONException jsonException) {
                                                throw new IllegalStateException(jsonException);
                                            }
                                        }
                                    }, 290);
                                }
                            }
                        }
                    } else {
                        JSONObject args2 = new JSONObject().put("target_views", new JSONArray(new String[]{ComponentUtils.getComponentId(componentType, holder)})).put("animation", MannorMoveComponentsMethod.LEFT_OUT);
                        moveMethod.handle(args2);
                        IMannorComponent mannorComponent2 = ComponentUtils.getMannorComponent(component, holder);
                        if (mannorComponent2 != null) {
                            mannorComponent2.setShow(false);
                        }
                        IComponentView componentView2 = component.getComponentView();
                        if (componentView2 != null) {
                            View realView2 = componentView2.realView();
                            if (realView2 != null) {
                                // After the hide animation, slide the hidden containers back in and drop the component
                                realView2.postDelayed(new Runnable() {
                                    @Override
                                    public final void run() {
                                        try {
                                        List<String> nameList;
                                        JSONObject args3 = new JSONObject();
                                        ComponentRelation.ContainerInfo hide2showContainers = componentRelation.getHide2showContainers();
                                        if (hide2showContainers == null || (nameList = hide2showContainers.getNameList()) == null) {
                                            nameList = Collections.emptyList();
                                        }
                                        args3.put("target_views", new JSONArray(nameList)).put("animation", MannorMoveComponentsMethod.RIGHT_IN);
                                        moveMethod.handle(args3);
                                        component.destroy();
                                        } catch (org.json.JSONException jsonException) {
                                            throw new IllegalStateException(jsonException);
                                        }
                                    }
                                }, 200);
                            }
                        }
                    }
                    // Reached for every animation type, including types that moved nothing.
                    // Notification and success therefore happen immediately, before the delayed
                    // show and destroy.
                    MannorContextProviderFactory mannorContextProviderFactory2 = getContextProviderFactory();
                    if (mannorContextProviderFactory2 != null) {
                        IHideComponent iHideComponent = mannorContextProviderFactory2.provideInstance(IHideComponent.class);
                        if (iHideComponent != null) {
                            // The type is resolved again from the component instead of reusing
                            // componentType; params are passed as received.
                            iHideComponent.onHide(ComponentUtils.getComponentType(component, holder), params);
                        }
                    }
                    // Success means the hide was started, not that the delayed step has finished.
                    iReturn.onSuccess("success");
                }
            }
        }
        } catch (org.json.JSONException jsonException) {
            throw new IllegalStateException(jsonException);
        }
    }

    @Override
    public String getName() {
        return NAME;
    }

    /**
     * Empty holder with a private constructor; the static Companion field is its only instance.
     */
    public static final class Companion {
        private Companion() {
        }
    }
}
