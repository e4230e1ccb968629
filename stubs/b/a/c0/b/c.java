/* Stand-in for the async layout inflater SDK (not served; its classes keep their shrunk names). See t.a for what it does here.: an inflated view and the name of its layout. */
package b.a.c0.b;

import android.view.View;

public final class c {
    public final View view;
    private final String xmlName;

    public c(View view, String xmlName) {
        this.view = view;
        this.xmlName = xmlName;
    }

    /** The layout's name. */
    public String h() {
        return xmlName;
    }
}
