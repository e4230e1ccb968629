/*
 * Supplies an IPageService that does nothing. Every callback body is empty, every boolean query
 * answers false and getPageData answers null, so callers get no interception, no reporting and a
 * task tab reported as hidden. The one exception is getTaskTabFragment, which still hands back a
 * fragment object.
 */
package com.fenrivel.novel.feature.ug.luckycat.service

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.fenrivel.baselib.base.AbsFragment
import com.fenrivel.baselib.report.PageRecorder
import org.json.JSONObject
import pageservice.IPageService

internal class DefaultPageService : IPageService {
    override fun isTaskTabVisible(): Boolean = false
    override fun getPageData(): Any? = null
    /**
     * Ignores the saved bundle, so nothing is restored.
     */
    override fun restorePageState(data: Bundle) {}
    override fun isBackIntercepted(activity: Activity?): Boolean = false
    override fun isFragmentIntercepted(fragment: Fragment?): Boolean = false
    /**
     * Returns false without calling onCloseClickListener, so the listener never fires from here.
     */
    override fun handleCloseClick(activity: FragmentActivity?, onCloseClickListener: Function0<*>): Boolean = false
    override fun onPageAttach(activity: FragmentActivity?) {}
    override fun onPageDestroy(activity: FragmentActivity?) {}
    override fun onPageReset() {}
    /**
     * Builds a new anonymous fragment on every call rather than returning null; its
     * onCreateContent returns no view, so the fragment shows nothing.
     */
    override fun getTaskTabFragment(): AbsFragment? = object : AbsFragment() {
        override fun onCreateContent(
            inflater: LayoutInflater,
            group: ViewGroup?,
            bundle: Bundle?
        ): View? = null
    }

    override fun onPageEvent(eventId: Int, activity: Activity) {}
    override fun reportPageEvent(activity: Activity?, eventName: String?, params: HashMap<String, String>?) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle?) {}
    override fun recordPage(context: Context?, recorder: PageRecorder?, pageType: String?) {}
    override fun initPageService(context: Context?) {}
    override fun sendAppWidgetAddEvent(params: JSONObject) {}
    override fun sendAutoAnchoredEvent(eventName: String, params: JSONObject) {}
    override fun trackPageParams(context: Context?, params: Map<*, *>?) {}
}
