/*
 * Implements the "mannor.showAdComponent" bridge method, which hides the containers listed in a
 * component's relation and then brings the component itself in. Both handle overloads get the
 * MannorContextHolder from the provider factory and look up the ComponentRelation for the
 * component type. The animation type on show2hideContainers picks the pair of moves: 1 slides the
 * containers left_out and the component right_in after 200 ms, and 2 fades them alpha_out and
 * moves the component up_in after 290 ms. Each move is sent as a JSON command to one
 * MannorMoveComponentsMethod made per call, and each hidden name is logged as a
 * mannor_component_hidden event. The bridge overload posts the second move on the component's own
 * view, marks the component shown and replies success; the String overload posts on the anchor
 * view and does neither.
 */
package com.ss.android.mannor.method;

import android.view.View;

import com.bytedance.ies.android.base.runtime.BaseRuntime;
import com.bytedance.ies.android.base.runtime.depend.IAppLogDepend;
import com.bytedance.ies.android.loki_api.bridge.ILokiReturn;
import com.bytedance.ies.android.loki_api.component.IComponentView;
import com.bytedance.ies.android.loki_api.component.ILokiComponent;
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

/**
 * Bridge handler whose name is the NAME constant; its work is done in the two handle overloads,
 * which share the private logging helper and sneakyThrow.
 */
