package lib.novel.biz.ug.backflow.request;

import com.fenrivel.novel.pbrpc.rpc.BookMallApiService;
import com.fenrivel.novel.rpc.model.GetCommonPlanRequest;
import com.fenrivel.novel.rpc.model.GetCommonPlanResponse;

import e0.w.c.b0_2;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/** Asks the server for the back flow plan and keeps the raw response in the given holder. */
public final class BackFlowRequestSource<T> implements ObservableOnSubscribe<GetCommonPlanResponse> {
    private final GetCommonPlanRequest request;
    private final b0_2<GetCommonPlanResponse> responseRef;

    public BackFlowRequestSource(GetCommonPlanRequest request, b0_2<GetCommonPlanResponse> responseRef) {
        this.request = request;
        this.responseRef = responseRef;
    }

    @Override
    public void subscribe(ObservableEmitter<GetCommonPlanResponse> emitter) {
        try {
            GetCommonPlanResponse response = BookMallApiService.getCommonPlanRxJava(request).blockingFirst();
            responseRef.element = response;
            emitter.onNext(response);
            emitter.onComplete();
        } catch (Throwable e) {
            emitter.tryOnError(e);
        }
    }
}
