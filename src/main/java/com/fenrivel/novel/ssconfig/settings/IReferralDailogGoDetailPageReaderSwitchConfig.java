/*
 * Declares getModel for the setting whose storage key,
 * "referral_dailog_go_detail_page_reader_switch", the $$Impl class reads and writes.
 */
package com.fenrivel.novel.ssconfig.settings;

import b.a.b0.a.b.f.g.a;
import b.d0.b.v0.u.m8;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@a(storageKey = "referral_dailog_go_detail_page_reader_switch")
public interface IReferralDailogGoDetailPageReaderSwitchConfig extends ISettings {
    m8 getModel();


}
