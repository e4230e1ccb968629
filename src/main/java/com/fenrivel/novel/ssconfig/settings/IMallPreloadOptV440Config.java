/*
 * Declares the accessor for the mall_preload_opt_v440 setting, returned as a c6 model.
 */
package com.fenrivel.novel.ssconfig.settings;

import b.a.b0.a.b.f.g.a;
import b.d0.b.v0.u.c6;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@a(storageKey = "mall_preload_opt_v440")
public interface IMallPreloadOptV440Config extends ISettings{

    c6 getModel();

}
