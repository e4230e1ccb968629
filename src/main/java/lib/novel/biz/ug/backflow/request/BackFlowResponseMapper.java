/*
 * The flat-map step of the back flow chain. An error code other than success becomes an error
 * first; then a missing plan becomes an error; otherwise the plan is emitted as a one-item source.
 */
package lib.novel.biz.ug.backflow.request;

import com.fenrivel.novel.rpc.model.ApiErrorCode;
import com.fenrivel.novel.rpc.model.BookTabInfo;
import com.fenrivel.novel.rpc.model.GetCommonPlanRequest;
import com.fenrivel.novel.rpc.model.GetCommonPlanResponse;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/** Turns the plan response into its plan, or an error when the server refused or sent none. */
public final class BackFlowResponseMapper implements Function<GetCommonPlanResponse, ObservableSource<BookTabInfo>> {
    private final GetCommonPlanRequest request;

    public BackFlowResponseMapper(GetCommonPlanRequest request) {
        this.request = request;
    }

    @Override
    public ObservableSource<BookTabInfo> apply(GetCommonPlanResponse response) {
        // A null code counts as success, so then only the data check applies. The request's plan
        // source names the failure in both error messages.
        if (response.code != null && response.code != ApiErrorCode.SUCCESS) {
            return Observable.error(new IllegalStateException(request.planSource + " failed: " + response.code + " " + response.message));
        }
        if (response.data == null) {
            return Observable.error(new IllegalStateException(request.planSource + " has no plan"));
        }
        // For example, SUCCESS with data emits that one plan and completes, while SUCCESS with
        // null data goes to the error above.
        return Observable.just(response.data);
    }
}
