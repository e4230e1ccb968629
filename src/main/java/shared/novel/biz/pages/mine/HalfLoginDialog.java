/*
 * Builds a bottom sheet over the given activity whose buttons start sign-in through a provider or
 * open the email page, with agreement links shown below them. A receiver listens only between show
 * and dismiss, and a login broadcast that arrives in that time closes the sheet.
 */
package shared.novel.biz.pages.mine;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.fenrivel.baselib.broadcast.AbsBroadcastReceiver;

import common.novel.app.config.AppSettings;
import common.novel.app.router.BookReportHelper;
import core.novel.app.account.ThirdPartyLoginManager;
import core.novel.app.agreement.AgreementTextHelper;
import e.books.reading.apps.R;

/**
 * The half-screen sign-in: a sheet at the bottom of the page with the sign-in options. It closes
 * itself once the user is signed in.
 */
public class HalfLoginDialog extends Dialog {
    private final Activity activity;
    private final String enterFrom;
    /**
     * Reacts to any broadcast it is registered for; the isShowing check stops a late broadcast
     * from dismissing a dialog that is already closed.
     */
    private final AbsBroadcastReceiver loginReceiver = new AbsBroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent, String action) {
            if (isShowing()) {
                dismiss();
            }
        }
    };

    /** The generated form with defaults: mask bit 2 drops the theme. */
    public HalfLoginDialog(Activity activity, String enterFrom, int theme, int mask) {
        // For example mask 4 passes theme 0, which gives the platform's default dialog theme
        // whatever theme was passed in.
        super(activity, (mask & 4) != 0 ? 0 : theme);
        this.activity = activity;
        this.enterFrom = enterFrom;
        // This must come before setContentView, because the window rejects feature requests once
        // content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_half_login);
        Window window = getWindow();
        if (window != null) {
            // Pins the sheet to the bottom at full width, with its height set by the layout.
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        findViewById(R.id.half_login_facebook).setOnClickListener(v -> {
            // Each handler reports the tap to ClickAgent first, then starts sign-in with this
            // page's enterFrom.
            ClickAgent.onClick(v);
            ThirdPartyLoginManager.getInstance().loginWithFacebook(activity, enterFrom, true, true);
        });
        findViewById(R.id.half_login_google).setOnClickListener(v -> {
            ClickAgent.onClick(v);
            ThirdPartyLoginManager.getInstance().loginWithGoogle(activity, enterFrom, true, true);
        });
        findViewById(R.id.half_login_email).setOnClickListener(v -> {
            ClickAgent.onClick(v);
            BookReportHelper.openUrl(BookReportHelper.INSTANCE, activity, AppSettings.getInstance().getLinkConfig().getEmailLoginSchema(), null, null, false, 28);
        });
        TextView agreement = findViewById(R.id.half_login_agreement);
        agreement.setText(AgreementTextHelper.buildAgreementText(activity, enterFrom));
        // Highlight color 0 hides the tap highlight, and LinkMovementMethod makes the links in the
        // text respond to taps.
        agreement.setHighlightColor(0);
        agreement.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void show() {
        loginReceiver.register("action_mine_login_account");
        super.show();
    }

    @Override
    public void dismiss() {
        loginReceiver.unregister();
        super.dismiss();
    }
}
