/*
 * An Rx source that makes the plan call synchronously on the subscribing thread. It stores the
 * response in the shared holder before emitting it, then completes. The holder lets later steps of
 * the chain read the raw response.
 */
package lib.novel.biz.ug.backflow.request;

import com.fenrivel.novel.pbrpc.rpc.BookMallApiService;
import com.fenrivel.novel.rpc.model.GetCommonPlanRequest;
import com.fenrivel.novel.rpc.model.GetCommonPlanResponse;

import kotlin.jvm.internal.Ref;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/** Asks the server for the back flow plan and keeps the raw response in the given holder. */
public final class BackFlowRequestSource<T> implements ObservableOnSubscribe<GetCommonPlanResponse> {
    private final GetCommonPlanRequest request;
    private final Ref.ObjectRef<GetCommonPlanResponse> responseRef;

    public BackFlowRequestSource(GetCommonPlanRequest request, Ref.ObjectRef<GetCommonPlanResponse> responseRef) {
        this.request = request;
        this.responseRef = responseRef;
    }

    @Override
    public void subscribe(ObservableEmitter<GetCommonPlanResponse> emitter) {
        try {
            // blockingFirst blocks the thread that subscribes until the call emits its first
            // response, or rethrows the call's error.
            GetCommonPlanResponse response = BookMallApiService.getCommonPlanRxJava(request).blockingFirst();
            // The response is stored before it is emitted, so downstream steps that read the
            // holder already see it.
            responseRef.element = response;
            emitter.onNext(response);
            emitter.onComplete();
        } catch (Throwable e) {
            // tryOnError drops the error if the downstream has already disposed, instead of
            // passing it to RxJava's global error handler.
            emitter.tryOnError(e);
        }
    }
}
