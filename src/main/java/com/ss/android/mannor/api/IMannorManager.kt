/*
 * Declares what a manager exposes to the host. It finds components by package key, or returns the
 * default one, and looks up a state view model by its State class. It can prerender or render, and
 * it sends named events either to components or to the container. It also takes the lifecycle
 * callbacks that the host forwards: visibility, selection, bind and unbind, destroy and release.
 * Event params default to null, so an event can be sent with no payload.
 */
package com.ss.android.mannor.api

import com.ss.android.mannor.api.bridgecontext.MannorContextProviderFactory
import com.ss.android.mannor.api.component.IMannorComponent
import com.ss.android.mannor.api.vm.MannorStateVM
import com.ss.android.mannor.api.vm.State
import org.json.JSONObject

/**
 * Function: 管理Mannor生命周期和API的基础接口。
 * - 每个[IMannorManager]实例负责其下[MannorPackage]的内容渲染、状态维护以及销毁；
 * - 通过对外部业务层提供onSomeEvent类的函数，来实现外部对内部状态驱动的需求；
 */
interface IMannorManager {

    /**
     * 获取默认的组件
     */
    fun getDefaultComponent():IMannorComponent

    /**
     * 获取当前状态的VM
     */
    fun <S : State, VM : MannorStateVM<S>> getStateVM(clazz: Class<S>): VM

    /**
     * 根据key获取对应的[IMannorComponent]
     * @param key [MannorPackage]对应的key
     */
    fun getComponent(key: String): IMannorComponent?

    /**
     * 预渲染默认[MannorPackage]及其[IMannorComponent]
     */
    fun prerender()


    /**
     * 渲染默认[MannorPackage]及其[IMannorComponent]
     */
    fun render()

    /**
     * 发送事件到[IMannorComponent]上
     */
    fun sendEventToComponent(eventName: String, params: JSONObject? = null)

    /**
     * 发送事件到Mannor容器上
     */
    fun sendEventToMannor(eventName: String, params: JSONObject? = null)

    /**
     * 在业务层销毁时需手动触发
     */
    fun onDestroy()

    /**
     * 释放当前所有资源
     */
    fun release()

    /**
     * 释放UI相关资源
     */
    fun releaseViews()

    /**
     * 容器变为可见时调用
     */
    fun onVisible()

    /**
     * 容器变为不可见时调用
     */
    fun onInVisible()
    /**
     * 容器被选中时调用
     */
    fun onSelect()
    /**
     * 容器取消选中时调用
     */
    fun onUnSelect()

    /**
     * 绑定到视图树时调用
     */
    fun onBind()

    /**
     * 从视图树解绑时调用
     */
    fun onUnBind()

    /**
     * 检测当前container是否已显示降级图
     */
    fun checkDowngrade(key: String, callback: ((Boolean, String?) -> Unit))

    /**
     * Answers a Boolean for the given package key right away, where checkDowngrade instead reports
     * through a callback.
     */
    fun checkShowStatus(key: String):Boolean

    /**
     * Returns the context provider factory; registerContextProviderFactory hands a factory of this
     * type to a caller's block.
     */
    fun getContextProviderFactory(): MannorContextProviderFactory

    /**
     * The caller does not pass a factory in; its block receives a MannorContextProviderFactory to
     * act on.
     */
    fun registerContextProviderFactory(block: (MannorContextProviderFactory)-> Unit)


}
