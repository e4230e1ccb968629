// Stand-in for the reader engine's view of what is on screen for dialogs (the engine is not
// rebuilt): the page shown and the catalog, read from the client as they are when asked.
package lib.reader.sdk.core;

import core.engine.reader.lib.ReaderClient;
import lib.reader.sdk.core.catalog.ChapterList;
import lib.reader.sdk.core.pager.PageInfo;

public class DialogFrame {
    public final PageInfo pager;
    public final ChapterList catalog;

    public DialogFrame(ReaderClient client) {
        this.pager = new PageInfo(client);
        this.catalog = new ChapterList(client);
    }
}
