/*
 * Shows subscription plans as equally sized cards in a RecyclerView, each card carrying a period
 * label, a price and, when the plan has an offer, a discount tag and the plan's undiscounted
 * price. The card width is computed once in the constructor from screen width, side padding and
 * plan count, and every view that is created is forced to that width. Binding reads the plan at
 * the holder's adapter position, makes the background opaque only for selectedPosition, and
 * attaches a PlanClickListener that carries the plan, this adapter, the holder and that position.
 * The static animateSelection helper records a plan's selected flag and fades its background.
 */
package com.fenrivel.novel.advert.vipsubscribeimpl.payment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Lazy;
import kotlin.collections.CollectionsKt;

import common.novel.base.util.ScreenUtils2;
import lib.app.base.util.ViewUtils;
import lib.app.biz.extensions.LazyUtils;
import lib.app.biz.vip.subscribe.plan.PlanClickListener;
import lib.app.biz.vip.subscribe.plan.PlanUiInfo;
import lib.app.biz.vip.subscribe.plan.PriceFormatter;
import lib.ext.data.plan.PlanChecks;
import lib.sdk.pay.model.SubscriptionProduct;
import lib.tools.code.shared.InlineHelpers;

import java.text.DecimalFormat;
import java.util.List;

public final class PlanRvAdapter extends RecyclerView.Adapter<PlanRvAdapter.PlanViewHolder> {
    public final RecyclerView recyclerView;
    public final List<PlanUiInfo> planList;
    public final OnPlanSelectedListener selectedListener;
    /**
     * Screen width comes from ScreenWidthProvider through a lazy value, but the constructor reads
     * it straight away, so the lookup happens during construction.
     */
    public final Lazy screenWidth = LazyUtils.lazy(ScreenWidthProvider.INSTANCE);
    public final int horizontalPadding = ScreenUtils2.dpToPx(21.0f);
    /**
     * Screen width minus the 21dp padding on each side.
     */
    public final int availableWidth;
    /**
     * Only this position binds with its selection background fully opaque; every other row binds
     * at alpha 0.
     */
    public int selectedPosition;
    public final int itemWidth;

    /**
     * 订阅计划选中监听器。
     */
    public interface OnPlanSelectedListener {
        void onPlanSelected(int previousPosition, int position, PlanUiInfo previousPlan, PlanUiInfo plan);
    }

    public static final class PlanViewHolder extends RecyclerView.ViewHolder {
        public final TextView mainPrice;
        public final View selectedBackground;
        public final View underLine;
        public final TextView itemOff;
        public final TextView subType;
        public final TextView underlinePrice;

        /**
         * Looks up the six child views by resource id; four are cast to TextView, so the layout
         * must declare those as TextView types or the cast throws.
         */
        public PlanViewHolder(@NonNull View itemView) {
            super(itemView);
            View backgroundView = itemView.findViewById(2131364798);
            this.selectedBackground = backgroundView;
            View mainPriceView = itemView.findViewById(2131364586);
            this.mainPrice = (TextView) mainPriceView;
            View subTypeView = itemView.findViewById(2131364659);
            this.subType = (TextView) subTypeView;
            View underlinePriceView = itemView.findViewById(2131364695);
            this.underlinePrice = (TextView) underlinePriceView;
            View underLineView = itemView.findViewById(2131364836);
            this.underLine = underLineView;
            View itemOffView = itemView.findViewById(2131364571);
            this.itemOff = (TextView) itemOffView;
        }
    }

    public PlanRvAdapter(RecyclerView recyclerView, List<PlanUiInfo> planList, int selectedPosition, OnPlanSelectedListener onPlanSelectedListener) {
        this.recyclerView = recyclerView;
        this.planList = planList;
        this.selectedListener = onPlanSelectedListener;
        // Field initializers run before this body, so screenWidth and horizontalPadding are
        // already set here.
        this.availableWidth = ((Number) this.screenWidth.getValue()).intValue() - (this.horizontalPadding * 2);
        // Up to four plans split the width evenly with integer division; with more, dividing by
        // 4.2 leaves part of a fifth card in view. The list must be non-empty, because zero plans
        // makes the integer division throw ArithmeticException. Example: 954px available gives 318
        // for three plans and 227 for six (954 / 4.2 = 227.14, truncated).
        this.itemWidth = (planList.size() <= 4 ? (Number) Integer.valueOf(this.availableWidth / planList.size()) : Double.valueOf(this.availableWidth / 4.2d)).intValue();
        this.selectedPosition = selectedPosition;
    }

