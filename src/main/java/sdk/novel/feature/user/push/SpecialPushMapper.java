/*
 * A stateless shared function that turns a get-push reply into a flag inside an Rx chain.
 */
package sdk.novel.feature.user.push;

import com.fenrivel.novel.rpc.model.ApiErrorCode;
import com.fenrivel.novel.rpc.model.GetSpecialPushResponse;

import io.reactivex.functions.Function;

/** Whether the book's update push is on; a failed answer counts as off. */
public final class SpecialPushMapper implements Function<GetSpecialPushResponse, Boolean> {
    public static final SpecialPushMapper INSTANCE = new SpecialPushMapper();

    private SpecialPushMapper() {
    }

    @Override
    public Boolean apply(GetSpecialPushResponse response) {
        // All three checks must pass; a success code with no data gives false instead of failing.
        return response.code == ApiErrorCode.SUCCESS && response.data != null && response.data.isSpecialPush;
    }
}
