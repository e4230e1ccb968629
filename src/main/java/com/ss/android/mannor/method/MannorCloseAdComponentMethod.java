/*
 * Handles the "mannor.closeAdComponent" bridge call by closing the calling component with a
 * two-step animated swap. It looks up the shared MannorContextHolder, resolves the component's
 * type and that type's ComponentRelation, and uses a MannorMoveComponentsMethod to move the
 * component out. After a delay posted on the component's view, it moves the relation's
 * hide-to-show containers in and destroys the component. Animation type 1 uses left_out, then
 * right_in after 200 ms; type 2 uses down_out, then alpha_ion after 290 ms. Then any
 * IHideComponent is told of the close and the caller gets "success". A null at any lookup ends the
 * call without a reply.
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
import com.ss.android.mannor.base.MannorContextHolder;
import com.ss.android.mannor.utils.ComponentUtils;
import com.ss.android.mannor_data.model.ComponentRelation;

import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Each call keeps its state in locals, in one move helper and in the runnable it posts, so the
 * instance holds no per-call fields.
 */
public final class MannorCloseAdComponentMethod extends MannorBase4HostBridgeMethod {

    public static final MannorCloseAdComponentMethod.Companion Companion = new MannorCloseAdComponentMethod.Companion();
    /**
     * Must match the value returned by getName.
     */
    public static final String NAME = "mannor.closeAdComponent";

    @Override
    public String getName() {
        return "mannor.closeAdComponent";
    }