    @Override
    public int getItemCount() {
        return this.planList.size();
    }

    @NonNull
    @Override
    public PlanViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = InlineHelpers.inflate(parent, "parent", 2131558864, parent, false);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // When the inflated view has no params, the parent's params are copied into a
        // FrameLayout.LayoutParams so the width can still be set.
        if (layoutParams == null) {
            layoutParams = new FrameLayout.LayoutParams(parent.getLayoutParams());
        }
        layoutParams.width = this.itemWidth;
        // -1 is MATCH_PARENT, so each card fills the list's height.
        layoutParams.height = -1;
        view.setLayoutParams(layoutParams);
        return new PlanViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PlanViewHolder holder, int position) {
        // Uses the holder's current adapter position rather than the position argument; getOrNull
        // returns null for -1 or an out-of-range index, and then nothing is bound.
        int adapterPosition = holder.getAdapterPosition();
        PlanUiInfo planInfo = CollectionsKt.getOrNull(this.planList, adapterPosition);
        if (planInfo != null) {
            holder.selectedBackground.setAlpha(adapterPosition == this.selectedPosition ? 1.0f : 0.0f);
            SubscriptionProduct.Plan plan = planInfo.plan;
            SubscriptionProduct.Offer offer = plan.getOffer();
            Context context = this.recyclerView.getContext();
            // Label text depends on the plan's subscription period
            int ordinal = plan.getPeriod().ordinal();
            // Ordinal 0 keeps this default label unless PlanChecks picks the alternate one;
            // ordinals 1, 3 and 4 each get their own label, and any other ordinal, such as 2,
            // keeps the default.
            int labelRes = 2131888691;
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 3) {
                        if (ordinal == 4) {
                            labelRes = 2131888692;
                        }
                    } else {
                        labelRes = 2131888690;
                    }
                } else {
                    labelRes = 2131888693;
                }
            } else if (PlanChecks.usesAlternateLabel(plan)) {
                labelRes = 2131886197;
            }
            String label = context.getString(labelRes);
            holder.subType.setText(label);
            // With an offer, the main price is the offer price, the discount gets an " off"
            // suffix, and the plan's own price goes into underlinePrice with the underline shown.
            if (offer != null) {
                TextView textView = holder.itemOff;
                PriceFormatter formatter = PriceFormatter.INSTANCE;
                SubscriptionProduct.Offer currentOffer = plan.getOffer();
                // Reads the offer again; if it is null, the main price falls back to plan.price.
                holder.mainPrice.setText(formatter.format(currentOffer != null ? currentOffer.getPrice() : plan.price, true));
                ViewUtils.show(holder.itemOff);
                textView.setText(formatter.formatDiscount(offer.getDiscount()) + " off");
                ViewUtils.show(holder.underlinePrice);
                holder.underlinePrice.setText(formatter.format(plan.price, true));
                ViewUtils.show(holder.underLine);
            } else {
                ViewUtils.hide(holder.underlinePrice);
                ViewUtils.hide(holder.underLine);
                double price = plan.price;
                // Example: 49000.0 formats as "49,000" and becomes "Rp 49.000"; the pattern has no
                // fraction digits, so any decimals are rounded away, and the grouping symbol comes
                // from the default locale before the comma swap.
                if (price >= 1000.0d) {
                    holder.mainPrice.setText("Rp" + ' ' + new DecimalFormat("#,###").format(price).replace(",", "."));
                } else {
                    // Below 1000 the raw double text is used, so 500.0 shows as "Rp 500.0".
                    holder.mainPrice.setText("Rp ".concat(String.valueOf(price)));
                }
                ViewUtils.hide(holder.itemOff);
            }
            // The listener keeps the adapter position read at bind time.
            holder.itemView.setOnClickListener(new PlanClickListener(planInfo, this, holder, adapterPosition));
        }
    }

    /**
     * A null plan or holder makes this a no-op; otherwise it stores the flag on the plan and fades
     * the background to alpha 1 or 0 over 300ms.
     */
    public static final void animateSelection(PlanRvAdapter planRvAdapter, PlanViewHolder holder, PlanUiInfo bookPayPlanUiInfo, boolean selected) {
        if (bookPayPlanUiInfo == null || holder == null) {
            return;
        }
        bookPayPlanUiInfo.selected = selected;
        holder.selectedBackground.animate().alpha(selected ? 1.0f : 0.0f).setDuration(300L).start();
    }
}
