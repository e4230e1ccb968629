/*
 * One hook instance, made eagerly and handed out by get(), fills the NetworkUtils API-process hook
 * slot.
 */
package core.app.base.net.hook;

import com.ss.android.common.util.NetworkUtils;

/** The app's hook on the SDKs' API calls. */
public final class ApiProcessHooks implements NetworkUtils.ApiProcessHook {
    private static final ApiProcessHooks INSTANCE = new ApiProcessHooks();

    private ApiProcessHooks() {
    }

    public static ApiProcessHooks get() {
        return INSTANCE;
    }
}
