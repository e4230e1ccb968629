/*
 * Reports the tap to ClickAgent, then dismisses the dialog given at construction; one instance can
 * serve several views of that dialog.
 */
package shared.novel.business.widget.guide;

import android.app.Dialog;
import android.view.View;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;

/** Closes the guide dialog. */
public final class CloseClickListener implements View.OnClickListener {
    private final Dialog dialog;

    public CloseClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        ClickAgent.onClick(view);
        dialog.dismiss();
    }
}
