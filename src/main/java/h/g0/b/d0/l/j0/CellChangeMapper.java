/*
 * Maps a cell-change answer to its CellChangeData inside an RxJava chain. It throws
 * ErrorCodeException, which ends the stream in onError, when the answer is refused or has no data.
 */
package h.g0.b.d0.l.j0;

import com.fenrivel.novel.rpc.model.ApiErrorCode;
import com.fenrivel.novel.rpc.model.CellChangeData;
import com.fenrivel.novel.rpc.model.GetSearchCellChangeResponse;

import app.core.base.rpc.error.ErrorCodeException;
import io.reactivex.functions.Function;

/** The changed cell of the answer; a refused request fails. */
public final class CellChangeMapper implements Function<GetSearchCellChangeResponse, CellChangeData> {
    public static final CellChangeMapper INSTANCE = new CellChangeMapper();

    @Override
    public CellChangeData apply(GetSearchCellChangeResponse response) {
        // Reads as (code set and not SUCCESS) or data missing. A null code with data passes, null
        // data throws even on SUCCESS, and the error carries -1 when the answer gave no code.
        if (response.code != null && response.code != ApiErrorCode.SUCCESS || response.data == null) {
            throw new ErrorCodeException(response.code != null ? response.code.getValue() : -1, response.message);
        }
        return response.data;
    }
}
