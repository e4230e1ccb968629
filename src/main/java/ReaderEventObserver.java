/*
 * Subscribes to the reader's selection bus and reacts only to String events, and only while the
 * activity is not finishing. The tag given at construction picks what happens. Tag 0 opens an
 * options dialog for the text, and the dialog's callback opens a feedback panel for that same
 * text. Any other tag stores the text in the shared ReaderStateHolder.
 */
import com.fenrivel.novel.reader.ReaderActivity;
import com.fenrivel.novel.state.ReaderStateHolder;
import com.fenrivel.novel.ui.panel.FeedbackView;
import com.fenrivel.novel.ui.panel.ReaderOptionsDialog;

import core.engine.reader.lib.ReaderClient;

/**
 * The reader activity's two observers of text selection: tag 0 offers the choices for the
 * selected text (copy, report), tag 1 keeps the selection as the reader's state.
 */
public final class ReaderEventObserver implements ReaderClient.SelectEventBus.Subscriber {
    private final int tag;
    private final ReaderActivity activity;

    public ReaderEventObserver(int tag, ReaderActivity activity) {
        this.tag = tag;
        this.activity = activity;
    }

    @Override
    public void onSelectEvent(Object event) {
        if (!(event instanceof String) || activity.isFinishing()) {
            return;
        }
        final String text = (String) event;
        // Any tag but 0 takes the else branch, not just 1, and each event overwrites the stored
        // selected text.
        if (tag == 0) {
            // The dialog runs this callback later; it builds a panel for the same text and hands
            // it to the activity before showing it.
            ReaderOptionsDialog dialog = new ReaderOptionsDialog(activity, text, () -> {
                FeedbackView panel = new FeedbackView(activity, text);
                activity.setPanel(panel);
                panel.show(activity);
            });
            activity.setDialog(dialog);
            dialog.show();
        } else {
            ReaderStateHolder.instance.selectedText = text;
        }
    }
}
