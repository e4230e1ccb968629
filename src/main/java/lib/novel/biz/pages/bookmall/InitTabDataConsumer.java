/*
 * Success side of the first tab load. It stores the answer in resultRef and fills
 * BookstorePageQuality's first-data timings. It then stamps the tab's load time in the view model
 * and passes the tab scene, cell list and track mark to onRequestSuccess.
 */
package lib.novel.biz.pages.bookmall;

import android.os.SystemClock;

import com.fenrivel.novel.pages.bookmall.MallViewModel;
import com.fenrivel.novel.rpc.model.TabScene;

import java.util.List;

import app.core.novel.bookmall.main.track.TrackMark;
import app.core.novel.bookmall.model.cell.BookMallData;
import e0.m;
import kotlin.jvm.internal.Ref;
import io.reactivex.functions.Consumer;
import kotlin.Pair;
import lib.novel.biz.perf.page.quality.BookstorePageQuality;

/** The first load's answer: the tabs and the first tab's page go to the view model. */
public final class InitTabDataConsumer implements Consumer<m<TabScene, List<BookMallData>, TrackMark>> {
    private final MallViewModel viewModel;
    private final Ref.ObjectRef<Object> resultRef;
    private final long startTime;
    private final BookstorePageQuality quality;

    public InitTabDataConsumer(MallViewModel viewModel, Ref.ObjectRef<Object> resultRef, long startTime, BookstorePageQuality quality) {
        this.viewModel = viewModel;
        this.resultRef = resultRef;
        this.startTime = startTime;
        this.quality = quality;
    }

    @Override
    public void accept(m<TabScene, List<BookMallData>, TrackMark> data) {
        // Set first, so an InitTabDataTask that runs after this finds a non-null element and skips
        // its reload.
        resultRef.element = data;
        quality.firstDataTime = SystemClock.elapsedRealtime();
        // startTime must be in wall-clock milliseconds: a startTime of 1000 and a current time of
        // 1350 give a cost of 350. firstDataTime instead uses the clock counted from boot.
        quality.firstDataCost = System.currentTimeMillis() - startTime;
        viewModel.tabTimestamps.put(data.first, System.currentTimeMillis());
        viewModel.onRequestSuccess(new Pair<>(data.first, data.second), true, data.third);
    }
}
