/*
 * Its only content is a ProgressBar created with the dialog's context; title, cancel and dismiss
 * behaviour are Dialog's defaults.
 */
package platform.novel.base.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/** A spinner over the page while a request runs; back closes it. */
public class LoadingDialog extends Dialog {
    public LoadingDialog(Context context) {
        super(context);
        setContentView(new ProgressBar(context));
    }
}
