/*
 * Adapts a list of SingleQuestionModel options into rows with a title and a check image; every row
 * uses the same QuestionHolder, whatever the view type.
 */
package com.fenrivel.novel.reader.chapterquestion;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrivel.baselib.adapter.AbsRecyclerViewAdapter;
import com.fenrivel.baselib.adapter.recycler.AbsRecyclerViewHolder;

import lib.novel.app.reader.chapterquestion.SingleQuestionModel;
import lib.novel.app.reader.view.ViewResourceHelper;

public final class SingleQuestionAdapter extends AbsRecyclerViewAdapter<SingleQuestionModel> {

    public final class QuestionHolder extends AbsRecyclerViewHolder {
        public final ImageView mBookChecked;
        public final TextView titleView;

        public QuestionHolder(ViewGroup viewGroup) {
            // Rows are inflated through ViewResourceHelper, the same helper that supplies the
            // check images below.
            super(ViewResourceHelper.INSTANCE.inflate(viewGroup.getContext(), 2131427456, viewGroup, false));
            this.titleView = (TextView) this.itemView.findViewById(2131231820);
            this.mBookChecked = (ImageView) this.itemView.findViewById(2131231573);
        }

        @Override
        public void onBind(Object obj, int i) {
            // A null model leaves the holder's views as they were after any earlier bind.
            SingleQuestionModel singleQuestionLineModel = (SingleQuestionModel) obj;
            if (singleQuestionLineModel != null) {
                TextView textView = this.titleView;
                textView.setText(singleQuestionLineModel.title);
                // The check image and the row's selected state both follow the model's selected
                // flag, so a selection change shows only after the row is rebound, as happens
                // after the click handler's notifyDataSetChanged.
                if (singleQuestionLineModel.selected) {
                    ViewResourceHelper helper = ViewResourceHelper.INSTANCE;
                    ImageView imageView = this.mBookChecked;
                    helper.setImageResource(imageView, 2131165781);
                } else {
                    ViewResourceHelper helper = ViewResourceHelper.INSTANCE;
                    ImageView imageView2 = this.mBookChecked;
                    helper.setImageResource(imageView2, 2131165785);
                }
                View view = this.itemView;
                view.setSelected(singleQuestionLineModel.selected);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new QuestionHolder(viewGroup);
    }
}