    @Override
    public void handle(final ILokiComponent component, JSONObject params, ILokiReturn iReturn) {
        try {
            // The base handling runs before this class reads its context provider factory.
            super.handle(component, params, iReturn);
            MannorContextProviderFactory contextProviderFactory = this.getContextProviderFactory();
            if (contextProviderFactory != null) {
                MannorContextHolder holder = contextProviderFactory.provideInstance(MannorContextHolder.class);
                if (holder != null) {
                    final MannorContextHolder contextHolder = holder;
                    String type = ComponentUtils.getComponentType(component, holder);
                    if (type != null) {
                        final String componentType = type;
                        // The relation map is keyed by component type, so a type with no entry
                        // ends the call silently, reporting neither success nor failure.
                        ComponentRelation relation = (ComponentRelation) contextHolder.getComponentRelationMap().get(componentType);
                        if (relation != null) {
                            final ComponentRelation componentRelation = relation;
                            // Only a show-to-hide entry allows the close, and its animation type
                            // picks the branch below.
                            ComponentRelation.ContainerInfo containerInfo = componentRelation.getShow2hideContainers();
                            if (containerInfo != null) {
                                final ComponentRelation.ContainerInfo currRelation = containerInfo;
                                final int animationType = currRelation.getAnimationType();
                                // A new move helper is built for each call and given the host
                                // bridge's context data before its handle(JSONObject) is used,
                                // because it is not registered through the bridge itself.
                                final MannorMoveComponentsMethod moveComponentMethod = new MannorMoveComponentsMethod();
                                moveComponentMethod.setContextData(contextHolder.getHostBridge().getBridgeContextData());
                                IComponentView componentView;
                                View view;
                                // Move this component out, then bring the hidden containers back in once it is gone.
                                switch(animationType) {
                                case 1:
                                    // The out move targets a one-element array holding this
                                    // component's id, resolved from its type through the holder.
                                    JSONObject leftOutParams = (new JSONObject()).put("target_views", new JSONArray(new String[]{ComponentUtils.getComponentId(componentType, contextHolder)})).put("animation", "left_out");
                                    moveComponentMethod.handle(leftOutParams);
                                    IMannorComponent leftMannorComponent = ComponentUtils.getMannorComponent(component, contextHolder);
                                    if (leftMannorComponent != null) {
                                        // The component is marked hidden at once, before the
                                        // delayed step runs.
                                        leftMannorComponent.setShow(false);
                                    }

                                    // The delayed step needs the real view to post on; if the
                                    // component view or the real view is null, the containers are
                                    // not moved in and the component is not destroyed here.
                                    componentView = component.getComponentView();
                                    if (componentView != null) {
                                        view = componentView.realView();
                                        if (view != null) {
                                            // The 200 ms delay separates the out move from the in
                                            // move and the destroy.
                                            view.postDelayed(new Runnable() {
                                                @Override
                                                public final void run() {
                                                    try {
                                                        ComponentRelation.ContainerInfo hide2showContainers = componentRelation.getHide2showContainers();
                                                        // A missing hide-to-show entry or name list gives an
                                                        // empty target array rather than a null one.
                                                        List nameList = hide2showContainers != null ? hide2showContainers.getNameList() : null;
                                                        JSONObject rightInParams = (new JSONObject()).put("target_views", new JSONArray(nameList != null ? nameList : Collections.emptyList())).put("animation", "right_in");
                                                        moveComponentMethod.handle(rightInParams);
                                                        // Destroy follows the in move inside the same
                                                        // runnable, so the component is gone only after the
                                                        // swap has started.
                                                        component.destroy();
                                                    } catch (Throwable e) {
                                                        // This runs later on the view's message queue,
                                                        // outside the outer try, so its failures are
                                                        // rethrown there and not in handle.
                                                        throw sneakyThrow(e);
                                                    }
                                                }
                                            }, 200L);
                                        }
                                    }
                                    break;
                                // Same shape as type 1, with down_out, then alpha_ion after 290
                                // ms.
                                case 2:
                                    JSONObject downOutParams = (new JSONObject()).put("target_views", new JSONArray(new String[]{ComponentUtils.getComponentId(componentType, contextHolder)})).put("animation", "down_out");
                                    moveComponentMethod.handle(downOutParams);
                                    IMannorComponent downMannorComponent = ComponentUtils.getMannorComponent(component, contextHolder);
                                    if (downMannorComponent != null) {
                                        downMannorComponent.setShow(false);
                                    }

                                    componentView = component.getComponentView();
                                    if (componentView != null) {
                                        view = componentView.realView();
                                        if (view != null) {
                                            view.postDelayed(new Runnable() {
                                                @Override
                                                public final void run() {
                                                    try {
                                                        ComponentRelation.ContainerInfo hide2showContainers = componentRelation.getHide2showContainers();
                                                        List nameList = hide2showContainers != null ? hide2showContainers.getNameList() : null;
                                                        JSONObject alphaInParams = (new JSONObject()).put("target_views", new JSONArray(nameList != null ? nameList : Collections.emptyList())).put("animation", "alpha_ion");
                                                        moveComponentMethod.handle(alphaInParams);
                                                        component.destroy();
                                                    } catch (Throwable e) {
                                                        throw sneakyThrow(e);
                                                    }
                                                }
                                            }, 290L);
                                        }
                                    }
                                }

                                // Reached for any animation type, including types with no case.
                                // The close notice and the success reply are sent at once, without
                                // waiting for the delayed step.
                                MannorContextProviderFactory hideProviderFactory = this.getContextProviderFactory();
                                if (hideProviderFactory != null) {
                                    IHideComponent hideComponent = hideProviderFactory.provideInstance(IHideComponent.class);
                                    if (hideComponent != null) {
                                        // The component type is resolved again here, and the
                                        // call's params are passed on unchanged.
                                        hideComponent.onClose(ComponentUtils.getComponentType(component, contextHolder), params);
                                    }
                                }

                                iReturn.onSuccess("success");
                            }
                        }
                    }

                }
            }
        } catch (Throwable e) {
            // Covers the checked JSONException thrown by JSONObject.put.
            throw sneakyThrow(e);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown as it is. The
        // RuntimeException return type is never produced; it only lets callers write "throw
        // sneakyThrow(e)".
        throw (T) thrown;
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
