/*
 * Sets up the AndInflater layout library at app start when its config is enabled. Config values
 * are copied into an e_2.a builder, and the thread count is clamped. InflateMonitor and
 * InflateListener are wired into static hooks. An e_2 is built and stored with the application in
 * t.a's statics. Then t.a.q0 is called, and a new c may be handed to an execute call.
 */
package com.fenrivel.novel.launch.inittasks;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import app.shared.novel.config.model.AndInflaterConfig;
import b.l.b.a;
import b.l.b.c;
import b.l.b.d;
import b.l.b.e_2;

import com.bytedance.baselib.R;
import com.fenrivel.baselib.sync.basetask.AbsInitTask;

/**
 * 初始化 AndInflater 并注册加载监控
 */
public final class AndInflaterInitializer extends AbsInitTask {

    @Override
    public void init(Application application) {
        if (AndInflaterConfig.Companion.getConfig().getEnable()) {
            e_2.a nitaConfigBuilder = new e_2.a();
            AndInflaterConfig config = AndInflaterConfig.Companion.getConfig();
            InflateMonitor nitaInflateMonitor = new InflateMonitor();
            nitaConfigBuilder.f = config.getAsyncInflate();
            a.b_5 = nitaConfigBuilder.d = config.getCacheEnable();
            nitaConfigBuilder.e = config.getPreloadEnable();
            int threadCount = config.getThreadCount();
            nitaConfigBuilder.b = threadCount;
            // A thread count outside 1 to 8 falls back to 1, and SDK 24 through 27 force 1 anyway.
            // For example, 12 becomes 1, and 4 stays 4 on SDK 30 but becomes 1 on SDK 26.
            if (threadCount < 1 || threadCount > 8) {
                nitaConfigBuilder.b = 1;
            }
            int sdkInt = Build.VERSION.SDK_INT;
            if (24 <= sdkInt && sdkInt <= 27) {
                nitaConfigBuilder.b = 1;
            }
            nitaConfigBuilder.g = config.getFallbackEnable();
            nitaConfigBuilder.h = b.a.j.a.e.a.a(application);
            nitaConfigBuilder.c = R.style.AppTheme;
            nitaConfigBuilder.a = nitaInflateMonitor;

            a.a_4 = new d(nitaConfigBuilder, nitaInflateMonitor);
            b.a.c0.a.b_5 = nitaInflateMonitor;
            a.a_4 = new InflateListener();

            // All builder fields are assigned above, before the builder is passed here.
            e_2 nitaConfig = new e_2(nitaConfigBuilder);
            t.a.a_4 = application;
            t.a.b_5 = nitaConfig;
            Context context = t.a.a_4;
            b.a.c0.a.a = context;
            t.a.c_3 = nitaConfig.h;
            t.a.q0(null, 2131559029);
            Log.d("kestrel", "preloadBoot");
            // Reads back the config stored two lines earlier, so this check depends on that
            // assignment. execute runs only when the config's d and e fields are both true.
            e_2 currentConfig = t.a.b_5;
            if (currentConfig != null && currentConfig.d && currentConfig.e) {
                b.a.c0.g.a.f.c().execute(new c());
            }
        }
    }
}
