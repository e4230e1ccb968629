/*
 * Lays out search history as a flow of word chips capped at two lines, with a trailing fold/unfold
 * chip when the words do not fit. bindData rebuilds only when the model differs from the bound
 * one. refreshLayout measures each word through textWidthCache, simulates wrapping against
 * maxLineWidth, and fills a fresh FlowAdapter. FlexBoxLayout renders that adapter as
 * TextItemHolder chips, plus a final MoreItemHolder when hasOverflow is set. Tapping that chip
 * toggles HistoryModel.expanded and lays out again. The cancel icon asks for confirmation, clears
 * stored records on an IO thread, and reports the removed words.
 */
package com.fenrivel.novel.pages.search.history;

import android.content.Context;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.R;
import com.fenrivel.novel.pages.search.holder.BaseSearchHolder;
import com.fenrivel.novel.platform.baseres.widget.flexbox.FlexBoxLayout;
import com.fenrivel.novel.platform.baseres.widget.textview.TypefaceTextView;

import app.novel.biz.storage.entity.SearchRecord;
import app.novel.biz.util.BookMallAnimUtils;
import app.core.novel.bookmall.model.cell.BookMallData;
import h.g0.b.d0.l.HotTrendListener;
import common.base.biz.feature.search.store.ClearRecordsTask;
import common.base.biz.feature.search.store.RecordStore;
import app.novel.base.report.ReportArgs;
import lib.novel.base.report.EventReporter;
import common.base.core.ui.dialog.ConfirmDialog;
import lib.novel.base.util.AppLogger;
import common.novel.base.util.ScreenUtils2;
import app.common.view.ext.ViewUtils;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.internal.operators.single.SingleFromCallable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class HistoryFlowHolder extends BaseSearchHolder<HistoryFlowHolder.HistoryModel> {

    /**
     * Static, so every holder shares the same measured widths across rebinds. Entries are written
     * by refreshLayout and, after layout, by TextItemHolder.
     */
    public static final Map<String, Float> textWidthCache = new LinkedHashMap<>();

    public final HotTrendListener listener;
    public final FlexBoxLayout flexLayout;
    /**
     * Pixels available for one chip line: screen width minus 16dp on each side.
     */
    public final float maxLineWidth;


    @Override
    public float getDefaultPadding() {
        return 16;
    }

    public HistoryFlowHolder(ViewGroup parent, HotTrendListener listener) {
        super(R.layout.layout_hot_search_history, parent);

        this.listener = listener;

        flexLayout = itemView.findViewById(R.id.hot_search_flow_layout);
        maxLineWidth = ScreenUtils2.getScreenWidth(getContext()) - 2 * ViewUtils.dp2px(BaseApplication.getAppContext(), 16);

        View cancelIv = itemView.findViewById(R.id.iv_cancel);

        // Only the dialog's confirm button clears anything; cancel just closes it.
        ViewUtils.setClickListener(cancelIv, v -> {
            final Context context = v.getContext();

            final ConfirmDialog confirmDialog = new ConfirmDialog(context);
            confirmDialog.setTitle(R.string.clear_search_title);
            confirmDialog.setConfirmButton(R.string.clear_all_history, v1 -> {
                RecordStore.getInstance();
                // 在后台清除所有搜索记录
                Single clearSingle = new SingleFromCallable<>(ClearRecordsTask.INSTANCE);
                Scheduler scheduler = Schedulers.io();
                clearSingle.subscribeOn(scheduler).observeOn(scheduler).subscribe(result -> { }, error -> { });
                // Tells the listener about the clear with action code 3 and this row's adapter
                // position; the remaining arguments are passed as they stand.
                BookMallAnimUtils.dispatchSearchAction(listener, 3, getAdapterPosition(), "", "", null, null, null, null, null, 496, null);

                // Reads the records held by the bound model, so the report lists the words just
                // cleared: records a, b, c give num 3 and search_history "a#b#c".
                if (cellData != null) {
                    ReportArgs e = new ReportArgs();
                    e.put("num", cellData.records.size());
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < cellData.records.size(); i++) {
                        String word = cellData.records.get(i).searchRecord;
                        if (i == 0) {
                            sb.append(word);
                        } else {
                            sb.append("#").append(word);
                        }
                    }
                    e.put("search_history", sb.toString());
                    EventReporter.report("delete_search_history", e);
                }
            });
            confirmDialog.setCancelButton(R.string.cancel);
            confirmDialog.show();
        }, 0, 0F, 0, null, null, 60);
    }

    @Override
    public void bindData(HistoryModel model, int position) {
        // Same model as already bound: only the base bind runs and the existing chips stay.
        if (Objects.equals(cellData, model)) {
            super.bindData(model, position);
            return;
        }

        super.bindData(model, position);
        // true marks a bind-time call, which skips the requestLayout at the end of refreshLayout.
        refreshLayout(true);
    }

    public final void refreshLayout(boolean isBindInOnCreate) {
        HistoryModel model = cellData;
        if (model == null) {
            return;
        }

        FlowAdapter anAdapter = new FlowAdapter();
        anAdapter.lines.clear();
        anAdapter.hasOverflow = false;
        AppLogger.debug("HistoryFlowHolder", "oneLineWidth = " + maxLineWidth + ", 40dp = " + (float) ViewUtils.dp2px(BaseApplication.getAppContext(), 40));

        float allWidth = 0;
        int count = 0;
        int currentLine = 1;
        for (int i = 0; i < model.records.size(); i++) {
            final String content = model.records.get(i).searchRecord;
            final String text = truncateText(content);
            Float cachedWidth = textWidthCache.get(text);
            float currentWidth;
            if (cachedWidth != null) {
                currentWidth = cachedWidth;
            } else {
                // 未缓存时用共享的TextView测量文字宽度
                TypefaceTextView measureView = anAdapter.measureView;
                measureView.setText(text);
                TextPaint paint = measureView.getPaint();
                // Unwrapped single-line width, in pixels, of the text drawn with the measure
                // view's paint.
                currentWidth = StaticLayout.getDesiredWidth(measureView.getText().toString(), 0, measureView.getText().length(), paint);
                AppLogger.info("TextViewWidthHelper", "getTextViewWidth: " + currentWidth);
            }
            textWidthCache.put(text, currentWidth);

            // Only the first record skips the gap; a chip that wraps is first summed with its gap,
            // then restarts the line without it.
            final float padding = i == 0 ? 0 : 8;
            allWidth += currentWidth +
                    ViewUtils.dp2px(BaseApplication.getAppContext(), 32) +
                    ViewUtils.dp2px(BaseApplication.getAppContext(), padding);

            count++;

            AppLogger.debug("HistoryFlowHolder",
                    "currentLine = " + currentLine +
                            ", currentWidth = " + currentWidth +
                            ", text = " + text +
                            ", count = " + count +
                            ", allWidth = " + allWidth +
                            ", isLast = " + (i == model.records.size() - 1)
            );

            if (allWidth <= maxLineWidth) {
                //未超过整个屏幕宽度
                if (currentLine > 1) {
                    if (i != model.records.size() - 1) {
                        //如果是第2行且不是最后一个则需要计算UI收起标志需要的width
                        if (allWidth > maxLineWidth - ViewUtils.dp2px(BaseApplication.getAppContext(), 40)) {
                            //超过了最大宽度则需要处理
                            currentLine++;
                            // The wrapped chip opens the new line, so only its own width and
                            // padding are counted.
                            allWidth = currentWidth + ViewUtils.dp2px(BaseApplication.getAppContext(), 32);
                            count = 1;
                        }
                    }
                }
            } else {
                //超过了最大宽度则需要处理
                currentLine++;
                allWidth = currentWidth + ViewUtils.dp2px(BaseApplication.getAppContext(), 32);
                count = 1;
            }

            if (currentLine > 2) {
                //只显示2行
                anAdapter.hasOverflow = true;
            } else {
                // The full word is stored; TextItemHolder truncates it when binding.
                anAdapter.lines.add(content);
            }
        }

        //结尾需要加标记，收/展开
        if (!model.expanded && anAdapter.hasOverflow) {
            //用空白表示折叠状态
            anAdapter.lines.add("");
        }

        // The empty strings added here and below are placeholders. When hasOverflow is set,
        // getItemViewType turns the last position into the more chip, whose text is never shown.
        // When expanded, every record is listed, but hasOverflow from the measuring pass still
        // decides whether that chip is appended.
        if (model.expanded) {
            anAdapter.lines.clear();
            List<String> allRecords = new ArrayList<>();
            for (SearchRecord record : model.records) {
                allRecords.add(record.searchRecord);
            }
            anAdapter.lines.addAll(allRecords);
            if (anAdapter.hasOverflow) {
                //用归起表示折叠状态
                anAdapter.lines.add("");
            }
        }

        // A new adapter with its own measuring view is built on every call.
        flexLayout.setAdapter(anAdapter);

        // Calls from a chip click happen outside a bind, so the row asks for a new layout pass to
        // show the changed chip set.
        if (!isBindInOnCreate) {
            itemView.requestLayout();
        }

    }

    /**
     * Strings up to 32 chars stay as they are; a 40-char query becomes its first 32 chars plus
     * "...", 35 chars in all.
     */
    public static final String truncateText(String s) {
        if (s.length() <= 32) {
            return s;
        }

        String s2 = s.substring(0, 32);
        return s2 + "...";
    }

    /**
     * Base for flow chips: bindItem wires a click that hands the bound string and its position to
     * onItemClick, so subclasses must call super.bindItem.
     */
    public abstract class ClickableItemHolder extends FlexBoxLayout.ViewHolder {

        public ClickableItemHolder(View view) {
            super(view);
        }

        public void bindItem(final String data, final int position, boolean isLastItem) {
            ViewUtils.setClickListener(view, v -> onItemClick(data, position), 0, 0F, 0, null, null, 60);
        }

        public abstract void onItemClick(String data, int position);
    }

    public final class TextItemHolder extends ClickableItemHolder {

        public final TextView textView;

        public TextItemHolder(View view) {
            super(view);
            this.textView = view.findViewById(R.id.record_tv);
        }

        @Override
        public void onItemClick(String data, int position) {
            // Action code 0 with the chip's full word and its position in the flow; the other
            // arguments are passed as they stand.
            BookMallAnimUtils.dispatchSearchAction(listener, 0, position, data, "", null, null, null, null, null, 496, null);
        }

        @Override
        public void bindItem(String data, int position, boolean isLastItem) {
            super.bindItem(data, position, isLastItem);

            textView.setText(truncateText(data));
            // Posted so the width is read after the view has been measured; the key is the word as
            // stored in lines.
            textView.post(() -> {
                textWidthCache.put(data, (float) textView.getMeasuredWidth());
            });
        }
    }

    public final class MoreItemHolder extends ClickableItemHolder {

        public final ImageView arrowView;

        public MoreItemHolder(View view) {
            super(view);
            this.arrowView = view.findViewById(R.id.up_icon);
        }

        @Override
        public void onItemClick(String data, int position) {
            // The report names the action being taken, fold when currently expanded and unfold
            // when collapsed. expanded is then flipped on the model, so a rebind of the same model
            // keeps the new state.
            HistoryModel current = cellData;
            if (current != null) {
                ReportArgs e = new ReportArgs();
                e.put("type", current.expanded ? "fold" : "unfold");
                EventReporter.report("click_more_search_history", e);

                current.expanded = !current.expanded;
                refreshLayout(false);

            }
        }

        @Override
        public void bindItem(final String data, final int position, boolean isLastItem) {
            super.bindItem(data, position, isLastItem);

            // Down arrow while expanded, up arrow while collapsed or unbound.
            arrowView.setImageResource(cellData != null && cellData.expanded ? R.drawable.solar_alt_arrow_down_line_24_ic : R.drawable.solar_alt_arrow_up_line_24_ic);
            if (cellData != null) {
                // Each direction's show event is sent at most once per model, unfold while
                // collapsed and fold while expanded, each guarded by its own flag.
                if (!cellData.unfoldReported && !cellData.expanded) {
                    ReportArgs ev = new ReportArgs();
                    ev.put("type", "unfold");
                    EventReporter.report("show_more_search_history", ev);
                    cellData.unfoldReported = true;
                } else if (!cellData.foldReported && cellData.expanded) {
                    ReportArgs ev = new ReportArgs();
                    ev.put("type", "fold");
                    EventReporter.report("show_more_search_history", ev);
                    cellData.foldReported = true;
                }
            }
        }
    }

    /**
     * Strings for one layout pass; the last entry is the more chip only when hasOverflow is set,
     * and every other entry is a word chip.
     */
    public final class FlowAdapter extends FlexBoxLayout.Adapter {
        public final List<String> lines;

        /**
         * Off-screen TextView with a fixed text appearance, used only to measure words missing
         * from textWidthCache.
         */
        public final TypefaceTextView measureView;

        public boolean hasOverflow;

        public FlowAdapter() {
            lines = new ArrayList<>();

            Context context = HistoryFlowHolder.this.getContext();
            TypefaceTextView view = new TypefaceTextView(context);
            BookMallAnimUtils.setTextAppearance(view, com.bytedance.baselib.R.style.TextStyle_OP_Medium_12, 0, 2);
            measureView = view;
        }

        @Override
        public int getItemCount() {
            return lines.size();
        }

        @Override
        public FlexBoxLayout.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == 1) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_hot_search_history_flow_last, parent, false);
                return new MoreItemHolder(view);
            } else {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_hot_search_history_flow, parent, false);
                return new TextItemHolder(view);
            }
        }

        @Override
        public void onBindViewHolder(FlexBoxLayout.ViewHolder holder, int position) {
            ClickableItemHolder itemHolder = (ClickableItemHolder) holder;
            // Out-of-range positions bind nothing instead of throwing.
            String line = position >= 0 && position < lines.size() ? lines.get(position) : null;
            if (line != null) {
                itemHolder.bindItem(line, position, position == lines.size() - 1);
            }
        }

        @Override
        public int getItemViewType(int position) {
            // Type 1 inflates MoreItemHolder, type 0 a TextItemHolder.
            return hasOverflow && position == lines.size() - 1 ? 1 : 0;
        }
    }

    /**
     * Fold state and report flags live on the model, so they survive rebinding the same model.
     */
    public static final class HistoryModel extends BookMallData {
        public final List<SearchRecord> records;
        public boolean expanded; // 是否已经展开，否则只展示2行
        public boolean foldReported;
        public boolean unfoldReported; //避免上报多次

        public HistoryModel(List<SearchRecord> searchRecordList) {
            super(null);
            // The list is held by reference and must not be null, since refreshLayout and the
            // delete report read its size.
            this.records = searchRecordList;
        }
    }
}
