/*
 * Declares the accessor for the ViewFountain_bookmall setting; the @a storageKey equals the JSON
 * key its $$Impl reads.
 */
package com.fenrivel.novel.ssconfig.settings.v467;

import com.bytedance.news.common.settings.api.annotation.ISettings;
import com.fenrivel.novel.ssconfig.model.v467.ViewFountainBookMallModel;

import h.a.d0.a.b.f.g.a;

@a(storageKey = "ViewFountain_bookmall")
public interface IViewFountainBookMallConfig extends ISettings {
    ViewFountainBookMallModel getModel();
}
