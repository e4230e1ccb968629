/*
 * Supplies the account calls with a host provider built from a system property, and gives null as
 * the project mode.
 */
package shared.account.sdk.env;

import android.net.Uri;

import com.bytedance.sdk.account.utils.IProjectMode;

/**
 * Where the account calls go: the host of the app's API server (as lib.core.network.ServiceFactory
 * is pointed at it); no build here is a project-mode build.
 */
public final class AccountEnv {
    public interface HostProvider {
        String getHost();
    }

    private static final HostProvider HOST_PROVIDER = () -> {
        String base = System.getProperty("app.api.base_url", "");
        Uri uri = Uri.parse(base);
        return uri.getPort() > 0 ? uri.getHost() + ":" + uri.getPort() : uri.getHost();
    };

    private AccountEnv() {
    }

    public static HostProvider getHostProvider() {
        return HOST_PROVIDER;
    }

    public static IProjectMode getProjectMode() {
        return null;
    }
}
