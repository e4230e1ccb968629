/*
 * Checks the book mall RPC calls end to end against a local BackendServer loaded with its sample
 * data, started before and stopped after each test. Two tests read the sample's "popular" cell on
 * the first tab and page through it. Two others check that a 404 answer and a stopped server both
 * end the RxJava stream with an IOException rather than a value.
 */
package lib.core.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import backend.BackendServer;

import com.fenrivel.novel.pbrpc.rpc.BookMallApiService;
import com.fenrivel.novel.rpc.model.ApiBookInfo;
import com.fenrivel.novel.rpc.model.ApiErrorCode;
import com.fenrivel.novel.rpc.model.BookTabInfo;
import com.fenrivel.novel.rpc.model.GetBookMallHomePageRequest;
import com.fenrivel.novel.rpc.model.GetBookMallHomePageResponse;
import com.fenrivel.novel.rpc.model.GetCellChangeRequest;
import com.fenrivel.novel.rpc.model.GetCellChangeResponse;

import io.reactivex.observers.TestObserver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ServiceFactoryTest {
    private BackendServer server;

    @Before
    public void setUp() throws IOException {
        // A fresh server for each test means the server that unreachableServerReachesOnError stops
        // does not leave other tests without a backend.
        server = BackendServer.startWithSampleData();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void mallTabRouteAnswersTheAskedTabAsResponseModel() {
        GetBookMallHomePageRequest request = new GetBookMallHomePageRequest();
        // The sample answers tabType 1 with the Novels tab first, holding the popular cell.
        request.tabType = 1;
        GetBookMallHomePageResponse response = BookMallApiService.getBookMallHomePageRxJava(request)
                .blockingFirst();

        assertEquals(ApiErrorCode.SUCCESS, response.code);
        BookTabInfo novels = response.data.bookTabInfos.get(0);
        assertEquals("Novels", novels.tabTitle);
        assertEquals("popular", novels.cells.get(0).id);
        // The list is compared in order, so this also checks the order in which the server returns
        // the books.
        assertEquals(List.of("1005", "1002", "1007"), ids(novels.cells.get(0).books));
    }

    @Test
    public void changeABatchPagesOnAndStartsOverAfterTheLast() {
        GetCellChangeRequest request = new GetCellChangeRequest();
        request.cellId = "popular";
        // Offset 3 skips the first batch of three (1005, 1002, 1007), so the answer is the second
        // batch of three, and nextOffset is 3 + 3 = 6.
        request.offset = 3;
        GetCellChangeResponse next = BookMallApiService.getCellChangeDataRxJava(request).blockingFirst();
        assertEquals(List.of("1001", "1003", "1004"), ids(next.data.cell.books));
        assertEquals(6, next.data.nextOffset);

        // From offset 6 only two of the cell's eight books remain, so the batch is shorter than
        // three.
        request.offset = 6;
        GetCellChangeResponse last = BookMallApiService.getCellChangeDataRxJava(request).blockingFirst();
        assertEquals(List.of("1006", "1008"), ids(last.data.cell.books));
        // With nothing after the last two books, nextOffset goes back to 0, so the next change
        // starts again from the first batch.
        assertEquals(0, last.data.nextOffset);
    }

    @Test
    public void errorStatusReachesOnError() {
        GetCellChangeRequest request = new GetCellChangeRequest();
        // The sample has no cell with this id; the server's 404 must reach the observer as an
        // IOException naming the status.
        request.cellId = "no-such-cell";
        TestObserver<GetCellChangeResponse> observer = BookMallApiService.getCellChangeDataRxJava(request).test();
        // Waits at most 10 seconds, so a call that never ends fails the assertion instead of
        // blocking the run.
        observer.awaitTerminalEvent(10, TimeUnit.SECONDS);
        observer.assertError(e -> e instanceof IOException && e.getMessage().contains("HTTP 404"));
    }

    @Test
    public void unreachableServerReachesOnError() {
        // The stopped server's baseUrl now points where nothing listens; the property named by
        // ServiceFactory.BASE_URL_PROPERTY is set to that address so the request goes there.
        server.stop();
        System.setProperty(ServiceFactory.BASE_URL_PROPERTY, server.baseUrl());
        TestObserver<GetBookMallHomePageResponse> observer = BookMallApiService
                .getBookMallHomePageRxJava(new GetBookMallHomePageRequest()).test();
        observer.awaitTerminalEvent(10, TimeUnit.SECONDS);
        observer.assertError(IOException.class);
        // No response value may arrive before the error.
        assertTrue(observer.values().isEmpty());
    }

    /**
     * Keeps the books' order, so the assertions compare order as well as membership.
     */
    private static List<String> ids(List<ApiBookInfo> books) {
        List<String> ids = new ArrayList<>();
        for (ApiBookInfo book : books) {
            ids.add(book.id);
        }
        return ids;
    }
}
