/*
 * The final success step of the back flow chain. It stores the plan in the helper only when the
 * plan has at least one cell.
 */
package lib.novel.biz.ug.backflow.request;

import com.fenrivel.novel.rpc.model.BookTabInfo;
import com.fenrivel.novel.rpc.model.GetCommonPlanResponse;

import kotlin.jvm.internal.Ref;

import io.reactivex.functions.Consumer;

/** Keeps the fetched plan for the back flow pop-up. */
public final class BackFlowResultConsumer implements Consumer<BookTabInfo> {
    private final BackFlowHelper helper;
    private final Ref.ObjectRef<GetCommonPlanResponse> responseRef;

    public BackFlowResultConsumer(BackFlowHelper helper, Ref.ObjectRef<GetCommonPlanResponse> responseRef) {
        this.helper = helper;
        this.responseRef = responseRef;
    }

    @Override
    public void accept(BookTabInfo plan) {
        // A plan with null or empty cells leaves any plan stored earlier in place, instead of
        // clearing it.
        if (plan.cells != null && !plan.cells.isEmpty()) {
            helper.plan = plan;
        }
    }
}
