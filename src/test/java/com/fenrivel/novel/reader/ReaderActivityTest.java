/*
 * Robolectric tests that drive ReaderActivity against a local BackendServer loaded with sample
 * books. A book is opened the way the app opens it: ReaderLauncher starts an Intent, the shadow
 * application hands it back, and the activity is built from it. Tests then tap the FramePager and
 * check page data, view text, saved progress, the chapter tracker and the server's stored records.
 * setUp clears the reader preferences and marks both guides as seen so no overlay covers the
 * pager, except in the test that clears the flag. The server runs once per test and stops in
 * tearDown.
 */
package com.fenrivel.novel.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.belnevio.reader.lib.pager.FramePager;
import com.fenrivel.novel.feature.audio.AudioPageTest;
import com.fenrivel.novel.feature.ug.PolarisTaskMgr;
import com.fenrivel.novel.feature.ug.view.GoldCoinProgressBarView;
import com.fenrivel.novel.reader.guide.ReaderGuideViewBase;
import com.fenrivel.novel.reader.menu.ReaderMenuDialog;
import com.fenrivel.novel.reader.providers.AccountManager;
import com.fenrivel.novel.reader.providers.ChapterLockedException;
import com.fenrivel.novel.reader.widget.ReaderViewLayout;
import com.fenrivel.novel.tracker.ReaderChapterTracker;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.time.Duration;
import java.util.Collections;
import java.util.List;

import backend.BackendServer;
import base.engine.reader.lib.controller.ReaderController;
import core.engine.reader.lib.model.PageData;
import core.engine.reader.lib.page.turn.PageTurnConfig;
import e.books.reading.apps.R;
import io.reactivex.plugins.RxJavaPlugins;
import polaris.TaskType;
import io.reactivex.schedulers.Schedulers;
import core.novel.biz.router.ReaderLauncher;
import shared.app.biz.book.record.BookProgress;
import shared.app.biz.progress.ProgressManager;
import shared.speech.sdk.core.SpeechSdk;

@RunWith(RobolectricTestRunner.class)
public class ReaderActivityTest {
    /**
     * A fresh server is started for each test and stopped after it.
     */
    private BackendServer server;

    @Before
    public void setUp() throws IOException {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        server = BackendServer.startWithSampleData();
        // commit() writes synchronously, so the cleared preferences are in place before the guide
        // flags are set on the next lines.
        AccountManager.instance.preferences.edit().clear().commit();
        AccountManager.instance.scrollGuideShown = true;
        AccountManager.instance.bookshelfGuideShown = true;
        // Clears chapters recorded by earlier tests so getChapters holds only this test's reading.
        ReaderChapterTracker.instance.reset();
    }

    @After
    public void tearDown() {
        server.stop();
        RxJavaPlugins.reset();
    }

    /** Opens the book the way the detail page's read button does, and lets the chapter load. */
    static ReaderActivity openBook(String bookId) {
        ReaderLauncher.INSTANCE.openBook(RuntimeEnvironment.getApplication(), bookId, null, null, 0, false);
        // Pops the Intent the launcher started; the shadow records started activities instead of
        // running them.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ReaderActivity activity = Robolectric.buildActivity(ReaderActivity.class, intent).setup().get();
        // Lets the chapter request and pagination finish before callers read the pager.
        idle();
        return activity;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static FramePager pager(ReaderActivity activity) {
        return ((ReaderViewLayout) activity.findViewById(R.id.reader_view)).getPager();
    }

    static void tapRight(FramePager pager) {
        // A tap at 90% of the width turns forward; the tests tap at 10% to go back and at the
        // centre to open the menu.
        pager.onTap(pager.getWidth() * 0.9f, 10);
        idle();
    }

    @Test
    public void aBookOpenedFromTheShelfShowsItsFirstChapter() {
        ReaderActivity activity = openBook("1005");

        FramePager pager = pager(activity);
        PageData page = pager.getPage();
        assertEquals("100501", page.getChapterId());
        assertEquals(0, page.index);
        assertTrue(page.count > 1);
        assertTrue(pager.getContentView().getText().toString().startsWith("The Quiet Heir, chapter 1, part 1."));
        // The info line shows index plus one over count, so the first page of a 7-page chapter
        // reads "1/7".
        assertEquals("1/" + page.count, pager.getInfoView().getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.reader_loading).getVisibility());
    }

