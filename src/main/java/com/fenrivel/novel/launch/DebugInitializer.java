/*
 * In debug builds only, looks up a debug launcher class by name through reflection, reads its
 * static INSTANCE field and calls its init(Context) with the application. Any failure, such as the
 * class being absent, is printed and ignored so startup goes on.
 */
package com.fenrivel.novel.launch;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import java.lang.reflect.Method;

import shared.core.base.config.AppConfig;
import shared.core.base.startup.Initializer;

/**
 * 封装Debug代码
 */
public class DebugInitializer implements Initializer {
    @Override
    public void init(@NonNull Application application) {
        if (AppConfig.DEBUG) {
            try {
                //get the debug entrance
                Class<?> clazz = Class.forName("e.books.reading.apps.worlddebug.DebugLauncher");
                Object INSTANCE = clazz.getDeclaredField("INSTANCE").get(clazz);
                Method method = clazz.getDeclaredMethod("init", Context.class);
                method.invoke(INSTANCE, application);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
