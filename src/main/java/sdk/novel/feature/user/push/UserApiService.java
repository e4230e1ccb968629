/*
 * Declares the read and change routes for the update push setting, a GET and a POST. Each returns
 * an Observable of its reply, and SpecialPushMapper turns the GET reply into a flag.
 */
package sdk.novel.feature.user.push;

import com.fenrivel.novel.rpc.model.GetSpecialPushRequest;
import com.fenrivel.novel.rpc.model.GetSpecialPushResponse;
import com.fenrivel.novel.rpc.model.SetSpecialPushRequest;
import com.fenrivel.novel.rpc.model.SetSpecialPushResponse;

import io.reactivex.Observable;
import lib.core.network.annotation.HttpRoute;

/** The user API's update push routes. */
public interface UserApiService {
    @HttpRoute("$GET /i18n_novel/user/special_push/v1/")
    Observable<GetSpecialPushResponse> getSpecialPush(GetSpecialPushRequest request);

    @HttpRoute("$POST /i18n_novel/user/special_push/set/v1/")
    Observable<SetSpecialPushResponse> setSpecialPush(SetSpecialPushRequest request);
}
