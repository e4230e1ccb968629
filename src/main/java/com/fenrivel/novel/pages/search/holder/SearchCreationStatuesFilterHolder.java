/*
 * Renders one search filter row whose label shows the chosen option and which can grow to nearly
 * full screen height to host a state layout. Binding reads a FilterData holding the options, the
 * selected index and two one-shot display flags. Tapping the row opens a drop-down of the options;
 * picking a different one updates the data, runs a FilterSelectAction and reports a click event.
 * That action is kept in pendingAction so the state layout's error-click retry can run it again,
 * and a show event is reported once per FilterData.
 */
package com.fenrivel.novel.pages.search.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.fenrivel.baselib.widget.CommonLayout;
import com.fenrivel.novel.rpc.model.RuleValuePair;

import lib.novel.base.event.EventParams;
import lib.novel.base.report.EventReporter;
import app.novel.base.report.ReportArgs;
import common.novel.base.util.ScreenUtils2;
import app.core.novel.bookmall.model.cell.BookMallData;
import app.novel.main.pages.search.holder.FilterSelectAction;
import app.novel.main.pages.widget.popup.filter.FilterPopupWindow;
import app.common.view.ext.ViewUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Triple;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SearchCreationStatuesFilterHolder extends BaseSearchHolder<SearchCreationStatuesFilterHolder.FilterData> {
    public final TextView titleView;
    public final TextView valueView;
    public final ImageView arrowIcon;
    public final ViewGroup filterLayout;
    public final CommonLayout commonLayout;
    public final FrameLayout filterContainer;
    public final FilterListener listener;
    /**
     * Null until the user first picks a different option; after that it holds the most recent
     * FilterSelectAction, which both the popup and the error-click retry invoke.
     */
    public Function0<Unit> pendingAction;

    public interface FilterListener {
        void onFilterClick(FilterData data, int index);
    }

    public SearchCreationStatuesFilterHolder(ViewGroup parent, FilterListener listener) {
        super(2131558882, parent);
        this.listener = listener;

        this.titleView = (TextView) this.itemView.findViewById(2131362912);
        this.valueView = (TextView) this.itemView.findViewById(2131362909);
        this.filterLayout = (ViewGroup) this.itemView.findViewById(2131362906);
        this.arrowIcon = (ImageView) this.itemView.findViewById(2131362904);
        this.filterContainer = (FrameLayout) this.itemView.findViewById(2131362713);
        // The state layout wraps a blank placeholder View; on an error click it reruns the last
        // selection action and does nothing if no option has been changed yet.
        CommonLayout layout = CommonLayout.createInstance(new View(this.getContext()), new CommonLayout.OnErrorClickListener() {
            @Override
            public final void onClick() {
                Function0<Unit> action = SearchCreationStatuesFilterHolder.this.pendingAction;
                if (action != null) {
                    action.invoke();
                }

            }
        });
        this.commonLayout = layout;
        // Living inside filterContainer, the state layout is shown or hidden with the container in
        // bindData.
        this.filterContainer.addView(this.commonLayout);
    }

    @Override
    public void bindData(final FilterData data, int position) {
        super.bindData(data, position);

        // With neither flag set, the row shrinks to wrap content and the state layout is hidden;
        // new layout params replace any stretched height left from an earlier bind of this
        // recycled holder.
        if (!data.showTop && !data.showBottom) {
            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);

            this.itemView.setLayoutParams(layoutParams);
            this.filterContainer.setVisibility(View.GONE);
        } else {
            // Stretch the item to the screen height minus the top offset while the state layout is shown
            ViewGroup.LayoutParams layoutParams = this.itemView.getLayoutParams();
            layoutParams.height = ScreenUtils2.getScreenHeight(this.getContext()) - this.getContext().getResources().
                    getDimensionPixelOffset(2131165524);
            this.itemView.setLayoutParams(layoutParams);
            this.filterContainer.setVisibility(View.VISIBLE);
            // showTop wins when both flags are set: it picks state 1, and showBottom alone picks
            // state 3.
            if (data.showTop) {
                this.commonLayout.setState(1);
            } else {
                this.commonLayout.setState(3);
            }

            // The flags are consumed here, so a later bind of the same data falls back to the
            // compact row unless the caller sets them again.
            data.showTop = false;
            data.showBottom = false;
        }

        this.titleView.setText(new StringBuilder()
                .append(this.getContext().getString(2131887944)).append(":").toString());
        // selectedIndex must be a valid index into filters; an empty list or an out-of-range index
        // throws here.
        this.valueView.setText(data.filters.get(data.selectedIndex).name);

        // The shown flag lives on the data, so the show event fires once per FilterData rather
        // than once per bind.
        if (!data.isShown()) {
            this.reportFilterEvent(data, false, null, null);
            data.setShown(true);
        }

        ViewGroup mFilterLayout = this.filterLayout;
        // The listener is replaced on every bind so it captures the data currently bound.
        ViewUtils.setClickListener(mFilterLayout, new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ClickAgent.onClick(view);
                FilterPopupWindow popupWindow;
                ArrayList<RuleValuePair> values;
                Iterator<RuleValuePair> iterator;
                // The popup passes back the tapped position; tapping the option that is already
                // selected only dismisses the popup.
                popupWindow = new FilterPopupWindow(getContext(), new Function2<PopupWindow, Integer, Unit>() {
                    @Override
                    public Unit invoke(PopupWindow popUp, Integer position) {
                        int index = position;
                        int selectedIndex = data.selectedIndex;
                        if (index != selectedIndex) {
                            // prev keeps the old index so both the action and the report can refer
                            // to the option selected before the change.
                            final int prev = selectedIndex;
                            final RuleValuePair current = data.filters.get(index);
                            data.selectedIndex = index;
                            data.selectedPair = current;
                            valueView.setText(current.name);
                            // The action is stored before it runs so a later error retry repeats
                            // the same change. Example: moving from index 0 to 2 builds the action
                            // with prev 0, and the report sends filters[2].value as clicked and
                            // filters[0].value as the value before the click.
                            pendingAction = new FilterSelectAction(data, SearchCreationStatuesFilterHolder.this, prev);
                            Function0<Unit> action = pendingAction;
                            if (action != null) {
                                action.invoke();
                            }

                            reportFilterEvent(data, true, current.value, data.filters.get(prev).value);
                        }

                        popUp.dismiss();
                        return Unit.INSTANCE;
                    }
                });

                // The popup gets new pairs whose names have the label string appended after a
                // space, so data.filters keeps its original names; values are copied unchanged.
                values = new ArrayList<>();
                iterator = data.filters.iterator();

                while (iterator.hasNext()) {
                    RuleValuePair filter = iterator.next();
                    RuleValuePair value = new RuleValuePair();

                    value.name = new StringBuilder(filter.name).append(" ")
                            .append(getContext().getString(2131887944)).toString();
                    value.value = filter.value;
                    values.add(value);
                }

                // The current index is passed so the popup knows which option is selected.
                popupWindow.setData(values, data.selectedIndex);
                // The drop-down is anchored to the tapped row and sits 16dp below it.
                popupWindow.showAsDropDown(view, 0, ViewUtils.dpToPx(getContext(), 16.0F));
                // On dismiss the arrow plays the other animation; fillAfter keeps the arrow in its
                // end pose. No animation runs if the context is gone.
                popupWindow.setOnDismissListener(() -> {
                    Context context = getContext();
                    if (context != null) {
                        Animation animation = AnimationUtils.loadAnimation(context, 2130772065);
                        animation.setFillAfter(true);
                        arrowIcon.startAnimation(animation);
                    }

                });
                // The opening animation on the arrow also uses fillAfter so the arrow stays turned
                // while the popup is open.
                Animation animation = AnimationUtils.loadAnimation(SearchCreationStatuesFilterHolder.this.getContext(), 2130772066);
                animation.setFillAfter(true);
                SearchCreationStatuesFilterHolder.this.arrowIcon.startAnimation(animation);
            }
        }, 0, 0.0F, 0, null, null, 60);
    }

    /**
     * Show events pass null for both content values; click events pass the new and previous option
     * values. tab_name comes from the event params attached to the item view, or null when none
     * are attached.
     */
    public final void reportFilterEvent(FilterData data, boolean isClick, String clickedContent, String beforeClickedContent) {
        ReportArgs params = new ReportArgs();

        EventParams parentParams = ViewUtils.getEventParams(this.itemView);
        params.put("tab_name", (parentParams != null) ? parentParams.getParam("tab_name", "") : null);
        params.put("input_query", data.query);
        params.put("clicked_content", clickedContent);
        params.put("before_clicked_content", beforeClickedContent);
        EventReporter.onEvent(isClick ? "click_completed_filter" : "show_completed_filter", params);
    }

    /**
     * Carries the options and the current selection for the filter row; dataList and pageCache
     * start empty, and pageCache keeps its entries in insertion order.
     */
    public static final class FilterData extends BookMallData {
        public final String query;
        public final List<RuleValuePair> filters;
        public int selectedIndex;
        public RuleValuePair selectedPair;
        public boolean showTop;
        public boolean showBottom;
        public List<BookMallData> dataList;
        public final Map<Integer, Triple<Boolean, Long, List<BookMallData>>> pageCache;

        // Set bits in defaultsMask mark trailing arguments that fall back to their defaults
        public FilterData(String query, List filters, int selectedIndex, RuleValuePair current, boolean showTop, boolean showBottom, int defaultsMask) {
            super(null);
            int pairDefault = defaultsMask & 8;
            // Each bit forces only its own flag to false. Example: a mask of 0x30 clears both
            // showTop and showBottom, while 0x10 clears showTop and leaves showBottom as passed.
            boolean top = (defaultsMask & 0x10) != 0 ? false : showTop;
            boolean bottom = (defaultsMask & 0x20) != 0 ? false : showBottom;
            this.query = query;
            this.filters = filters;
            this.selectedIndex = selectedIndex;
            this.selectedPair = null;
            this.showTop = top;
            this.showBottom = bottom;
            this.dataList = new ArrayList<>();
            this.pageCache = new LinkedHashMap<>();
        }
    }
}
