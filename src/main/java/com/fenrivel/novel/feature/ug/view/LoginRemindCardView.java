/*
 * Card that prompts a logged-out reader to sign in. ShowPolicy.shouldShow decides eligibility from
 * login state, reading time, account age and a per-day show cap. recordShow reports a show event
 * and updates the same two KeyValueStore keys that the cap reads. While attached, a broadcast
 * receiver closes the card through the callback when the login action arrives. Settings come
 * lazily from SettingsProvider through settingsHolder.
 */
package com.fenrivel.novel.feature.ug.view;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.fenrivel.baselib.broadcast.AbsBroadcastReceiver;
import com.fenrivel.novel.feature.bookreader.INovelReader;
import com.fenrivel.novel.feature.ug.R$id;

import e.books.reading.apps.ug.R;

import kotlin.Lazy;
import kotlin.jvm.internal.DefaultConstructorMarker;

import lib.extensions.android.common.kit.util.ContextUtils;
import lib.novel.app.account.AccountManager;
import lib.novel.app.config.settings.luckycat.LuckyCatSettings;
import lib.novel.app.growth.task.card.RewardCardView;
import lib.novel.app.growth.task.model.LoginCardData;
import lib.novel.app.growth.task.reading.ReadingTimeRecorder;
import lib.novel.app.growth.task.store.KeyValueStore;
import lib.novel.app.growth.task.ui.callback.RewardCallback;
import lib.novel.app.service.ReaderTheme;
import lib.novel.base.log.Logger2;
import lib.novel.base.region.RegionInfo;
import lib.novel.base.report.EventReporter;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import support.runtime.RuntimeHelpers;

public final class LoginRemindCardView extends FrameLayout implements RewardCardView {
    public static final ShowPolicy COMPANION = new ShowPolicy(null);
    /**
     * Filled in the static block at the end of the class; the first getValue runs
     * SettingsProvider.
     */
    public static final Lazy settingsHolder;
    public RewardCallback callback;
    /**
     * Only read by applyStyle for the description, so it must be set before applyStyle for the
     * description line to appear.
     */
    public LoginCardData cardData;

    public static final class ShowPolicy {

        public ShowPolicy(DefaultConstructorMarker marker) {
        }

        public final LuckyCatSettings getSettings() {
            Lazy holder = settingsHolder;
            ShowPolicy showPolicy = COMPANION;
            return (LuckyCatSettings) holder.getValue();
        }

        /**
         * Passing -1 means no cached value, so reading time is fetched fresh. Example: a
         * 600-second setting gives a 600000 ms threshold, so 300000 ms of reading returns false.
         */
        public final boolean shouldShow(final long readingTimeInCache) {
            AccountManager accountManager = AccountManager.INSTANCE;
            if (AccountManager.getUserInfo().isLogin()) {
                return false;
            }

            long readingTime = readingTimeInCache == -1 ? ReadingTimeRecorder.getReadingTime(true) : readingTimeInCache;
            long threshold = getSettings().getReadingTimeSeconds() * 1000L;
            if (readingTime < threshold) {
                Logger2.debug("LoginRemindCardView", "readingTime not satisfy");
                return false;
            }

            // -1 disables the account-age limit. Creation time is stored in seconds, hence the
            // ×1000. Example: 7 days is 604800000 ms, so an 8-day-old account is refused.
            if (getSettings().getShowExpireDays() != -1) {
                long now = System.currentTimeMillis();
                long elapsed = now - AccountManager.getUserInfo().getCreateTime() * 1000L;
                long expireDays = getSettings().getShowExpireDays();
                TimeUnit unit = TimeUnit.DAYS;
                long showExpiredTimeDynamicFromMilli = unit.toMillis(expireDays);
                if (elapsed >= showExpiredTimeDynamicFromMilli) {
                    return false;
                }
            }

            KeyValueStore store = KeyValueStore.INSTANCE;
            // The stored count only applies if the last show was today; otherwise it counts as 0.
            // A max of 0 therefore hides the card every time.
            int times = ContextUtils.isToday(store.getLong("referral_login_remind_card_last_show_time", 0L)) ? store.getInt("referral_login_remind_card_show_times_one_day", 0) : 0;

            if (times >= getSettings().getMaxShowTimes()) {
                Logger2.debug("LoginRemindCardView", "max show times");
                return false;
            }
            return true;
        }
    }
    public HashMap viewCache;

    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            view = findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    public final AbsBroadcastReceiver loginReceiver = new AbsBroadcastReceiver() {
        @Override
        public void onAction(Context context, Intent intent, String action) {
            // The hash comparison is a quick precheck; equals decides whether this is the login
            // action.
            if ((action.hashCode() == -1428008684) && action.equals("action_mine_login_account")) {
                RewardCallback callback = LoginRemindCardView.this.callback;
                if (callback != null) {
                    callback.onClose();
                }
            }

        }
    };

    public LoginRemindCardView(Context context) {
        this(context, null, 0);
    }

