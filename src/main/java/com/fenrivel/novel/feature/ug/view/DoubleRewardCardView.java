/*
 * Shows a reward card comparing the coins earned today from completed reading tasks against a
 * target taken from a task's JSON extra, and counts how often the card is shown each day in
 * preferences. While attached, the card is registered on the message bus. Task-list and task-done
 * events re-fetch the task "newbie_7day_change_coins" and either rebind it through bindData or,
 * for list updates, close the card through the callback. applyStyle stores the theme in stage, and
 * bindData reapplies that stored theme before filling in text, so a theme set earlier survives
 * rebinds.
 */
package com.fenrivel.novel.feature.ug.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.ss.android.messagebus.BusProvider;
import com.ss.android.messagebus.Subscriber;
import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.feature.bookreader.INovelReader;
import com.fenrivel.novel.feature.ug.PolarisTaskMgr;
import com.fenrivel.novel.feature.ug.R$id;
import com.fenrivel.novel.feature.ug.luckycat.lite.ILuckyCatLiteService;

import e.books.reading.apps.ug.R;

import io.reactivex.functions.Consumer;

import kotlin.Result;

import lib.extensions.android.common.kit.util.ContextUtils;
import lib.novel.app.growth.task.TaskType;
import lib.novel.app.growth.task.card.RewardCardView;
import lib.novel.app.growth.task.event.TaskDoneEvent;
import lib.novel.app.growth.task.event.TaskListEvent;
import lib.novel.app.growth.task.model.RewardTask;
import lib.novel.app.growth.task.store.RewardStore;
import lib.novel.app.growth.task.ui.callback.RewardCallback;
import lib.novel.app.service.ReaderTheme;
import lib.novel.base.log.Logger2;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import support.runtime.RuntimeHelpers;

public final class DoubleRewardCardView extends FrameLayout implements RewardCardView {
    public static final DoubleRewardCardView EMPTY = null;
    /**
     * Lazily created map from view id to view. A lookup that found nothing stores null, which
     * reads back as absent, so that id is searched again on the next call.
     */
    public HashMap viewCache;

    public DoubleRewardCardView(Context context) {
        this(context, null, 0);
    }

    public DoubleRewardCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DoubleRewardCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Memoises findViewById per id so the many repeated lookups in bindData and applyStyle walk
     * the hierarchy only once per id.
     */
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

    /**
     * Store of daily show counts written by recordShow. It is built during class initialisation,
     * so the application instance must already exist when this class is first loaded.
     */
    public static final SharedPreferences preferences = ContextUtils.getPrivatePreferences(BaseApplication.getInstance(), "key_coin_config");

