// Stand-in for the reader engine's text selection (the engine is not rebuilt): a long press on a
// page hands the page's text to the listener.
package com.engine.reader.core.select;

public class SelectionController {
    public interface SelectionListener {
        void onTextSelected(String text);
    }
}
