/*
 * Declares the accessor for the ViewFountain_bookdetail setting; its @a storageKey matches the key
 * its $$Impl writes and parses.
 */
package com.fenrivel.novel.ssconfig.settings.v467;

import com.bytedance.news.common.settings.api.annotation.ISettings;
import com.fenrivel.novel.ssconfig.model.v467.ViewFountainBookdetailModel;

import h.a.d0.a.b.f.g.a;

@a(storageKey = "ViewFountain_bookdetail")
public interface IViewFountainBookdetailConfig extends ISettings {
    ViewFountainBookdetailModel getModel();
}
