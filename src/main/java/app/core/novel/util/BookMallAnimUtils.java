/*
 * Static helpers that forward to Kotlin's lazy, to the mall API service and to the social post
 * service, plus a filter that turns an array of disposables into a list. None of them keeps state.
 */
package app.core.novel.util;

import com.fenrivel.novel.pbrpc.rpc.BookMallApiService;
import com.fenrivel.novel.rpc.model.GetCellChangeRequest;
import com.fenrivel.novel.rpc.model.GetCellChangeResponse;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

/** Request helpers of the mall view model. */
public final class BookMallAnimUtils {
    private BookMallAnimUtils() {
    }

    /** A value made on first use by the initializer. */
    public static <T> kotlin.Lazy<T> lazy(kotlin.jvm.functions.Function0<? extends T> initializer) {
        // Kotlin's default lazy mode is synchronized, so the initializer runs at most once even
        // across threads.
        return kotlin.LazyKt.lazy(initializer);
    }

    /** Asks the server for the next batch of a cell. */
    public static Observable<GetCellChangeResponse> requestCellChange(GetCellChangeRequest request) {
        return BookMallApiService.getCellChangeDataRxJava(request);
    }

    /** The disposables that are there; nulls are left out. */
    public static List<Disposable> toDisposables(Disposable[] disposables) {
        // Returns a new list on each call; an empty array or one holding only nulls gives an empty
        // list, while a null array throws.
        List<Disposable> list = new ArrayList<>();
        for (Disposable disposable : disposables) {
            if (disposable != null) {
                list.add(disposable);
            }
        }
        return list;
    }

    /** Opens a community post through the post service; with no service nothing opens. */
    public static void openPostDetail$default(com.fenrivel.novel.feature.social.ISocial.PostService service, android.content.Context context,
            String postId, Object a, Object b, String source, long rank, String page, com.fenrivel.baselib.report.PageRecorder recorder,
            Object c, int mask, Object marker) {
        if (service != null) {
            // Of the many parameters, only context, postId, source, rank, page and recorder reach
            // the service; a, b, c, mask and marker are not passed on.
            service.openPostDetail(context, postId, source, rank, page, recorder);
        }
    }
}
