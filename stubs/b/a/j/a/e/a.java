/* Stand-in for the async layout inflater SDK (not served; its classes keep their shrunk names). See t.a for what it does here.: the name of the running process. */
package b.a.j.a.e;

import android.content.Context;

import com.ss.android.common.util.ToolUtils;

public final class a {
    private a() {
    }

    public static String a(Context context) {
        return ToolUtils.getCurProcessName(context);
    }
}
