/*
 * A component that holds a type key and a visibility flag and uses the shared MannorContextHolder
 * to build its view and to report its destruction. Both getComponentView and destroy look up data
 * by the current type on every call, so a later setType changes which entries they reach. Most
 * interface methods forward to IMannorComponent.DefaultImpls; only the type, visibility, view
 * creation and destroy have their own bodies. An instance is made either directly or through the
 * mask constructor, which can force isShow to false.
 */
package com.ss.android.mannor.component.nativebutton;

import com.ss.android.mannor.api.component.IMannorComponent;
import com.ss.android.mannor.api.component.IMannorComponentView;
import com.ss.android.mannor.api.lifecycle.IMannorComponentLifeCycle;
import com.ss.android.mannor.base.MannorContextHolder;
import com.ss.android.mannor_data.model.ComponentData;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.Map;

public final class MannorNativeButtonComponent implements IMannorComponent {
    /**
     * Shared context that supplies both the lifecycle and the component data map; each lookup is
     * keyed by the current type.
     */
    private final MannorContextHolder mannorContextHolder;
    private boolean isShow;
    /**
     * Key for componentDataMap and for the lifecycle lookup; it can be changed after construction
     * through setType.
     */
    private String type;

    public MannorNativeButtonComponent(MannorContextHolder mannorContextHolder, String type, boolean isShow) {
        this.mannorContextHolder = mannorContextHolder;
        this.type = type;
        this.isShow = isShow;
    }

    /**
     * Kotlin compiles interface default bodies into static DefaultImpls methods, so each
     * forwarding override passes this in to reuse the shared behavior.
     */
    @Override // com.ss.android.mannor.api.component.IMannorComponent
    public void checkHasShowOnce(Function2<? super Boolean, ? super String, Unit> resultCallback) {
        IMannorComponent.DefaultImpls.checkHasShowOnce(this, resultCallback);
    }

    @Override // com.ss.android.mannor.api.component.IMannorComponent
    public void destroy() {
        // The lifecycle is looked up fresh on each call; when none is registered for the type,
        // destroy does nothing.
        IMannorComponentLifeCycle lifecycle = this.mannorContextHolder.getLifecycle(getType());
        if (lifecycle != null) {
            lifecycle.onDestroy(this);
        }
    }

    @Override // com.ss.android.mannor.api.component.IMannorComponent
    public IMannorComponentView getComponentView() {
        // A new MannorNativeButtonView is built on every call and nothing is cached; when the map
        // has no data for the current type the result is null.
        ComponentData componentData = this.mannorContextHolder.getComponentDataMap().get(getType());
        if (componentData != null) {
            return new MannorNativeButtonView(this.mannorContextHolder, componentData, getType());
        }
        return null;
    }

    @Override // com.ss.android.mannor.api.component.IMannorComponent
    public String getType() {
        return this.type;
    }

    @Override // com.ss.android.mannor.api.component.IMannorComponent
    public boolean isRendered() {
        return IMannorComponent.DefaultImpls.isRendered(this);
    }

    @Override // com.ss.android.mannor.api.component.IMannorComponent
    public boolean isShow() {
        return this.isShow;
    }

    @Override // com.ss.android.mannor.api.component.IMannorComponent
    public boolean isToMe(Integer target) {
        return IMannorComponent.DefaultImpls.isToMe(this, target);
    }

    @Override // com.ss.android.mannor.api.component.IMannorComponent
    public boolean isType(String type) {
        return IMannorComponent.DefaultImpls.isType(this, type);
    }

    @Override // com.ss.android.mannor.api.component.IMannorComponent
    public void postRender() {
        IMannorComponent.DefaultImpls.postRender(this);
    }

    @Override // com.ss.android.mannor.api.component.IMannorComponent
    public void refreshLayout() {
        IMannorComponent.DefaultImpls.refreshLayout(this);
    }

    @Override // com.ss.android.mannor.api.component.IMannorComponent
    public void render() {
        IMannorComponent.DefaultImpls.render(this);
    }

    @Override // com.ss.android.mannor.api.component.IMannorComponent
    public void setGlobalProps(Map<String, ? extends Object> data) {
        IMannorComponent.DefaultImpls.setGlobalProps(this, data);
    }

    @Override // com.ss.android.mannor.api.component.IMannorComponent
    public void setShow(boolean isShow) {
        // This only stores the flag and triggers no render or layout here.
        this.isShow = isShow;
    }

    @Override // com.ss.android.mannor.api.component.IMannorComponent
    public void setType(String type) {
        // Later calls to destroy and getComponentView use the new key, so they may find a
        // different lifecycle and different data.
        this.type = type;
    }

    @Override // com.ss.android.mannor.api.component.IMannorComponent
    public boolean shouldDelayRender() {
        return IMannorComponent.DefaultImpls.shouldDelayRender(this);
    }

    @Override // com.ss.android.mannor.api.component.IMannorComponent
    public boolean shouldPreRender() {
        return IMannorComponent.DefaultImpls.shouldPreRender(this);
    }

    @Override // com.ss.android.mannor.api.component.IMannorComponent
    public boolean shouldRenderImmediately() {
        return IMannorComponent.DefaultImpls.shouldRenderImmediately(this);
    }

    // Default-argument constructor: isShow falls back to false when bit 4 of the mask is set
    public MannorNativeButtonComponent(MannorContextHolder mannorContextHolder, String type, boolean isShow, int mask, DefaultConstructorMarker marker) {
        // Example: mask 4 with isShow true gives false, while mask 0 keeps the isShow that was
        // passed in.
        this(mannorContextHolder, type, (mask & 4) != 0 ? false : isShow);
    }

    @Override // com.ss.android.mannor.api.component.IMannorComponent
    public boolean isToMe(String target) {
        return IMannorComponent.DefaultImpls.isToMe(this, target);
    }
}
