// Stand-in for the reader engine's frame controller (the engine is not rebuilt). It loads a
// chapter's text through the app's data provider, cuts it into pages that fit the pager at the
// current text size, shows them one at a time and moves on to the next or previous chapter. Each
// page shown, chapter change, load error and book end goes to the app's interceptors.
package base.engine.reader.lib.controller;

import android.util.DisplayMetrics;

import com.belnevio.reader.lib.pager.FramePager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import core.engine.reader.lib.ReaderClient;
import core.engine.reader.lib.event.ReaderEvent;
import core.engine.reader.lib.model.ChapterItem;
import core.engine.reader.lib.model.PageData;
import core.engine.reader.lib.model.RefreshArgs;
import core.engine.reader.lib.page.turn.PageTurnConfig;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

public class ReaderController {
    public final ReaderClient client;
    private FramePager pager;
    private final Map<String, String> texts = new HashMap<>();
    private final CompositeDisposable loads = new CompositeDisposable();
    private List<PageData> pages = new ArrayList<>();
    private PageData current;
    private int chapterIndex = -1;
    private PageTurnConfig pageTurnConfig;

    public ReaderController(ReaderClient client) {
        this.client = client;
    }

    public void attach(FramePager pager) {
        this.pager = pager;
    }

    public PageData getCurrentPageData() {
        return current;
    }

    public List<PageData> getChapterPages() {
        return pages;
    }

    public int getCurrentChapterIndex() {
        return chapterIndex;
    }

    public PageTurnConfig getPageTurnConfig() {
        return pageTurnConfig;
    }

    /** Opens the chapter at its page; an unknown chapter opens the first one. */
    public void openChapter(String chapterId, int pageIndex) {
        List<ChapterItem> catalog = client.getIndexProvider().getCatalogList();
        int index = 0;
        for (int i = 0; i < catalog.size(); i++) {
            if (catalog.get(i).chapterId.equals(chapterId)) {
                index = i;
                break;
            }
        }
        load(index, pageIndex);
    }

    /**
     * Shows the next page, else the next chapter's first; at the book's end tells the app. A
     * chapter that could not be had (an error page) is not read past.
     */
    public boolean turnNext() {
        if (current == null || current.error != null) {
            return false;
        }
        if (current.index < pages.size() - 1) {
            show(pages.get(current.index + 1));
            return true;
        }
        if (chapterIndex < client.getIndexProvider().getSize() - 1) {
            load(chapterIndex + 1, 0);
            return true;
        }
        client.dispatch(new ReaderEvent(ReaderEvent.BOOK_END, current, null));
        return false;
    }

    /** Shows the previous page, else the previous chapter's last. */
    public boolean turnPrevious() {
        if (current == null) {
            return false;
        }
        if (current.index > 0) {
            show(pages.get(current.index - 1));
            return true;
        }
        if (chapterIndex > 0) {
            load(chapterIndex - 1, -1);
            return true;
        }
        client.dispatch(new ReaderEvent(ReaderEvent.BOOK_START, current, null));
        return false;
    }

    /** Cuts the current chapter again with the settings as they are now (text size, mode). */
    public void reload(RefreshArgs args, PageTurnConfig config) {
        pageTurnConfig = config;
        if (current == null || current.error != null) {
            if (chapterIndex >= 0) {
                load(chapterIndex, 0);
            }
            return;
        }
        String text = texts.get(current.chapter.chapterId);
        int offset = 0;
        for (int i = 0; i < current.index; i++) {
            offset += pages.get(i).text.length();
        }
        pages = paginate(current.chapter, text);
        int at = 0;
        for (int i = 0, seen = 0; i < pages.size(); i++) {
            seen += pages.get(i).text.length();
            if (seen > offset) {
                at = i;
                break;
            }
        }
        show(pages.get(at));
    }

    /** Drops the text kept of a chapter, so that it is asked for again (an unlocked chapter). */
    public void invalidate(String chapterId) {
        texts.remove(chapterId);
    }

