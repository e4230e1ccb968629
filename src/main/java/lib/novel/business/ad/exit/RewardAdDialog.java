/*
 * A dialog with a title and two buttons. tryShow checks the offer's rules and shows the dialog;
 * the watch button loads a rewarded ad and shows it once it has loaded; a reward grants the
 * ad-free privilege. The dialog is the ad's listener, so the load, reward, display and hide
 * callbacks all come back here. A load or display failure re-enables the watch button, and hiding
 * the ad closes the dialog. The rewarded flag records that a reward arrived.
 */
package lib.novel.business.ad.exit;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.fenrivel.novel.advert.userprivilegeapi.UserPrivilegeDelegator;

import e.books.reading.apps.R;
import lib.novel.base.util.ToastUtils;
import lib.novel.business.ad.config.AdReaderConfig;
import lib.novel.business.ad.exit.cache.ReaderExitStatusCache;
import lib.novel.business.reader.ReaderContext;

/**
 * The reader's exit offer: watch a rewarded ad to read without ads for a while. It is offered only
 * with an ad unit configured, for the configured book (if any), after the configured reading time,
 * not while reading is already ad-free, and at most once in the configured frequency.
 */
public class RewardAdDialog extends Dialog implements MaxRewardedAdListener {
    /**
     * The minutes of ad-free reading that a reward grants.
     */
    public static final int AD_FREE_MINUTES = 30;

    private final ReaderContext readerContext;
    private final Activity activity;
    private final AdReaderConfig configuration;
    public final Button watchButton;
    public final Button closeButton;
    public boolean rewarded;
    private MaxRewardedAd rewardedAd;

    public RewardAdDialog(ReaderContext readerContext, Context context, Activity activity, AdReaderConfig configuration) {
        super(context);
        this.readerContext = readerContext;
        this.activity = activity;
        this.configuration = configuration;
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        // 16 dp of padding converted to pixels; for example, density 2.0 gives 32 px.
        int pad = Math.round(16 * context.getResources().getDisplayMetrics().density);
        column.setPadding(pad, pad, pad, pad);
        TextView title = new TextView(context);
        title.setText(R.string.reader_exit_ad_title);
        watchButton = new Button(context);
        watchButton.setText(R.string.reader_exit_ad_watch);
        closeButton = new Button(context);
        closeButton.setText(R.string.reader_exit_ad_close);
        column.addView(title);
        column.addView(watchButton);
        column.addView(closeButton);
        setContentView(column);
        watchButton.setOnClickListener(v -> loadAd());
        closeButton.setOnClickListener(v -> dismiss());
    }

    /** Shows the offer when its rules allow; true when it is shown. */
    public boolean tryShow() {
        // Without an ad unit, or with a finishing or destroyed activity, nothing is offered, since
        // the dialog needs a live activity window.
        if (configuration.adId == null || activity.isFinishing() || activity.isDestroyed()) {
            return false;
        }
        // A null or empty book id allows every book. Otherwise only the reader's matching book
        // passes: for example, a configured book of "42" blocks any other book.
        if (configuration.bookId != null && !configuration.bookId.isEmpty() && !configuration.bookId.equals(readerContext.bookId)) {
            return false;
        }
        if (UserPrivilegeDelegator.hasLtOptReaderAdFreePrivilege()) {
            return false;
        }
        // Elapsed realtime is not affected by changes to the wall clock. For example,
        // intervalSeconds 60 needs at least 60000 ms since openedAt.
        if (SystemClock.elapsedRealtime() - readerContext.openedAt < configuration.intervalSeconds * 1000L) {
            return false;
        }
        SharedPreferences prefs = ReaderExitStatusCache.preferences;
        // With no preferences store, or no stored time, the value is 0, which skips the frequency
        // check.
        long dismissedAt = prefs != null ? prefs.getLong("dialogDismissTime", 0L) : 0L;
        // This check uses wall-clock time, unlike the reading check. For example, a frequency of
        // 3600 s and a dismissal 10 minutes ago block the offer for 50 more minutes.
        if (dismissedAt > 0 && System.currentTimeMillis() - dismissedAt < configuration.frequency.seconds * 1000L) {
            return false;
        }
        show();
        return true;
    }

    private void loadAd() {
        // Stays disabled until the load or the display fails, so a second tap cannot start another
        // load in the meantime.
        watchButton.setEnabled(false);
        rewardedAd = MaxRewardedAd.getInstance(configuration.adId, activity);
        // The listener is set before loadAd, so the load result reaches this dialog.
        rewardedAd.setListener(this);
        rewardedAd.loadAd();
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        // Shows the ad as soon as it loads, since the user has already asked for it.
        rewardedAd.showAd();
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        watchButton.setEnabled(true);
        // Shows a load-failure toast and lets the user tap again.
        ToastUtils.showToast(R.string.read_ad_load_fail_toast);
    }

    @Override
    public void onUserRewarded(MaxAd ad, MaxReward reward) {
        rewarded = true;
        // The privilege is granted only in this reward callback, so closing the ad without a
        // reward gives no ad-free time.
        UserPrivilegeDelegator.grantPrivilege(UserPrivilegeDelegator.LT_OPT_READER_AD_FREE, AD_FREE_MINUTES);
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        // Closing the ad closes the offer too, whether or not a reward came.
        dismiss();
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
    }

    @Override
    public void onAdClicked(MaxAd ad) {
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        // Lets the user try again after a display failure; no toast is shown here, unlike after a
        // load failure.
        watchButton.setEnabled(true);
    }
}
