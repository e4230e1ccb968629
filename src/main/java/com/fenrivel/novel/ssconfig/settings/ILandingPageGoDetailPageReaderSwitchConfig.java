/*
 * Declares the accessor for the landing_page_go_detail_page_reader_switch setting, returned as a
 * j5 model.
 */
package com.fenrivel.novel.ssconfig.settings;

import b.a.b0.a.b.f.g.a;
import b.d0.b.v0.u.j5;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@a(storageKey = "landing_page_go_detail_page_reader_switch")
public interface ILandingPageGoDetailPageReaderSwitchConfig extends ISettings{

    j5 getModel();

}
