/*
 * Wraps the account server's sync route. syncUserInfo posts the migration token and checks the
 * response code, then moves the shelf when the server names a user. A single instance, made on the
 * first getInstance under the Companion's lock, holds the routes created by ServiceFactory.
 */
package shared.novel.app.account.api;

import com.fenrivel.novel.account.AccountManager;
import com.google.gson.annotations.SerializedName;

import io.reactivex.Completable;
import io.reactivex.Observable;
import lib.core.network.ServiceFactory;
import lib.core.network.annotation.HttpRoute;
import lib.novel.app.pages.library.bookshelf.manager.BookshelfManager;
import platform.novel.base.net.exception.ApiException;

/** The account server's calls of the app. */
public final class AccountApi {
    public static final Companion Companion = new Companion();
    private static AccountApi instance;

    private final Routes routes = ServiceFactory.create(Routes.class);

    private AccountApi() {
    }

    /**
     * Moves the reading data of the account behind the migration token into the signed-in one: the
     * server answers that account, whose shelf on this device moves to the signed-in user's.
     */
    public Completable syncUserInfo(String token) {
        SyncRequest request = new SyncRequest();
        request.token = token;
        return routes.syncUserInfo(request).flatMapCompletable(response -> {
            // Any nonzero code fails the Completable with an ApiException that carries the
            // server's code and message. An exception thrown inside flatMapCompletable's function
            // becomes onError.
            if (response.code != 0) {
                throw new ApiException(response.code, response.message);
            }
            // When data or user_id is missing, the call completes without moving anything. For
            // example, data with a null user_id still succeeds.
            return response.data == null || response.data.userId == null ? Completable.complete()
                    : BookshelfManager.getInstance().moveBookshelf(response.data.userId, AccountManager.account().getUserId());
        });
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
        @SerializedName("data")
        SyncData data;
    }

    /** The account the token stood for. */
    static final class SyncData {
        @SerializedName("user_id")
        String userId;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Synchronized on the Companion, so first calls that arrive at the same time still create
         * only one instance.
         */
        public synchronized AccountApi getInstance() {
            if (instance == null) {
                instance = new AccountApi();
            }
            return instance;
        }
    }
}
