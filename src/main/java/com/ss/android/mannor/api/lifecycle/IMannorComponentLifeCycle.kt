package com.ss.android.mannor.api.lifecycle

import com.ss.android.mannor.api.component.IMannorComponent
import org.json.JSONObject

/**
 * 描述 Mannor 生命周期监听器
 **/
interface IMannorComponentLifeCycle {

    /**
     * mannor component 初始化
     *
     * @param mannorComponent mannor component
     */
    fun onInit(mannorComponent: IMannorComponent) {}

    /**
     * mannor view 组件创建
     *
     * @param mannorComponent mannor component
     * @param extra 额外数据
     */
    fun onStartLoad(mannorComponent: IMannorComponent, extra: JSONObject = JSONObject()) {}

    /**
     * mannor view 组件渲染完毕
     *
     * @param mannorComponent mannor component
     */
    fun onRenderSuccess(mannorComponent: IMannorComponent) {}

    /**
     * mannor view 加载成功
     *
     * @param mannorComponent mannor component
     * @param extra 额外数据
     */
    fun onLoadSuccess(mannorComponent: IMannorComponent, extra: JSONObject = JSONObject()) {}

    /**
     * 运行时准备完成
     */
    fun onRuntimeReady(mannorComponent: IMannorComponent) {}

    /**
     * mannor view 组件展示
     *
     * @param mannorComponent mannor component
     * @param extra 额外数据
     */
    fun onShow(mannorComponent: IMannorComponent, extra: JSONObject = JSONObject()) {}

    /**
     * mannor view 组件被点击
     *
     * @param mannorComponent mannor component
     * @param clickPosition 点击区域
     * @param extra 额外数据
     */
    fun onClick(mannorComponent: IMannorComponent, clickPosition: String, extra: JSONObject = JSONObject()) {}

    /**
     * mannor view 组件关闭
     *
     * @param mannorComponent mannor component
     */
    fun onClose(mannorComponent: IMannorComponent) {}

    /**
     * mannor view 组件销毁
     *
     * @param mannorComponent mannor component
     */
    fun onDestroy(mannorComponent: IMannorComponent) {}

    /**
     * mannor view 组件降级
     *
     * @param mannorComponent mannor component
     * @param code 错误码
     * @param subCode 子错误码
     * @param message 错误信息
     * @param extra 额外数据
     */
    fun onDowngrade(
        mannorComponent: IMannorComponent,
        code: Int,
        subCode: Int,
        message: String?,
        extra: JSONObject = JSONObject()
    ) {}
}