    public LoginRemindCardView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public LoginRemindCardView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Logger2.debug("LoginRemindCardView", "onAttachedToWindow");
        // The receiver is registered only while attached and is released in onDetachedFromWindow.
        loginReceiver.register("action_mine_login_account");
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Logger2.debug("LoginRemindCardView", "onDetachedFromWindow");
        loginReceiver.unregister();
    }

    /**
     * Uses the same background mapping as the double reward card but does not store the theme, so
     * the caller must reapply it after cardData changes.
     */
    @Override
    public void applyStyle(int theme) {
        int backgroundRes;
        if (theme != 2) {
            if (theme != 3) {
                backgroundRes = theme != 4 ? theme != 5 ? R.drawable.bg_double_reward_card_content_1 : R.drawable.bg_double_reward_card_content_5 : R.drawable.bg_double_reward_card_content_4;
            } else {
                backgroundRes = R.drawable.bg_double_reward_card_content_2;
            }
        } else {
            backgroundRes = R.drawable.bg_double_reward_card_content_3;
        }
        ((ConstraintLayout) findCachedView(R$id.cl_root)).setBackgroundResource(backgroundRes);
        int mainTitleColor = ContextUtils.getTitleTextColor(ReaderTheme.getService(INovelReader.class).getThemeColors(), theme, 0.0f, 2, null);
        ((TextView) findCachedView(R$id.tv_main_title)).setTextColor(mainTitleColor);
        int subTitleColor = ReaderTheme.getService(INovelReader.class).getThemeColors().getTextColor(theme, theme == 5 ? 0.8f : 0.6f);
        ((TextView) findCachedView(R$id.tv_sub_title)).setTextColor(subTitleColor);

        LoginCardData loginCardData = cardData;
        if (loginCardData != null) {
            String desc = loginCardData.getDescription();
            boolean notEmpty = desc != null && desc.length() > 0;



            // An empty description becomes null, leaving tv_desc's existing text untouched.
            if (!notEmpty) {
                desc = null;
            }
            if (desc != null) {
                TextView textView = (TextView) findCachedView(R$id.tv_desc);
                Context context = getContext();

                Drawable icon = ContextCompat.getDrawable(getContext(), R.drawable.icon_toast_cash);
                if (icon != null) {
                    // The icon needs explicit 16dp bounds to be drawn inline with the text.
                    icon.setBounds(0, 0, ContextUtils.dpToPx(getContext(), 16.0f), ContextUtils.dpToPx(getContext(), 16.0f));
                }

                textView.setText(ContextUtils.buildIconText(context, desc, mainTitleColor, icon));
            }
        }

        int loginButtonTextColor = ContextUtils.getButtonTextColor(ReaderTheme.getService(INovelReader.class).getThemeColors(), theme, 0.0f, 2, null);
        ((TextView) findCachedView(R$id.tv_login)).setTextColor(loginButtonTextColor);
        // Login button background per theme: 2, 3, 4 and 5 each have their own shape, and any
        // other value falls back to the 303030 shape.
        int loginBackgroundRes = theme != 2 ? theme != 3 ? theme != 4 ? theme != 5 ? R.drawable.shape_corners_4_solid_303030 : R.drawable.shape_corners_4_solid_707070 : R.drawable.shape_corners_4_solid_35393d : R.drawable.shape_corners_4_solid_272a26 : R.drawable.shape_corners_4_solid_462e0b;
        ((TextView) findCachedView(R$id.tv_login)).setBackgroundResource(loginBackgroundRes);
    }

    @Override
    public void recordShow() {

        JSONObject params = new JSONObject();
        try {
            // Each put group sits in its own try. A failure in the first does not stop the second,
            // and in either case the event is still reported.
            params.put("type", "petty_withdraw");
        } catch (Throwable error) {
            RuntimeHelpers.createFailure(error);
        }
        String pageName = "reader";
        String eventName = "login_module_show";

        try {
            AccountManager accountManager = AccountManager.INSTANCE;
            boolean isLogin = AccountManager.getUserInfo().isLogin();
            params.put("is_login", isLogin ? 1 : 0);
            params.put("activity_name", "referral2");
            RegionInfo regionInfo = RegionInfo.INSTANCE;
            params.put("region", RegionInfo.current().getRegion());
            params.put("page_name", pageName);
        } catch (Throwable error) {
            RuntimeHelpers.createFailure(error);
        }


        EventReporter.report(eventName, params);

        long lastShowTime = System.currentTimeMillis();
        KeyValueStore store = KeyValueStore.INSTANCE;
        // Uses the same today rule as shouldShow. Example: last shown yesterday with a count of 3
        // writes 1. The timestamp here is rewritten on every show.
        int showTimes = (ContextUtils.isToday(store.getLong("referral_login_remind_card_last_show_time", 0L)) ? store.getInt("referral_login_remind_card_show_times_one_day", 0) : 0) + 1;
        SharedPreferences sharedPreferencesForStore = KeyValueStore.preferences;
        if (sharedPreferencesForStore != null) {
            SharedPreferences.Editor edit = sharedPreferencesForStore.edit();
            if (edit != null) {
                SharedPreferences.Editor putInt = edit.putInt("referral_login_remind_card_show_times_one_day", showTimes);
                if (putInt != null) {
                    SharedPreferences.Editor putLong = putInt.putLong("referral_login_remind_card_last_show_time", lastShowTime);
                    if (putLong != null) {
                        putLong.apply();
                    }
                }
            }
        }
    }

    static {
        // The lazy holder defers the settings lookup until shouldShow first reads it.
        Lazy settingsHolder2 = RuntimeHelpers.lazy(SettingsProvider.INSTANCE);
        settingsHolder = settingsHolder2;
    }
}
