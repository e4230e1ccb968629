/*
 * Builds its rows in code: a title, the option list in a vertical RecyclerView, and a status line
 * for the result. initView turns each option string into a SingleQuestionModel and adds a touch
 * listener to the list, built from this line and the list itself. onOptionClicked looks for the
 * first selected option, marks the line answered and sends that option's title through
 * QuestionnaireManager. On success it sets the thanks text on the main thread.
 */
package lib.novel.app.reader.chapterquestion;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrivel.novel.reader.chapterquestion.ChapterQuestionLine$initView$2;
import com.fenrivel.novel.reader.chapterquestion.SingleQuestionAdapter;
import com.fenrivel.novel.reader.providers.ReaderApi;
import com.fenrivel.novel.reader.questionnaire.QuestionnaireManager;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import lib.novel.base.log.Logger;

/**
 * The question at the end of a chapter: its title and its options; choosing an option answers it
 * once, and the line then thanks the reader.
 */
public class ChapterQuestionLine extends LinearLayout {
    public final ReaderApi.Question question;
    public final TextView titleView;
    public final TextView statusView;
    public final RecyclerView recyclerView;
    /**
     * Created in initView, so it's null only during the constructor, before initView runs.
     */
    public SingleQuestionAdapter questionAdapter;
    /**
     * Stops a second send: it is set before the request goes out and cleared on failure, so the
     * reader can answer again after an error.
     */
    public boolean answered;

    public ChapterQuestionLine(Context context, ReaderApi.Question question, int textColor) {
        super(context);
        this.question = question;
        setOrientation(VERTICAL);
        titleView = new TextView(context);
        titleView.setTextColor(textColor);
        titleView.setText(question.title);
        recyclerView = new RecyclerView(context);
        statusView = new TextView(context);
        statusView.setTextColor(textColor);
        addView(titleView);
        addView(recyclerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(statusView);
        // Called last, after the question is stored and the views are added, because initView
        // reads both.
        initView();
    }

    private void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        questionAdapter = new SingleQuestionAdapter();
        List<SingleQuestionModel> options = new ArrayList<>();
        // A null option list gives an empty list instead of a crash.
        if (question.options != null) {
            for (String option : question.options) {
                options.add(new SingleQuestionModel(option));
            }
        }
        questionAdapter.setDataList(options);
        recyclerView.setAdapter(questionAdapter);
        recyclerView.addOnItemTouchListener(new ChapterQuestionLine$initView$2(this, recyclerView, recyclerView));
    }

    /** Sends the chosen option, once. */
    public void onOptionClicked() {
        if (answered) {
            return;
        }
        // Only the first selected option is sent. With none selected, nothing is sent and answered
        // stays false.
        for (SingleQuestionModel option : questionAdapter.dataList) {
            if (option.selected) {
                answered = true;
                QuestionnaireManager.instance.answer(question, option.title)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(() -> statusView.setText("Thanks for your answer"), error -> {
                            answered = false;
                            Logger.e("ChapterQuestionLine", "answer failed", error);
                        });
                return;
            }
        }
    }
}
