/*
 * Handles taps on the chapter question's option list. The tapped option becomes the only selected
 * one in the line's adapter, and the line is then notified.
 */
package com.fenrivel.novel.reader.chapterquestion;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrivel.baselib.widget.recycler.RecyclerViewItemClickListener;

import lib.novel.app.reader.chapterquestion.ChapterQuestionLine;
import lib.novel.app.reader.chapterquestion.SingleQuestionModel;

import java.util.Iterator;

public final class ChapterQuestionLine$initView$2 extends RecyclerViewItemClickListener {
    public final ChapterQuestionLine line;
    public final RecyclerView recyclerView;

    public ChapterQuestionLine$initView$2(ChapterQuestionLine questionLine, RecyclerView questionList, RecyclerView attachedView) {
        super(attachedView);
        this.line = questionLine;
        this.recyclerView = questionList;
    }

    @Override
    public void onItemClick(View view, int i) {
        SingleQuestionAdapter singleQuestionAdapter = this.line.questionAdapter;
        // Single choice: only the clicked option stays selected
        if (singleQuestionAdapter != null && !singleQuestionAdapter.dataList.get(i).selected) {
            Iterator<SingleQuestionModel> it = singleQuestionAdapter.dataList.iterator();
            while (it.hasNext()) {
                it.next().selected = false;
            }
            singleQuestionAdapter.dataList.get(i).selected = true;
            // A full refresh is used because more than one row changes; for example, with option 0
            // selected, tapping 1 clears 0 and sets 1.
            singleQuestionAdapter.notifyDataSetChanged();
        }
        this.line.onOptionClicked();
    }
}
