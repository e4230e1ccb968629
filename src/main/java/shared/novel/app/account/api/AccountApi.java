package shared.novel.app.account.api;

import com.google.gson.annotations.SerializedName;

import io.reactivex.Completable;
import io.reactivex.Observable;
import lib.core.network.ServiceFactory;
import lib.core.network.annotation.HttpRoute;
import platform.novel.base.net.exception.ApiException;

/** The account server's calls of the app. */
public final class AccountApi {
    public static final Companion Companion = new Companion();
    private static AccountApi instance;

    private final Routes routes = ServiceFactory.create(Routes.class);

    private AccountApi() {
    }

    /** Moves the reading data of the account behind the migration token into the signed-in one. */
    public Completable syncUserInfo(String token) {
        SyncRequest request = new SyncRequest();
        request.token = token;
        return routes.syncUserInfo(request).map(response -> {
            if (response.code != 0) {
                throw new ApiException(response.code, response.message);
            }
            return response;
        }).ignoreElements();
    }

    interface Routes {
        @HttpRoute("$POST /i18n_novel/user/sync_info/v1/")
        Observable<SyncResponse> syncUserInfo(SyncRequest request);
    }

    static final class SyncRequest {
        @SerializedName("token")
        String token;
    }

    static final class SyncResponse {
        @SerializedName("code")
        int code;
        @SerializedName("message")
        String message;
    }

    public static final class Companion {
        private Companion() {
        }

        public synchronized AccountApi getInstance() {
            if (instance == null) {
                instance = new AccountApi();
            }
            return instance;
        }
    }
}
