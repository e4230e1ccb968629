/*
 * Wraps a supplier of the data service, so the list can be built before the service exists. Each
 * getBookIds call invokes the supplier again. The static helpers choose between handing back the
 * service's own list and a copy of it.
 */
package shared.novel.app.feature.coldboot.detail.contract;

import com.fenrivel.novel.rpc.model.ApiBookInfo;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

/** The book list of a page, read from its data service. */
public final class BookListData {
    /**
     * Holds only stateless helpers and is shared by every instance.
     */
    public static final Companion Companion = new Companion();

    private final Function0<BookDataService> service;

    /** service gives the page's data service when it is asked for. */
    public BookListData(Function0<BookDataService> service) {
        this.service = service;
    }

    public List<String> getBookIds() {
        // Nothing is cached, so a different service returned by the supplier later is picked up at
        // once.
        return service.invoke().getBookIds();
    }

    public static final class Companion {
        private Companion() {
        }

        /** The books; copy gives a list of its own rather than the service's. */
        public List<ApiBookInfo> getBooks(BookDataService service, boolean copy) {
            List<ApiBookInfo> books = service.getBooks();
            return copy ? new ArrayList<>(books) : books;
        }

        /** Kotlin default-argument form: bit 1 leaves copy at false. */
        public List<ApiBookInfo> getBooks(BookDataService service, boolean copy, int mask, Object marker) {
            // Example: mask 1 with copy true gives false, because bit 1 selects the default. Mask
            // 0 with copy true gives true. marker is not read.
            return getBooks(service, (mask & 1) == 0 && copy);
        }

        public List<String> getBookIds(BookDataService service, boolean copy) {
            List<String> ids = service.getBookIds();
            // Without copy, ExtrasBookDataService returns its backing id list, so changing the
            // result changes the page's ids; copy gives a separate snapshot.
            return copy ? new ArrayList<>(ids) : ids;
        }

        public List<String> getBookIds(BookDataService service, boolean copy, int mask, Object marker) {
            // Same mask rule as getBooks: a set bit 1 means no copy.
            return getBookIds(service, (mask & 1) == 0 && copy);
        }
    }
}