    /**
     * Fills the card from a task. The extra is expected to look like
     * {"banner":{"name":…,"desc":…,"reward_after":…}}; a missing key gives an empty string from
     * optString.
     */
    @SuppressLint({"CheckResult"})
    public final void bindData(RewardTask doubleRewardTask) {
        // Reapplies the last theme first, so colours and backgrounds are in place before text is
        // set.
        applyStyle(this.stage);
        ImageView imageView = (ImageView) findCachedView(R$id.iv_content_background);
        // The texture stays hidden (8 is View.GONE) until the content area has a real size to
        // copy.
        imageView.setVisibility(8);
        ((ConstraintLayout) findCachedView(R$id.cl_content)).addOnLayoutChangeListener(new OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                ConstraintLayout constraintLayout = (ConstraintLayout) findCachedView(R$id.cl_content);
                // The listener removes itself so the texture is sized once per layout pass that
                // follows this bind; each bindData call adds a fresh listener.
                constraintLayout.removeOnLayoutChangeListener(this);
                ImageView imageView = (ImageView) findCachedView(R$id.iv_content_background);
                imageView.setVisibility(0);
                ImageView imageView2 = (ImageView) findCachedView(R$id.iv_content_background);
                ViewGroup.LayoutParams layoutParams = imageView2.getLayoutParams();
                ConstraintLayout constraintLayout2 = (ConstraintLayout) findCachedView(R$id.cl_content);
                // Copies the content area's laid-out width and height onto the texture, so the
                // texture image covers exactly that area.
                layoutParams.width = constraintLayout2.getWidth();
                ConstraintLayout constraintLayout3 = (ConstraintLayout) findCachedView(R$id.cl_content);
                layoutParams.height = constraintLayout3.getHeight();
                ImageView imageView3 = (ImageView) findCachedView(R$id.iv_content_background);
                imageView3.setLayoutParams(layoutParams);
                ((ImageView) findCachedView(R$id.iv_content_background)).setImageResource(R.drawable.img_double_reward_card_texture);
            }
        });
        // Null or empty extra gives null. Malformed JSON is caught, turned into a failure value,
        // and then mapped to null below, so all three banner texts stay null.
        Object parsed;
        try {
            CharSequence extraText = doubleRewardTask.getExtra();
            if (extraText == null || extraText.length() == 0) {
                parsed = null;
            } else {
                String extra = doubleRewardTask.getExtra();
                JSONObject json = new JSONObject(extra);
                parsed = json;
            }
        } catch (Throwable error) {
            parsed = RuntimeHelpers.createFailure(error);
        }
        if (parsed instanceof Result.Failure) {
            parsed = null;
        }
        JSONObject config = (JSONObject) parsed;


        JSONObject banner = null;
        if (config != null) {
            banner = config.optJSONObject("banner");
        }
        CharSequence mainTitleContent = null;
        if (banner != null) {
            mainTitleContent = banner.optString("name");
        }
        CharSequence expiredContent = null;
        if (banner != null) {
            expiredContent = banner.optString("desc");
        }
        CharSequence rewardTotal = null;
        if (banner != null) {
            rewardTotal = banner.optString("reward_after");
        }
        // Sums rewards of completed read tasks only. For example, tasks worth 100 and 200 with
        // only the first completed give total 100.
        Iterable<RewardTask> readTasks = PolarisTaskMgr.INSTANCE.getTasksByType(TaskType.TYPE_READ);
        int total = 0;
        if (readTasks != null) {
            for (RewardTask task : readTasks) {
                if (task.isCompleted()) {
                    total += task.getRewardAmount();
                }
            }
        }
        TextView textView = (TextView) findCachedView(R$id.tv_main_title);
        textView.setText(mainTitleContent);
        TextView textView2 = (TextView) findCachedView(R$id.tv_expired);
        textView2.setText(expiredContent);
        Context context = getContext();
        Resources resources = null;
        if (context != null) {
            resources = context.getResources();
        }
        // The prefix label comes from a fixed string resource id and is only read when a context
        // and resources are available.
        Integer currentNum = 2131886484;
        CharSequence prefixLabel = null;
        if (resources != null) {
            prefixLabel = resources.getString(currentNum.intValue());
        }
        CharSequence reward_label_current = String.valueOf(prefixLabel);
        TextView textView3 = (TextView) findCachedView(R$id.tv_reward_prefix);
        textView3.setText(reward_label_current);
        // For example, total 100 and reward_after "500" build "100 / 500  " followed by the
        // localised "today" label.
        StringBuilder sb = new StringBuilder();
        sb.append(total);
        sb.append(" / ");
        sb.append(rewardTotal);
        sb.append("  ");
        CharSequence todayLabel = null;
        Context context2 = getContext();
        if (context2 != null) {
            Resources resources2 = context2.getResources();
            if (resources2 != null) {
                Integer todayRes = com.tapjoy.sdk.R.string.today;
                todayLabel = resources2.getString(todayRes.intValue());
            }

        }
        sb.append(todayLabel);
        String rewardPlusToday = sb.toString();
        TextView textView4 = (TextView) findCachedView(R$id.tv_reward_today);
        textView4.setText(rewardPlusToday);
    }

    public RewardCallback callback;
    public int stage;

    /**
     * Counts shows per calendar day. If the stored time is today the count is incremented;
     * otherwise the count resets to 1 and the time is stamped. The timestamp therefore only moves
     * on the first show of each day, and the default of -1 forces that reset path.
     */
    @Override
    public void recordShow() {
        RewardStore.INSTANCE.onShow();
        SharedPreferences sp = preferences;
        long lastShowTime = sp.getLong("key_last_show_time", -1L);
        if (ContextUtils.isToday(lastShowTime)) {
            int count = sp.getInt("key_show_count", 0) + 1;
            sp.edit().putInt("key_show_count", count).apply();
        } else {
            sp.edit()
                    .putInt("key_show_count", 1)
                    .putLong("key_last_show_time", System.currentTimeMillis())
                    .apply();
        }

    }


    /**
     * Returning true claims every touch for this card, so its child views never receive touch
     * events.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        return true;
    }

    /**
     * The first consumer gets the fetched task and the second any error, and both errors and
     * finished states close the card. isFinish starts true, so the card also closes when the read
     * task list is null or no task is picked from it.
     */
    @SuppressLint({"CheckResult"})
    @Subscriber
    public final void taskListUpdate(TaskListEvent taskListEvent) {
        Logger2.info("DoubleRewardCardView", "task list update");


        PolarisTaskMgr.fetchTask(PolarisTaskMgr.INSTANCE, "newbie_7day_change_coins", false, 2).p(new Consumer<RewardTask>() {
            @Override
            public void accept(RewardTask rewardTask) {
                RewardTask doubleRewardTask = rewardTask;
                ReaderTheme readerTheme = ReaderTheme.INSTANCE;
                List<RewardTask> tasks = ReaderTheme.getService(ILuckyCatLiteService.class).getTaskManager().getTasks(TaskType.TYPE_READ);
                boolean isFinish = true;
                if (tasks != null) {
                    // isFinish follows this picked task's completion only when one is found.
                    RewardTask readTask = w1.r.g_2.z(tasks);
                    if (readTask != null) {
                        isFinish = readTask.isCompleted();
                    }
                }
                // The card is rebound only when the task exists and the read task is still
                // unfinished; otherwise the callback, if set, closes it.
                if (doubleRewardTask == null || isFinish) {
                    RewardCallback callback = DoubleRewardCardView.this.callback;
                    if (callback != null) {
                        callback.onClose();
                        return;
                    }
                    return;
                }
                bindData(doubleRewardTask);
                requestLayout();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable error) {
                Throwable throwable = error;
                Logger2.error("DoubleRewardCardView", "get double reward task error, msg= %s", throwable == null ? null : throwable.getMessage());

                RewardCallback callback = DoubleRewardCardView.this.callback;
                if (callback != null) {
                    callback.onClose();
                }
            }
        });
    }

    /**
     * Unlike taskListUpdate, a null task is just ignored and a failure is only logged, so this
     * event never closes the card.
     */
    @SuppressLint({"CheckResult"})
    @Subscriber
    public final void taskDoneEvent(TaskDoneEvent taskDoneEvent) {
        Logger2.info("DoubleRewardCardView", "task done event");


        PolarisTaskMgr.fetchTask(PolarisTaskMgr.INSTANCE, "newbie_7day_change_coins", false, 2).p(new Consumer<RewardTask>() {
            @Override
            public void accept(RewardTask rewardTask) {
                RewardTask doubleRewardTask = rewardTask;
                if (doubleRewardTask == null) {
                    return;
                }
                bindData(doubleRewardTask);
                requestLayout();
            }
        }, ErrorConsumer.INSTANCE);

    }

    /**
     * Bus registration is tied to the window, so the subscriber methods run only while the card is
     * attached; the unregister on detach must stay paired with it.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Logger2.debug("DoubleRewardCardView", "onAttachedToWindow");
        BusProvider.register(this);
    }


    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Logger2.debug("DoubleRewardCardView", "onDetachedFromWindow");
        BusProvider.unregister(this);
    }

    /**
     * Theme 2 maps to content_3, 3 to content_2, 4 to content_4, 5 to content_5, and any other
     * value to content_1. The theme is saved in stage for later bindData calls.
     */
    @Override
    public void applyStyle(int theme) {
        this.stage = theme;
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
        ((ConstraintLayout) findCachedView(R$id.cl_content)).setBackgroundResource(backgroundRes);
        Drawable drawable = ContextCompat.getDrawable(BaseApplication.getInstance(), theme != 2 ? theme != 3 ? theme != 4 ? theme != 5 ? R.drawable.img_double_reward_card_1 : R.drawable.img_double_reward_card_1 : R.drawable.img_double_reward_card_1 : R.drawable.img_double_reward_card_1 : R.drawable.img_double_reward_card_1);
        Drawable drawable2 = ContextCompat.getDrawable(BaseApplication.getInstance(), theme != 2 ? theme != 3 ? theme != 4 ? theme != 5 ? R.drawable.img_double_reward_card_2 : R.drawable.img_double_reward_card_2 : R.drawable.img_double_reward_card_2 : R.drawable.img_double_reward_card_2 : R.drawable.img_double_reward_card_2);
        // Tint colour per theme, applied with SRC_IN so only the drawables' opaque pixels take it.
        // It is also used as the expiry label background.
        int color = ContextCompat.getColor(BaseApplication.getInstance(), theme != 2 ? theme != 3 ? theme != 4 ? theme != 5 ? R.color.color_ECECEC : R.color.color_292929 : R.color.color_C4CFDA : R.color.color_CFDAC4 : R.color.color_D5D0BD);
        if (drawable != null) {
            drawable.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
        }
        if (drawable2 != null) {
            drawable2.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
        }

        ((ImageView) findCachedView(R$id.iv_card_1)).setImageDrawable(drawable);
        ((ImageView) findCachedView(R$id.iv_card_2)).setImageDrawable(drawable2);
        ((TextView) findCachedView(R$id.tv_expired)).setBackgroundColor(color);
        ((TextView) findCachedView(R$id.tv_expired)).setTextColor(ReaderTheme.getService(INovelReader.class).getThemeColors().getTextColor(theme, 0.6f));
        int titleColor = ContextUtils.getTitleTextColor(ReaderTheme.getService(INovelReader.class).getThemeColors(), theme, 0.0f, 2, null);
        // Theme 5 uses stronger text (0.8) than the others (0.6), matching the 0.8 icon alpha
        // below.
        int rewardColor = ReaderTheme.getService(INovelReader.class).getThemeColors().getTextColor(theme, theme == 5 ? 0.8f : 0.6f);
        ((TextView) findCachedView(R$id.tv_main_title)).setTextColor(titleColor);
        float alpha = 1.0f;
        if (theme == 5) {
            alpha = 0.8f;
        }
        ((ImageView) findCachedView(R$id.iv_icon_gold)).setAlpha(alpha);

        ((TextView) findCachedView(R$id.tv_reward_prefix)).setTextColor(rewardColor);
        ((TextView) findCachedView(R$id.tv_reward_today)).setTextColor(rewardColor);
    }

}
