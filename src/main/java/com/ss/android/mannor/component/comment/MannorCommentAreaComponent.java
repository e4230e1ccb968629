/*
 * Adapts a comment-area entry to the component interface by holding a type key and a shown flag.
 * Both its data and its lifecycle are looked up by that key in the shared MannorContextHolder.
 * getComponentView builds a MannorCommentAreaView only when data exists for the type, and destroy
 * forwards to the registered lifecycle. Every other interface method defers to the interface's
 * default behavior with this instance.
 */
package com.ss.android.mannor.component.comment;

import com.ss.android.mannor.api.component.IMannorComponent;
import com.ss.android.mannor.api.component.IMannorComponentView;
import com.ss.android.mannor.api.lifecycle.IMannorComponentLifeCycle;
import com.ss.android.mannor.base.MannorContextHolder;
import com.ss.android.mannor_data.model.ComponentData;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import java.util.Map;

public final class MannorCommentAreaComponent implements IMannorComponent {
    private final MannorContextHolder mannorContextHolder;

    /**
     * The key for both the data map and the lifecycle lookup; setType redirects every later
     * lookup.
     */
    private String type;

    @Override
    public void setType(String s) {
        this.type = s;
    }

    @Override
    public String getType() {
        return this.type;
    }

    private boolean isShow;

    @Override
    public void setShow(boolean z) {
        this.isShow = z;
    }

    @Override
    public boolean isShow() {
        return this.isShow;
    }

    public MannorCommentAreaComponent(MannorContextHolder mannorContextHolder, String type, boolean isShow) {
        this.mannorContextHolder = mannorContextHolder;
        this.type = type;
        this.isShow = isShow;
    }

    @Override
    public IMannorComponentView getComponentView() {
        // Nothing is cached, so each call with data present builds a new view. When the holder has
        // no data under the current type, it returns null and callers must handle that.
        ComponentData data = this.mannorContextHolder.getComponentDataMap().get(getType());
        return data != null ? new MannorCommentAreaView(this.mannorContextHolder,data, getType()): null;
    }

    @Override
    public void destroy() {
        // With no lifecycle registered for the type, destroy does nothing.
        IMannorComponentLifeCycle lifeCycle = this.mannorContextHolder.getLifecycle(this.getType());
        if (lifeCycle != null) {
            lifeCycle.onDestroy(this);
        }
    }

    /**
     * This and the methods below add no behavior and call the interface's DefaultImpls explicitly,
     * passing this instance.
     */
    @Override
    public void checkHasShowOnce(Function2<? super Boolean, ? super String, Unit> resultCallback) {
        IMannorComponent.DefaultImpls.checkHasShowOnce(this, resultCallback);
    }

    @Override
    public boolean isRendered() {
        return IMannorComponent.DefaultImpls.isRendered(this);
    }

    @Override
    public boolean isToMe(Integer integer) {
        return IMannorComponent.DefaultImpls.isToMe(this, integer);
    }

    @Override
    public boolean isToMe(String s) {
        return IMannorComponent.DefaultImpls.isToMe(this, s);
    }

    @Override
    public boolean isType(String s) {
        return IMannorComponent.DefaultImpls.isType(this, s);
    }

    @Override
    public void postRender() {
        IMannorComponent.DefaultImpls.postRender(this);
    }

    @Override
    public void refreshLayout() {
        IMannorComponent.DefaultImpls.refreshLayout(this);
    }

    @Override
    public void render() {
        IMannorComponent.DefaultImpls.render(this);
    }

    @Override
    public void setGlobalProps(Map<String, ? extends Object> data) {
        IMannorComponent.DefaultImpls.setGlobalProps(this, data);
    }

    @Override
    public boolean shouldDelayRender() {
        return IMannorComponent.DefaultImpls.shouldDelayRender(this);
    }

    @Override
    public boolean shouldPreRender() {
        return IMannorComponent.DefaultImpls.shouldPreRender(this);
    }

    @Override
    public boolean shouldRenderImmediately() {
        return IMannorComponent.DefaultImpls.shouldRenderImmediately(this);
    }
}
