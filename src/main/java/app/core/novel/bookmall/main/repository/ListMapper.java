/*
 * Serves as an RxJava map step on a cell change response. A non-success code fails the stream with
 * an ApiException. Otherwise it fills in the returned cell's paging and id, turns the cell into
 * rows through CellParser.parseMore, and puts the answer's session id on them. It also writes the
 * answer's paging to trackMark and marks it successful with the rows, so the mark must belong to
 * this request.
 */
package app.core.novel.bookmall.main.repository;

import com.fenrivel.novel.rpc.model.ApiErrorCode;
import com.fenrivel.novel.rpc.model.CellChangeData;
import com.fenrivel.novel.rpc.model.GetCellChangeResponse;
import com.fenrivel.novel.rpc.model.TabScene;

import java.util.Collections;
import java.util.List;

import app.core.feature.mall.ui.card.model.BookCardData;
import app.core.novel.bookmall.main.track.TrackMark;
import app.core.novel.bookmall.main.track.TrackMarkInfo;
import app.core.novel.bookmall.model.cell.BookMallData;
import app.novel.base.net.error.ApiException;
import io.reactivex.functions.Function;

/**
 * Turns a cell change answer (the next batch of a cell) into rows. The new cell keeps the id of the
 * cell it continues; its paging comes from the answer.
 */
public final class ListMapper<T> implements Function<GetCellChangeResponse, List<BookMallData>> {
    private final TrackMark trackMark;
    private final TabScene tabScene;
    /**
     * The row the user asked more of; the next batch's cell takes its cell id when the answer
     * leaves the id out.
     */
    private final BookCardData lastCell;

    public ListMapper(TrackMark trackMark, TabScene tabScene, BookCardData lastCell) {
        this.trackMark = trackMark;
        this.tabScene = tabScene;
        this.lastCell = lastCell;
    }

    @Override
    public List<BookMallData> apply(GetCellChangeResponse response) {
        // A null code counts as success; only a set code other than SUCCESS throws, which ends the
        // stream with an error.
        if (response.code != null && response.code != ApiErrorCode.SUCCESS) {
            throw new ApiException(response.code.getValue(), response.message);
        }
        CellChangeData data = response.data;
        if (data == null || data.cell == null) {
            // With no data or no cell the result is empty, and the track mark is left unmarked.
            return Collections.emptyList();
        }
        data.cell.hasMore = data.hasMore;
        // The long offset is cast to int, so a value beyond the int range wraps.
        data.cell.nextOffset = (int) data.nextOffset;
        if (data.cell.id == null && lastCell.getCell() != null) {
            data.cell.id = lastCell.getCell().id;
        }
        List<BookMallData> rows = CellParser.parseMore(data.cell, tabScene);
        for (BookMallData row : rows) {
            // Rows keep whatever session id they already had when the answer sends none.
            if (data.sessionId != null) {
                row.sessionId = data.sessionId;
            }
        }
        TrackMarkInfo info = new TrackMarkInfo();
        info.hasMore = data.hasMore;
        info.offset = data.nextOffset;
        info.sessionId = data.sessionId;
        trackMark.pageInfo = info;
        trackMark.markSuccess(rows);
        return rows;
    }
}
