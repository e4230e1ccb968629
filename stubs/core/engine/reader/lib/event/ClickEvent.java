// Stand-in for the reader engine's click event (the engine is not rebuilt): the view clicked.
package core.engine.reader.lib.event;

import android.view.View;

public class ClickEvent {
    public final View view;

    public ClickEvent(View view) {
        this.view = view;
    }
}