    @Test
    public void theFloatingGoldCoinBarFollowsTheTimeReadOnEachPage() {
        // the reading tasks, as the rewards feature loads them when the app starts
        PolarisTaskMgr.INSTANCE.fetchTasks(TaskType.TYPE_READ, true).subscribe(tasks -> { }, error -> { });
        idle();
        ReaderActivity activity = openBook("1005");
        // The bar is added as a sibling of the reader view, so its parent's children are searched,
        // keeping the last match.
        ViewGroup content = (ViewGroup) activity.findViewById(R.id.reader_view).getParent();
        GoldCoinProgressBarView bar = null;
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof GoldCoinProgressBarView) {
                bar = (GoldCoinProgressBarView) content.getChildAt(i);
            }
        }
        assertNotNull(bar);

        // a minute and a half on the first page, then the next page: the first read task asks for ten
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(90));
        // The page turn reports the time read; 90 seconds shows as 1 of the 10 minutes, so a part
        // minute is not rounded up in the label.
        tapRight(pager(activity));
        // The label text is the bar's second child.
        assertEquals("1/10 min", ((android.widget.TextView) bar.getChildAt(1)).getText().toString());
    }

    @Test
    public void turningPagesRunsThroughTheChapterIntoTheNextAndKeepsTheProgress() {
        ReaderActivity activity = openBook("1005");
        FramePager pager = pager(activity);
        int pages = pager.getPage().count;

        // From index 0, this tap plus the loop's pages - 1 taps give pages taps in all; with pages
        // = 3 the taps reach index 1, then 2, then chapter 100502.
        tapRight(pager);
        assertEquals(1, pager.getPage().index);
        for (int i = 1; i < pages; i++) {
            tapRight(pager);
        }
        assertEquals("100502", pager.getPage().getChapterId());
        assertEquals("The Quiet Heir, chapter 2. The story of The Quiet Heir goes on.", pager.getContentView().getText().toString());
        // Both chapters are recorded, in reading order.
        assertEquals(List.of("100501", "100502"), ReaderChapterTracker.instance.getChapters());
        List<BookProgress> saved = ProgressManager.COMPANION.getInstance().queryProgress(Collections.singletonList("1005"));
        // Progress is saved as the reader moves, so the stored record already names the second
        // chapter.
        assertEquals("100502", saved.get(0).chapterId);

        // Turning back from the first page of a chapter lands on the last page of the previous
        // one, at index pages - 1.
        pager.onTap(pager.getWidth() * 0.1f, 10);
        idle();
        assertEquals("100501", pager.getPage().getChapterId());
        assertEquals(pages - 1, pager.getPage().index);
    }

    @Test
    public void theMenuMakesTheTextLargerAndTheChapterTakesMorePages() {
        ReaderActivity activity = openBook("1005");
        FramePager pager = pager(activity);
        int pagesBefore = pager.getPage().count;

        // A centre tap opens the menu dialog instead of turning a page.
        pager.onTap(pager.getWidth() / 2f, 10);
        idle();
        ReaderMenuDialog menu = (ReaderMenuDialog) ShadowDialog.getLatestDialog();
        assertTrue(menu.isShowing());
        // Each click raises the size by 2, so two clicks give DEFAULT_FONT_SIZE + 4 in storage, in
        // the view and in the menu's size label.
        menu.largerButton.performClick();
        menu.largerButton.performClick();
        idle();

        assertEquals(AccountManager.DEFAULT_FONT_SIZE + 4, AccountManager.instance.getFontSize());
        assertEquals(AccountManager.DEFAULT_FONT_SIZE + 4, pager.getContentView().getTextSize(), 0.01f);
        // Larger text fits less on a page, so the same chapter needs more pages.
        assertTrue(pager.getPage().count > pagesBefore);
        assertEquals(String.valueOf(AccountManager.DEFAULT_FONT_SIZE + 4), menu.sizeView.getText().toString());
    }

    @Test
    public void theFirstReadShowsTheGuideUntilItIsTappedAway() {
        // Clearing the flag makes the reader show the scroll guide on open.
        AccountManager.instance.scrollGuideShown = false;
        ReaderActivity activity = openBook("1005");
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The guide is added as the last child of the content view.
        ReaderGuideViewBase guide = (ReaderGuideViewBase) content.getChildAt(content.getChildCount() - 1);

        guide.readerGuide.performClick();
        // The extra second lets delayed hide work run before visibility is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertTrue(AccountManager.instance.scrollGuideShown);
        // Dismissing the guide also persists the flag under this preference key.
        assertTrue(AccountManager.instance.preferences.getBoolean("key_guide_scroll_show", false));
        assertEquals(View.GONE, guide.readerGuide.getVisibility());
    }

    @Test
    public void theLastPageOfAChapterAsksItsQuestionAndKeepsTheAnswer() {
        ReaderActivity activity = openBook("1005");
        FramePager pager = pager(activity);
        while (!pager.getPage().isLastOfChapter()) {
            tapRight(pager);
        }
        ViewGroup line = (ViewGroup) pager.getExtraContainer().getChildAt(0);
        androidx.recyclerview.widget.RecyclerView options = (androidx.recyclerview.widget.RecyclerView) line.getChildAt(1);
        // The options list gets an explicit 320 by 200 measure and layout before an answer is
        // chosen.
        options.measure(0, 0);
        options.layout(0, 0, 320, 200);

        lib.novel.app.reader.chapterquestion.ChapterQuestionLine question = (lib.novel.app.reader.chapterquestion.ChapterQuestionLine) line;
        // Marks the second option selected directly in the adapter data; onOptionClicked then
        // submits it, and the server stores one answer whose option is "Sell it".
        question.questionAdapter.dataList.get(1).selected = true;
        question.onOptionClicked();
        idle();

        assertEquals(1, server.store().list("questionnaire_answers").size());
        assertEquals("Sell it", server.store().list("questionnaire_answers").get(0).get("option").getAsString());
    }

    @Test
    public void aLockedChapterShowsNoTextAndIsNotReadPast() {
        ReaderActivity activity = openBook("1005");
        FramePager pager = pager(activity);
        // Jumps straight to chapter 100503 at page 0 through the pager's controller.
        pager.getController().openChapter("100503", 0);
        idle();

        assertTrue(pager.getPage().error instanceof ChapterLockedException);
        assertEquals("", pager.getContentView().getText().toString());
        // A right tap on a locked chapter stays on it, and no activity such as the book end is
        // started.
        tapRight(pager);
        assertEquals("100503", pager.getPage().getChapterId());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void leavingTheReaderReleasesTheGlobalPlayer() throws Exception {
        // Starts audio for another book so the global player holds play info before the reader
        // runs.
        AudioPageTest.listen("1002", "Ashes over Veldt");
        assertNotNull(SpeechSdk.getAudioPlayManager().getPlayInfo());
        ReaderLauncher.INSTANCE.openBook(RuntimeEnvironment.getApplication(), "1005", null, null, 0, false);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Runs the reader through its whole lifecycle to destroy; play info is gone afterwards.
        Robolectric.buildActivity(ReaderActivity.class, intent).setup().pause().stop().destroy();
        assertNull(SpeechSdk.getAudioPlayManager().getPlayInfo());
    }

    @Test
    public void aClosedReaderNoLongerReloadsWhenThePrivilegesChange() {
        ReaderLauncher.INSTANCE.openBook(RuntimeEnvironment.getApplication(), "1005", null, null, 0, false);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<ReaderActivity> controller = Robolectric.buildActivity(ReaderActivity.class, intent).setup();
        idle();
        // References to the controller and its page-turn config are taken before destroy so they
        // can be checked after.
        ReaderController frames = pager(controller.get()).getController();
        PageTurnConfig config = frames.getPageTurnConfig();
        controller.pause().stop().destroy();

        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).sendBroadcast(new Intent("reader_action_user_privilege_changed"));
        idle();
        // The same config instance means the broadcast after destroy did not make the controller
        // rebuild its config.
        assertSame(config, frames.getPageTurnConfig());
    }

    @Test
    public void turningPastTheLastPageOpensTheBookEnd() {
        ReaderActivity activity = openBook("1001");
        FramePager pager = pager(activity);
        // Each of book 1001's first two chapters is a single page, so two taps reach 100103.
        tapRight(pager);
        tapRight(pager);
        assertEquals("100103", pager.getPage().getChapterId());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Turning past the final page starts the book end activity for this book.
        tapRight(pager);
        Intent bookEnd = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.fenrivel.novel.reader.bookend.BookEndActivity", bookEnd.getComponent().getClassName());
        assertEquals("1001", bookEnd.getStringExtra("book_id"));
    }
}
