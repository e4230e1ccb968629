// Stand-in for the reader engine's client (the engine is a whole outside engine and is not
// rebuilt). It holds what the app hands in (settings, catalog, chapter text, book info, the
// interceptors that get the engine's events) and the frame controller that cuts chapter text into
// pages and turns them. Only the members the app calls are here.
package core.engine.reader.lib;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import base.engine.reader.lib.controller.ReaderController;
import core.engine.reader.lib.event.ReaderEvent;
import core.engine.reader.lib.model.ChapterItem;
import core.engine.reader.lib.model.PageData;
import io.reactivex.Completable;
import io.reactivex.Single;

public class ReaderClient {

    /** The reader settings the app keeps: theme, text size, catalog order. */
    public interface Settings {
        int getTheme();

        int getFontSize();

        int getTextColor();

        /** The page text's typeface; null for the system's. */
        android.graphics.Typeface getTypeface();

        int getBackgroundColor();

        boolean isCatalogDesc();

        void setCatalogDesc(boolean desc);

        void setSystemUiEnabled(boolean enabled);

        int getReaderMode();

        int getPageTurnMode();
    }

    /** The book shown: its id and name. */
    public interface BookInfoProvider {
        BookData getBookData();
    }

    public static class BookData {
        public final String bookId;
        public String bookName;

        public BookData(String bookId, String bookName) {
            this.bookId = bookId;
            this.bookName = bookName;
        }

        public String getBookId() {
            return bookId;
        }

        public String getBookName() {
            return bookName;
        }
    }

    /** The catalog: the chapters in reading order and where reading starts. */
    public interface IndexProvider {
        List<ChapterItem> getCatalogList();

        int getSize();

        void addListener(IndexListener listener);

        String getStartChapterId();

        int getStartPageIndex();
    }

    public interface IndexListener {
        void onCatalogChanged(List<ChapterItem> catalog);
    }

    /** The text source: prepare loads the catalog, loadContent one chapter's text. */
    public interface DataProvider {
        Completable prepare();

        Single<String> loadContent(ChapterItem chapter);
    }

    /** Gets every event of the engine in turn; true stops the later ones. */
    public interface Interceptor {
        boolean intercept(ReaderClient client, ReaderEvent event);
    }

    /** The line under a page, e.g. "2/5". */
    public interface InfoHandler {
        String getPageInfo(PageData page);
    }

    /** Told of each page that comes on screen. */
    public interface ImpressionHelper {
        void onPageShown(PageData page);
    }

    /** Told while a chapter's text loads. */
    public interface LoadingViewHolder {
        void onLoading(boolean loading);
    }

    /** Chapter title size. */
    public interface ChapterStyleProvider {
        float getTitleTextSize(int fontSize);
    }

    /** A provider that needs the client it was given to (told once the client is built). */
    public interface ClientAware {
        void onAttach(ReaderClient client);
    }

    /** Subscribers of text selection events. */
    public static final class SelectEventBus {
        public interface Subscriber {
            void onSelectEvent(Object event);
        }

        private final List<Subscriber> subscribers = new ArrayList<>();

        public void register(Subscriber subscriber) {
            if (!subscribers.contains(subscriber)) {
                subscribers.add(subscriber);
            }
        }

        public void unregister(Subscriber subscriber) {
            subscribers.remove(subscriber);
        }

        public void post(Object event) {
            for (Subscriber s : new ArrayList<>(subscribers)) {
                s.onSelectEvent(event);
            }
        }
    }

    protected final Context context;
    protected Settings readerConfig;
    protected BookInfoProvider bookInfoProvider;
    protected IndexProvider indexProvider;
    protected DataProvider dataProvider;
    protected InfoHandler infoHandler;
    protected ImpressionHelper impressionHelper;
    protected LoadingViewHolder loadingViewHolder;
    protected ChapterStyleProvider chapterStyleProvider;
    protected final List<Interceptor> interceptors = new ArrayList<>();
    protected final SelectEventBus selectEventBus = new SelectEventBus();
    protected final ReaderController frameController;
    private boolean destroyed;

    protected ReaderClient(Context context) {
        this.context = context;
        this.frameController = new ReaderController(this);
    }

    /** Tells each provider that wants it which client it serves. */
    protected void attachProviders() {
        Object[] providers = {readerConfig, bookInfoProvider, indexProvider, dataProvider, infoHandler,
                impressionHelper, loadingViewHolder, chapterStyleProvider};
        for (Object provider : providers) {
            if (provider instanceof ClientAware) {
                ((ClientAware) provider).onAttach(this);
            }
        }
        for (Interceptor interceptor : interceptors) {
            if (interceptor instanceof ClientAware) {
                ((ClientAware) interceptor).onAttach(this);
            }
        }
    }

    public Context getContext() {
        return context;
    }

    public Settings getReaderConfig() {
        return readerConfig;
    }

    public BookInfoProvider getBookInfoProvider() {
        return bookInfoProvider;
    }

    public IndexProvider getIndexProvider() {
        return indexProvider;
    }

    public DataProvider getDataProvider() {
        return dataProvider;
    }

    public InfoHandler getInfoHandler() {
        return infoHandler;
    }

    public ImpressionHelper getImpressionHelper() {
        return impressionHelper;
    }

    public LoadingViewHolder getLoadingViewHolder() {
        return loadingViewHolder;
    }

    public ChapterStyleProvider getChapterStyleProvider() {
        return chapterStyleProvider;
    }

    public ReaderController getFrameController() {
        return frameController;
    }

    public SelectEventBus getSelectEventBus() {
        return selectEventBus;
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    /** Hands an event to the interceptors in the order they were added. */
    public boolean dispatch(ReaderEvent event) {
        for (Interceptor interceptor : new ArrayList<>(interceptors)) {
            if (interceptor.intercept(this, event)) {
                return true;
            }
        }
        return false;
    }

    public void onDestroy() {
        destroyed = true;
        frameController.release();
    }
}
