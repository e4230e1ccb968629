/*
 * Hosts the main category fragment as a standalone landing page and reports an enter event when it
 * is created and a stay event with the time spent when it is destroyed. Both events carry the tab
 * name taken from the "enter_from" event parameters and the "enter_type" extra. When saving state
 * under a config with mode 1, it measures the fragment state entries in the saved bundle and drops
 * any entry larger than the configured size, reporting each one removed.
 */
package com.fenrivel.novel.pages.library.category;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer;
import com.fenrivel.baselib.base.AbsActivity;
import com.fenrivel.novel.ssconfig.settings.ITransactionConfig;

import e.books.reading.apps.R;

import kotlin.jvm.internal.Intrinsics;

import app.helper.outline.report.ReportHelper;
import lib.novel.base.event.EventParams;
import lib.novel.base.report.EventReporter;
import app.novel.base.report.ReportArgs;
import lib.novel.base.util.AppLogger;
import common.novel.base.util.ScreenUtils2;
import app.novel.main.settings.model.TransactionConfig;
import lib.monitor.crash.sdk.report.ErrorReporter;
import lib.novel.app.service.ServiceManager;

import java.util.LinkedHashMap;

public final class CategoryTabActivity extends AbsActivity {
    public long startTime;
    public String enterType;

    public String tabName;

    /**
     * Built in the constructor, so the same instance gets the intent extras as its arguments in
     * onCreate.
     */
    public final MainCategoryFragment mainFragment;

    public CategoryTabActivity(){
        this.mainFragment = new MainCategoryFragment(false);
        new LinkedHashMap<>();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Runs pending pre-draw listeners of the window's views when stopping, if the optimizer
        // has a context; any error from that dispatch is swallowed.
        if(EnterTransitionCrashOptimizer.getContext() != null){
            try{
                getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw();
            } catch(Throwable e){
                //ignore
            }

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        String schema = tabName;
        String enterType = this.enterType;
        // Stay time runs from the start time set in onCreate: started at 1000 ms and destroyed at
        // 6500 ms gives "5500".
        long durationMs = System.currentTimeMillis() - startTime;
        ReportArgs params = ReportHelper.newArgs("","bookStoreId");
        if(!TextUtils.isEmpty(schema)) {
            params.put("tab_name",schema);
        }
        if(!TextUtils.isEmpty(enterType)) {
            params.put("enter_type", enterType);
        }
        params.put("stay_time",String.valueOf(durationMs));
        EventReporter.onEvent("stay_category_landing_page",params);
    }

    @Override
    public boolean enableSlideBack() {
        return false;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");
        // super runs first so the bundle already holds the fragment and saved-state entries that
        // are measured below.
        super.onSaveInstanceState(outState);
        try {
            TransactionConfig transactionConfig = ServiceManager.getService(ITransactionConfig.class).getTransactionConfig();
            // A missing config falls back to a default one, whose mode decides whether any
            // trimming happens.
            if (transactionConfig == null) {
                transactionConfig = new TransactionConfig();
            }
            if (transactionConfig.getMode() == 1) {
                // android:support:fragments 大事物处理
                String str = "android:support:fragments";
                trimLargeTransaction(outState, str, transactionConfig.getMaxSizeKb());
                // The second key is trimmed only on API 24 to 28.
                if (Build.VERSION.SDK_INT >= 24 && Build.VERSION.SDK_INT <= 28) {
                    // androidx.lifecycle.BundlableSavedStateRegistry.key 大事物处理
                    trimLargeTransaction(outState, "androidx.lifecycle.BundlableSavedStateRegistry.key", transactionConfig.getMaxSizeKb());
                }
            }
        } catch (Exception e) {
            // Any failure while trimming is reported and swallowed, so saving state still
            // completes.
            ErrorReporter.reportException(e);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        ActivityAgent.onTrace("com.fenrivel.novel.pages.library.category.CategoryTabActivity", "onCreate", true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category_tab);
        ScreenUtils2.initStatusBar(this);
        ScreenUtils2.setStatusBarLight(this,true);
        Intent intent = getIntent();
        // The extra is set on the intent before its extras are copied into the fragment's
        // arguments, so the fragment sees it.
        intent.putExtra("show_type", "landing_page");
        mainFragment.setArguments(getIntent().getExtras());
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        Intrinsics.checkNotNullExpressionValue(transaction, "fragmentManager.beginTransaction()");
        // Adds the fragment only when the container is empty, so a restored fragment is not added
        // twice after recreation.
        if (supportFragmentManager.findFragmentById(R.id.fl_container) == null) {
            transaction.add(R.id.fl_container, mainFragment);
            transaction.commit();
        }

        startTime = System.currentTimeMillis();
        enterType = getIntent().getStringExtra("enter_type");

        Intent intent2 = getIntent();
        Object params = intent2.getSerializableExtra("enter_from");
        String enterFrom = null;
        // Only EventParams are read; any other value leaves the tab name null, and the enter event
        // then omits tab_name.
        if (params instanceof EventParams) {
            ReportArgs paramsCopy = new ReportArgs();
            paramsCopy.putAll(((EventParams) params).paramMap);
            enterFrom = paramsCopy.getString("tab_name", null);
        }
        tabName = enterFrom;
        String schema = enterFrom;
        String enterType = this.enterType;
        ReportArgs params1 = ReportHelper.newArgs("", "bookStoreId");

        if(!TextUtils.isEmpty(schema)) {
            params1.put("tab_name",schema);
        }
        // Unlike tab_name, enter_type is put even when it is null or empty.
        params1.put("enter_type", enterType);
        EventReporter.onEvent("enter_category_landing_page",params1);
        ActivityAgent.onTrace("com.fenrivel.novel.pages.library.category.CategoryTabActivity", "onCreate", false);
    }

    /**
     * Writes the value to a temporary Parcel and takes the write position as its size in bytes;
     * the limit is maxSize kilobytes. For example, maxSize 300 gives 307200 bytes, so a
     * 400000-byte entry is removed and reported. The measured size is returned whether or not the
     * entry was removed.
     */
    public final int trimLargeTransaction(Bundle bundle, String key, int maxSize) {

        Object transactionData = bundle.get(key);
        Parcel parcel = Parcel.obtain();
        Intrinsics.checkNotNullExpressionValue(parcel, "obtain()");
        parcel.writeValue(transactionData);
        int length = parcel.dataPosition();
        parcel.recycle();
        int MAX_SIZE = maxSize * 1024;
        if (length > MAX_SIZE) {
            bundle.remove(key);
            ErrorReporter.reportMessage("delete large transaction with key:" + key + " ,size:" + length + ",config maxsize:" + MAX_SIZE);
            AppLogger.i("CategoryTabActivity", "delete large transaction with key:" + key + " ,size:" + length + ",config maxsize:" + MAX_SIZE);
        }
        return length;
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.fenrivel.novel.pages.library.category.CategoryTabActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.fenrivel.novel.pages.library.category.CategoryTabActivity", "onResume", false);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.fenrivel.novel.pages.library.category.CategoryTabActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.fenrivel.novel.pages.library.category.CategoryTabActivity", "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean z) {
        ActivityAgent.onTrace("com.fenrivel.novel.pages.library.category.CategoryTabActivity", "onWindowFocusChanged",
                true);
        super.onWindowFocusChanged(z);
    }
}
