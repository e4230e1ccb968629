package com.fenrivel.novel.reader.interceptor;

import android.app.Activity;
import android.view.ViewGroup;

import com.fenrivel.novel.reader.guide.ReaderGuideViewBase;
import com.fenrivel.novel.reader.guide.ReaderGuideViewNormal;
import com.fenrivel.novel.reader.providers.AccountManager;
import com.fenrivel.novel.reader.providers.ReaderApi;
import com.fenrivel.novel.reader.questionnaire.QuestionnaireManager;

import core.engine.reader.lib.ReaderClient;
import core.engine.reader.lib.event.ReaderEvent;
import core.engine.reader.lib.model.PageData;
import lib.novel.app.reader.chapterquestion.ChapterQuestionLine;

/**
 * What the reader lays over and under the text: the first-read guide over the first page shown,
 * and a chapter's question under its last page.
 */
public final class ReaderLayoutInterceptor implements ReaderClient.Interceptor {
    private ReaderGuideViewBase guideView;

    @Override
    public boolean intercept(ReaderClient client, ReaderEvent event) {
        if (event.type != ReaderEvent.PAGE_SHOW || !(client.getContext() instanceof Activity)) {
            return false;
        }
        Activity activity = (Activity) client.getContext();
        PageData page = event.page;
        if (page.isLastOfChapter() && page.extraView == null) {
            ReaderApi.Question question = QuestionnaireManager.instance.getQuestion(page.getChapterId());
            if (question != null) {
                page.extraView = new ChapterQuestionLine(activity, question, client.getReaderConfig().getTextColor());
            }
        }
        showGuide(activity);
        return false;
    }

    /** The first-read guide, once: until the user has gone through it. */
    private void showGuide(Activity activity) {
        AccountManager settings = AccountManager.instance;
        if (settings.scrollGuideShown || guideView != null) {
            return;
        }
        final ViewGroup content = activity.findViewById(android.R.id.content);
        final ReaderGuideViewBase guide = new ReaderGuideViewNormal(activity);
        guide.bottomGuideEnabled = !settings.bookshelfGuideShown;
        guide.setListener(() -> content.removeView(guide));
        content.addView(guide, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        guideView = guide;
    }
}