public final class MannorShowAdComponentMethod extends MannorBase4HostBridgeMethod {
    public static final String NAME = "mannor.showAdComponent";
    public static final Companion Companion = new Companion();

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    public void handle(ILokiComponent iLokiComponent, JSONObject params, ILokiReturn iLokiReturn) {
        try {
            // Defaults to an empty list, so a relation with no name list still sends a move
            // command, just with "target_views": [].
            List<String> targetViews = Collections.emptyList();
            // The base class's handling runs first, before the provider factory is read.
            super.handle(iLokiComponent, params, iLokiReturn);
            MannorContextProviderFactory contextProviderFactory = getContextProviderFactory();
            if (contextProviderFactory != null) {
                final MannorContextHolder mannorContextHolder = contextProviderFactory.provideInstance(MannorContextHolder.class);
                if (mannorContextHolder != null) {
                    // The type is resolved from the calling component together with the holder; it
                    // is also the key into the relation map and the input to getComponentId in the
                    // delayed step.
                    final String componentType = ComponentUtils.getComponentType(iLokiComponent, mannorContextHolder);
                    if (componentType != null) {
                        ComponentRelation componentRelation = mannorContextHolder.getComponentRelationMap().get(componentType);
                        if (componentRelation != null) {
                            ComponentRelation.ContainerInfo show2hideContainers = componentRelation.getShow2hideContainers();
                            if (show2hideContainers != null) {
                                int animationType = show2hideContainers.getAnimationType();
                                // One helper is shared by the hide command now and the show
                                // command in the posted runnable, so both go through the same
                                // context data.
                                final MannorMoveComponentsMethod mannorMoveComponentsMethod = new MannorMoveComponentsMethod();
                                // The context data must be set before the first handle(JSONObject)
                                // call below, since both commands rely on this helper.
                                mannorMoveComponentsMethod.setContextData(mannorContextHolder.getHostBridge().getBridgeContextData());
                                // Type 1 takes the else branch (left_out, then right_in); type 2
                                // takes the alpha_out and up_in path; any other value sends no
                                // command and posts nothing, but success is still replied below.
                                if (animationType != 1) {
                                    if (animationType == 2) {
                                        ComponentRelation.ContainerInfo hideContainers = componentRelation.getShow2hideContainers();
                                        if (hideContainers != null) {
                                            List<String> nameList = hideContainers.getNameList();
                                            if (nameList != null) {
                                                targetViews = nameList;
                                            }
                                        }
                                        // With names ["a","b"] this builds
                                        // {"target_views":["a","b"],"animation":"alpha_out"}.
                                        JSONObject alphaOut = new JSONObject().put("target_views", new JSONArray(targetViews))
                                                .put("animation", "alpha_out");
                                        mannorMoveComponentsMethod.handle(alphaOut);
                                        ComponentRelation.ContainerInfo hiddenContainers = componentRelation.getShow2hideContainers();
                                        // One log event per hidden name; a null name list logs
                                        // nothing.
                                        sendMannorComponentHiddenEvent(hiddenContainers != null
                                                ? hiddenContainers.getNameList() : null);
                                        // The delayed step needs a live view to post on; with no
                                        // component view or real view the containers stay hidden
                                        // and the component is neither moved in nor marked shown.
                                        IComponentView componentView = iLokiComponent.getComponentView();
                                        if (componentView != null) {
                                            View realView = componentView.realView();
                                            if (realView != null) {
                                                // Fade the component in once the hidden containers are gone
                                                realView.postDelayed(() -> {
                                                    // JSONObject.put declares a checked JSONException,
                                                    // which Runnable.run cannot throw, so the lambda
                                                    // needs its own try.
                                                    try {
                                                        JSONObject upIn = new JSONObject()
                                                                .put("target_views", new JSONArray(new String[]{
                                                                        ComponentUtils.getComponentId(componentType, mannorContextHolder)}))
                                                                .put("animation", "up_in");
                                                        mannorMoveComponentsMethod.handle(upIn);
                                                        // The component is marked shown only inside the
                                                        // posted runnable, after its move in has been
                                                        // requested, not when the bridge call replies.
                                                        IMannorComponent mannorComponent = ComponentUtils.getMannorComponent(iLokiComponent, mannorContextHolder);
                                                        if (mannorComponent != null) {
                                                            mannorComponent.setShow(true);
                                                        }
                                                    } catch (Throwable e) {
                                                        // This runs later on the view's thread, outside the
                                                        // outer try, so a failure here reaches whatever runs
                                                        // the posted task and is not turned into a bridge
                                                        // error.
                                                        throw sneakyThrow(e);
                                                    }
                                                }, 290L);
                                            }
                                        }
                                    }
                                } else {
                                    ComponentRelation.ContainerInfo hideContainers = componentRelation.getShow2hideContainers();
                                    if (hideContainers != null) {
                                        List<String> nameList = hideContainers.getNameList();
                                        if (nameList != null) {
                                            targetViews = nameList;
                                        }
                                    }
                                    // With names ["a","b"] this builds
                                    // {"target_views":["a","b"],"animation":"left_out"}.
                                    JSONObject leftOut = new JSONObject().put("target_views", new JSONArray(targetViews))
                                            .put("animation", "left_out");
                                    mannorMoveComponentsMethod.handle(leftOut);
                                    ComponentRelation.ContainerInfo hiddenContainers = componentRelation.getShow2hideContainers();
                                    // Same per-name logging as the alpha path, done before the
                                    // component moves in.
                                    sendMannorComponentHiddenEvent(hiddenContainers != null
                                            ? hiddenContainers.getNameList() : null);
                                    IComponentView componentView2 = iLokiComponent.getComponentView();
                                    if (componentView2 != null) {
                                        View realView = componentView2.realView();
                                        if (realView != null) {
                                            // Slide the component in once the hidden containers are gone
                                            realView.postDelayed(() -> {
                                                try {
                                                    JSONObject rightIn = new JSONObject()
                                                            .put("target_views", new JSONArray(new String[]{
                                                                    ComponentUtils.getComponentId(componentType, mannorContextHolder)}))
                                                            .put("animation", "right_in");
                                                    mannorMoveComponentsMethod.handle(rightIn);
                                                    IMannorComponent mannorComponent = ComponentUtils.getMannorComponent(iLokiComponent, mannorContextHolder);
                                                    if (mannorComponent != null) {
                                                        mannorComponent.setShow(true);
                                                    }
                                                } catch (Throwable e) {
                                                    throw sneakyThrow(e);
                                                }
                                            }, 200L);
                                        }
                                    }
                                }
                                // The reply is sent as soon as show2hideContainers exists, before
                                // the posted move runs and whatever the animation type, so success
                                // does not mean the component is already visible.
                                iLokiReturn.onSuccess("success");
                            }
                        }
                    }
                }
            }
        } catch (Throwable e) {
            // The exception is rethrown unchanged, including JSONException, so callers see the
            // original throwable type.
            throw sneakyThrow(e);
        }
    }

