/*
 * A shared stateless listener whose empty onClick makes the panel clickable, so taps end there
 * instead of passing through.
 */
package app.core.novel.social.view.dialog;

import android.view.View;

/** Takes taps on the panel so that they do not reach the mask behind it, which closes it. */
public final class ConsumeClickListener implements View.OnClickListener {
    public static final ConsumeClickListener instance = new ConsumeClickListener();

    private ConsumeClickListener() {
    }

    @Override
    public void onClick(View v) {
    }
}
