/*
 * Declares the chatbot config service: a privacy settings item and a login hint chosen by entry
 * point. Companion resolves the implementation once through ServiceLocator and, if none is
 * registered, substitutes one whose two methods return null, so fallbackImpl itself is never null.
 */
package com.fenrivel.novel.config;

import android.content.Context;
import android.text.SpannableString;

import com.bytedance.news.common.service.manager.IService;

import common.novel.app.ui.settings.page.item.PrivacyItem;
import services.ServiceLocator;

/**
 * ai chat bot config
 */
public interface IChatBotConfig extends IService {
  PrivacyItem getChatbotPrivacyItem(Context context);

  SpannableString getLoginHint(Context context, String enterFrom);

  final class Companion {

    public static final Companion INSTANCE = new Companion();

    public static final IChatBotConfig fallbackImpl;

    static {

      // Runs once, when Companion is first initialized.
      IChatBotConfig impl = (IChatBotConfig) ServiceLocator.getService(IChatBotConfig.class);

      if (impl == null) {
        // no registered implementation: use one that returns nothing
        impl = new IChatBotConfig() {
          @Override
          public PrivacyItem getChatbotPrivacyItem(Context context) {
            return null;
          }

          @Override
          public SpannableString getLoginHint(Context context, String enterFrom) {
            return null;
          }
        };
      }

      // Callers of fallbackImpl must still handle null results when the empty implementation is
      // the one in use.
      fallbackImpl = impl;
    }
  }

  Companion COMPANION = Companion.INSTANCE;
}