    /**
     * Same show flow, keyed directly by the component type and not started by a bridge call.
     * Nothing is replied, the delayed step is posted on the anchor view for the type, and the component
     * is never marked shown.
     */
    public final void handle(String componentType) {
        try {
            // Same empty default as the bridge overload, so a null name list gives an empty target
            // array.
            List<String> targetViews = Collections.emptyList();
            MannorContextProviderFactory contextProviderFactory = getContextProviderFactory();
            if (contextProviderFactory != null) {
                final MannorContextHolder mannorContextHolder = contextProviderFactory.provideInstance(MannorContextHolder.class);
                if (mannorContextHolder != null) {
                    // An unknown componentType finds no relation, so nothing is hidden or logged.
                    ComponentRelation componentRelation = mannorContextHolder.getComponentRelationMap().get(componentType);
                    if (componentRelation != null) {
                        ComponentRelation.ContainerInfo show2hideContainers = componentRelation.getShow2hideContainers();
                        if (show2hideContainers != null) {
                            int animationType = show2hideContainers.getAnimationType();
                            final MannorMoveComponentsMethod mannorMoveComponentsMethod = new MannorMoveComponentsMethod();
                            // As in the bridge overload, the shared helper gets the host bridge's
                            // context data before any command is sent.
                            mannorMoveComponentsMethod.setContextData(mannorContextHolder.getHostBridge().getBridgeContextData());
                            // Same dispatch as the bridge overload: 1 is left_out then right_in, 2
                            // is alpha_out then up_in, other values do nothing.
                            if (animationType != 1) {
                                if (animationType == 2) {
                                    ComponentRelation.ContainerInfo hideContainers = componentRelation.getShow2hideContainers();
                                    if (hideContainers != null) {
                                        List<String> nameList = hideContainers.getNameList();
                                        if (nameList != null) {
                                            targetViews = nameList;
                                        }
                                    }
                                    JSONObject alphaOut = new JSONObject().put("target_views", new JSONArray(targetViews))
                                            .put("animation", "alpha_out");
                                    // With names ["a","b"] the command is
                                    // {"target_views":["a","b"],"animation":"alpha_out"}.
                                    mannorMoveComponentsMethod.handle(alphaOut);
                                    ComponentRelation.ContainerInfo hiddenContainers = componentRelation.getShow2hideContainers();
                                    sendMannorComponentHiddenEvent(hiddenContainers != null
                                            ? hiddenContainers.getNameList() : null);
                                    // With no bridge component here, the view to post on comes
                                    // from the anchor view provider, keyed by the same
                                    // componentType.
                                    ILayoutAnchorViewProvider anchorViewProvider = mannorContextHolder.getAnchorViewProvider();
                                    if (anchorViewProvider != null) {
                                        View anchorView = anchorViewProvider.getView(componentType);
                                        if (anchorView != null) {
                                            // Only the up_in command is sent here; no
                                            // IMannorComponent is looked up, which is why the
                                            // javadoc notes the component is not marked shown.
                                            anchorView.postDelayed(() -> {
                                                try {
                                                    JSONObject upIn = new JSONObject()
                                                            .put("target_views", new JSONArray(new String[]{
                                                                    ComponentUtils.getComponentId(componentType, mannorContextHolder)}))
                                                            .put("animation", "up_in");
                                                    mannorMoveComponentsMethod.handle(upIn);
                                                } catch (Throwable e) {
                                                    throw sneakyThrow(e);
                                                }
                                            }, 290L);
                                        }
                                    }
                                }
                            } else {
                                ComponentRelation.ContainerInfo hideContainers = componentRelation.getShow2hideContainers();
                                if (hideContainers != null) {
                                    List<String> nameList = hideContainers.getNameList();
                                    if (nameList != null) {
                                        targetViews = nameList;
                                    }
                                }
                                // With names ["a","b"] the command is
                                // {"target_views":["a","b"],"animation":"left_out"}.
                                JSONObject leftOut = new JSONObject().put("target_views", new JSONArray(targetViews))
                                        .put("animation", "left_out");
                                mannorMoveComponentsMethod.handle(leftOut);
                                ComponentRelation.ContainerInfo hiddenContainers = componentRelation.getShow2hideContainers();
                                sendMannorComponentHiddenEvent(hiddenContainers != null
                                        ? hiddenContainers.getNameList() : null);
                                ILayoutAnchorViewProvider anchorViewProvider2 = mannorContextHolder.getAnchorViewProvider();
                                if (anchorViewProvider2 != null) {
                                    // With no provider or no anchor view for this type, the
                                    // containers are hidden and logged but the component is never
                                    // moved in.
                                    View anchorView = anchorViewProvider2.getView(componentType);
                                    if (anchorView != null) {
                                        anchorView.postDelayed(() -> {
                                            try {
                                                // The target is the single id from getComponentId
                                                // for this type, as in the up_in path.
                                                JSONObject rightIn = new JSONObject()
                                                        .put("target_views", new JSONArray(new String[]{
                                                                ComponentUtils.getComponentId(componentType, mannorContextHolder)}))
                                                        .put("animation", "right_in");
                                                mannorMoveComponentsMethod.handle(rightIn);
                                            } catch (Throwable e) {
                                                throw sneakyThrow(e);
                                            }
                                        }, 200L);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Logs one mannor_component_hidden event per name, e.g. ["a","b"] gives two events with
     * {"name":"a"} and {"name":"b"}.
     */
    private final void sendMannorComponentHiddenEvent(List<String> list) {
        try {
            if (list != null) {
                for (String name : list) {
                    // The log dependency is read again on each pass; when it is null that name is
                    // skipped without error.
                    IAppLogDepend applogDepend = BaseRuntime.INSTANCE.getApplogDepend();
                    if (applogDepend != null) {
                        applogDepend.onEventV3Json("mannor_component_hidden", new JSONObject().put("name", name));
                    }
                }
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Empty holder type with a private constructor; its only instance is the static Companion
     * field.
     */
    public static final class Companion {
        private Companion() {}
    }
}
