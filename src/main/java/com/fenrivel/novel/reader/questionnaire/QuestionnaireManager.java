/*
 * Process-wide store of one book's chapter-end questions. requestQuestionnaire replaces the map on
 * the main thread once the answer arrives, getQuestion filters out questions already answered, and
 * answer records the id and posts the choice. reset disposes pending fetches and forgets all
 * state. The maps hold no book id, so an earlier book's questions remain until reset or the next
 * successful fetch.
 */
package com.fenrivel.novel.reader.questionnaire;

import com.fenrivel.novel.reader.providers.ReaderApi;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import lib.novel.base.log.Logger;

/**
 * The questions of the open book, by the chapter they end; each question is asked until it is
 * answered once in this reading.
 */
public final class QuestionnaireManager {
    public static final QuestionnaireManager instance = new QuestionnaireManager();

    /**
     * One question per chapter id; a later question for the same chapter replaces the earlier one.
     */
    private final Map<String, ReaderApi.Question> byChapter = new HashMap<>();
    /**
     * Ids of the questions answered since the last reset.
     */
    private final Set<String> answered = new HashSet<>();
    /**
     * Holds pending questionnaire fetches; clear disposes them and leaves the container usable for
     * later requests.
     */
    private final CompositeDisposable requests = new CompositeDisposable();

    private QuestionnaireManager() {
    }

    /** Fetches the book's questions; a failure leaves the book without questions. */
    public void requestQuestionnaire(String bookId) {
        requests.add(ReaderApi.get().getQuestionnaire(new ReaderApi.ItemRequest(bookId, null))
                .map(ReaderApi::unwrap)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::put, error -> Logger.e("QuestionnaireManager", "questionnaire failed", error)));
    }

    private void put(List<ReaderApi.Question> questions) {
        // Cleared first, so a new fetch replaces the earlier questions instead of merging with
        // them.
        byChapter.clear();
        for (ReaderApi.Question question : questions) {
            byChapter.put(question.itemId, question);
        }
    }

    /** The unanswered question that ends the chapter, or null. */
    public ReaderApi.Question getQuestion(String chapterId) {
        ReaderApi.Question question = byChapter.get(chapterId);
        // Example: chapter c7 maps to question q1; once q1 is answered, getQuestion("c7") returns
        // null.
        return question == null || answered.contains(question.questionId) ? null : question;
    }

    public Completable answer(ReaderApi.Question question, String option) {
        // Recorded at call time, before any reply, so the question stops showing at once.
        answered.add(question.questionId);
        return ReaderApi.get().answer(new ReaderApi.Answer(question.questionId, option))
                .map(ReaderApi::unwrap)
                .ignoreElement();
    }

    public void reset() {
        requests.clear();
        byChapter.clear();
        answered.clear();
    }
}