    private void load(final int index, final int pageIndex) {
        final List<ChapterItem> catalog = client.getIndexProvider().getCatalogList();
        if (index < 0 || index >= catalog.size()) {
            return;
        }
        final ChapterItem chapter = catalog.get(index);
        final String from = current != null ? current.chapter.chapterId : null;
        String text = texts.get(chapter.chapterId);
        if (text != null) {
            onText(index, chapter, text, pageIndex, from);
            return;
        }
        if (client.getLoadingViewHolder() != null) {
            client.getLoadingViewHolder().onLoading(true);
        }
        loads.add(client.getDataProvider().loadContent(chapter)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(content -> {
                    texts.put(chapter.chapterId, content);
                    loaded();
                    onText(index, chapter, content, pageIndex, from);
                }, error -> {
                    loaded();
                    chapterIndex = index;
                    PageData page = new PageData(chapter, 0, 1, "", error);
                    pages = new ArrayList<>();
                    pages.add(page);
                    current = page;
                    client.dispatch(new ReaderEvent(ReaderEvent.CHAPTER_ERROR, page, from));
                    if (from == null || !from.equals(chapter.chapterId)) {
                        client.dispatch(new ReaderEvent(ReaderEvent.CHAPTER_CHANGE, page, from));
                    }
                    render(page);
                }));
    }

    private void loaded() {
        if (client.getLoadingViewHolder() != null) {
            client.getLoadingViewHolder().onLoading(false);
        }
    }

    private void onText(int index, ChapterItem chapter, String text, int pageIndex, String from) {
        chapterIndex = index;
        pages = paginate(chapter, text);
        int at = pageIndex < 0 ? pages.size() - 1 : Math.min(pageIndex, pages.size() - 1);
        PageData page = pages.get(at);
        if (from == null || !from.equals(chapter.chapterId)) {
            current = page;
            client.dispatch(new ReaderEvent(ReaderEvent.CHAPTER_CHANGE, page, from));
        }
        show(page);
    }

    private void show(PageData page) {
        current = page;
        client.dispatch(new ReaderEvent(ReaderEvent.PAGE_SHOW, page, null));
        if (client.getImpressionHelper() != null) {
            client.getImpressionHelper().onPageShown(page);
        }
        render(page);
    }

    private void render(PageData page) {
        if (pager != null) {
            pager.showPage(page);
        }
    }

    /** How many characters fit a page: the pager's size over the text size's line and width. */
    public int charsPerPage() {
        DisplayMetrics metrics = client.getContext().getResources().getDisplayMetrics();
        int width = pager != null && pager.getWidth() > 0 ? pager.getWidth() : metrics.widthPixels;
        int height = pager != null && pager.getHeight() > 0 ? pager.getHeight() : metrics.heightPixels;
        float textPx = client.getReaderConfig().getFontSize() * metrics.scaledDensity;
        int perLine = Math.max(1, (int) (width / (textPx * 0.6f)));
        int lines = Math.max(1, (int) ((height - 4 * textPx) / (textPx * 1.5f)));
        return perLine * lines;
    }

    private List<PageData> paginate(ChapterItem chapter, String text) {
        List<String> parts = new ArrayList<>();
        int size = charsPerPage();
        int start = 0;
        while (start < text.length()) {
            int end = Math.min(text.length(), start + size);
            if (end < text.length()) {
                int space = text.lastIndexOf(' ', end);
                if (space > start + size / 2) {
                    end = space + 1;
                }
            }
            parts.add(text.substring(start, end));
            start = end;
        }
        if (parts.isEmpty()) {
            parts.add("");
        }
        List<PageData> result = new ArrayList<>();
        for (int i = 0; i < parts.size(); i++) {
            result.add(new PageData(chapter, i, parts.size(), parts.get(i), null));
        }
        return result;
    }

    public void release() {
        loads.clear();
    }
}
