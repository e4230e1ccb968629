/*
 * Supplies the mask component's view from ComponentData found in the shared MannorContextHolder
 * under this component's type key. The template model is decoded from the data's raw string with a
 * TemplateData type token on first use and stored back on the ComponentData for later calls. A
 * LandingMaskComponentView is returned only when that model's native card type is 2; otherwise the
 * result is null. destroy forwards to the lifecycle registered for the type, and the other
 * interface methods use the interface's default behavior.
 */
package com.ss.android.mannor.component.mask;

import com.google.gson.Gson;
import com.ss.android.mannor.api.component.IMannorComponent;
import com.ss.android.mannor.api.component.IMannorComponentView;
import com.ss.android.mannor.api.lifecycle.IMannorComponentLifeCycle;
import com.ss.android.mannor.base.MannorContextHolder;
import com.ss.android.mannor_data.model.ComponentData;
import com.ss.android.mannor_data.model.styletemplatemodel.IData;
import com.ss.android.mannor_data.model.styletemplatemodel.TemplateData;

import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.common.base.util.BookMallAnimUtils;

import java.util.Map;

public final class MannorMaskComponent implements IMannorComponent {
    private final MannorContextHolder mannorContextHolder;

    /**
     * The key for both the data map and the lifecycle lookup, so setType changes which data later
     * calls see.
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

    public MannorMaskComponent(MannorContextHolder mannorContextHolder, String type, boolean isShow) {
        this.mannorContextHolder = mannorContextHolder;
        this.type = type;
        this.isShow = isShow;
    }

    /**
     * Each call either returns a new view or null, and may leave a decoded model on the
     * ComponentData as a side effect.
     */
    @Override
    public IMannorComponentView getComponentView() {
        ComponentData data = this.mannorContextHolder.getComponentDataMap().get(getType());
        LandingMaskComponentView view = null;

        if (data != null) {
            IData dataModel;
            // A cached model that is not a TemplateData becomes null, so no view is built.
            if (data.getDataModel() != null) {
                Object cached = data.getDataModel();
                dataModel = cached instanceof TemplateData ? (TemplateData) cached : null;
            } else {
                // 首次使用时解析 json 并缓存到 data 中，解析失败时为 null
                Object decoded;
                try {
                    decoded = (IData) new Gson().e(data.getData(),
                            new MannorMaskComponent$getComponentView$$inlined$getDecodedDataModel$1().getType());
                } catch (Throwable e) {
                    // Any throwable is passed to createFailure, and the next line maps a
                    // Result.Failure value to null.
                    decoded = BookMallAnimUtils.createFailure(e);
                }
                dataModel = decoded instanceof Result.Failure ? null : (IData) decoded;
                // A failed decode stores null, so the next call finds no cached model and decodes
                // again.
                data.setDataModel(dataModel);
            }
            TemplateData templateData = (TemplateData) dataModel;
            // A null model counts as type 0; only type 2 produces a view.
            if ((templateData != null ? templateData.getNativeCardType() : 0) == 2) {
                view = new LandingMaskComponentView(this.mannorContextHolder, data, getType());
            }
        }
        return view;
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
