/*
 * Binds post items for a themed quote card style, with a compact flag that changes the card's size
 * and how many lines it shows. The card width and both heights are computed once, in the
 * constructor, from the app-level screen width. Each bind looks up a color theme by the item's
 * color string and sizes and colors the container from it. It then sets an icon chosen from the
 * same color string, fills in the content and an author line, and sends click handling and card
 * state back to the owning BookMallHolder.
 */
package com.fenrivel.novel.pages.bookmall.holder.community.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.bytedance.baselib.R;
import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.pages.bookmall.holder.BookMallHolder;
import com.fenrivel.novel.widget.recycler.pull.HorizonDragRvAdapter;

import app.core.base.util.ScreenUtils;
import app.core.novel.bookmall.model.cell.BookMallData;
import app.shared.main.bookmall.pages.cell.model.CellListData;
import app.shared.main.bookmall.pages.cell.model.PostItem;
import app.shared.main.bookmall.pages.theme.CommunityTheme;
import app.shared.main.ui.LayoutInflaterUtils;
import app.ui.kit.util.ViewUtils;

public final class PostCommunityItemAdapterV2<ListData extends CellListData<Data>, Data extends PostItem> extends HorizonDragRvAdapter {

    /**
     * The owning row holder, whose boundData is cast to BookMallData on every item bind.
     */
    public final BookMallHolder<ListData> bookMallHolder;

    public final float screenWidth;

    /**
     * Two-thirds of the screen width, truncated; for example, 1080 px gives 720 px.
     */
    public final int itemWidth;

    public final int normalHeight;

    public final int compactHeight;
    /**
     * Set by the row holder to false or true for the two card types that share this adapter; it
     * selects both the container height and the content's maximum lines.
     */
    public final boolean compact;

    public PostCommunityItemAdapterV2(BookMallHolder<ListData> bookMallHolder, boolean compact) {
        super(false, 1);
        this.bookMallHolder = bookMallHolder;
        this.compact = compact;
        this.screenWidth = (float)ScreenUtils.getScreenWidth(BaseApplication.getInstance());
        this.itemWidth = (int)(this.screenWidth * (float)2 / (float)3);
        this.normalHeight = ViewUtils.dpToPx(BaseApplication.getInstance(), 104.0F);
        this.compactHeight = ViewUtils.dpToPx(BaseApplication.getInstance(), 134.0F);
    }

    @Override
    public HorizonDragRvAdapter.AbsNormalHolder<Data> onCreateNormalHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflaterUtils.inflate(parent.getContext(), 2131558869, null, false));
    }

    @Override
    public void onBindData(HorizonDragRvAdapter.AbsNormalHolder holder, int position, Object data) {
        PostItem item = (PostItem)data;
        super.onBindData(holder, position, (Data) item);
        BookMallHolder<ListData> cardHolder = this.bookMallHolder;
        Object boundData = cardHolder.boundData;
        BookMallData bookMallData = (BookMallData)boundData;
        View itemView = holder.itemView;
        cardHolder.bindCardClick(item, bookMallData, itemView, "post", position);
        BookMallHolder<ListData> stateHolder = this.bookMallHolder;
        Object stateData = stateHolder.boundData;
        // Mask 16 tells the Kotlin default bridge to use the callee's default for the fifth
        // parameter, which is passed as null.
        BookMallHolder.bindCardState$default(stateHolder, holder, item, (BookMallData) stateData, position, null, 16, null);
    }

    public final class ViewHolder extends HorizonDragRvAdapter.AbsNormalHolder<Data> {
        public final ImageView iconView;
        public final TextView contentText;
        public final TextView authorText;
        public final View containerView;

        @Override
        public void bind(int position, Object data) {
            PostItem item = (PostItem)data;
            String color = item.color;
            // A color string with no theme entry falls back to defaultTheme, so an unknown color
            // never leaves colors null here.
            CommunityTheme.ThemeColors colors = CommunityTheme.themes.get(color);
            if (colors == null) {
                colors = CommunityTheme.defaultTheme;
            }
            View container = this.containerView;
            if (container != null) {
                ViewGroup.LayoutParams currentParams = container.getLayoutParams();
                // Only existing ConstraintLayout params are reused; any other kind is replaced
                // with new MATCH_PARENT params before the width and height are set.
                ViewGroup.MarginLayoutParams layoutParams = currentParams instanceof ConstraintLayout.LayoutParams ? (ConstraintLayout.LayoutParams) currentParams : null;
                if (layoutParams == null) {
                    layoutParams = new ConstraintLayout.LayoutParams(-1, -1);
                }

                layoutParams.width = itemWidth;
                layoutParams.height = compact ? compactHeight : normalHeight;
                container.setLayoutParams((ViewGroup.LayoutParams)layoutParams);
                container.setBackgroundColor(colors.backgroundColor);
            }

            // The icon comes from CommunityTheme.getIcon on the raw color string, separately from
            // the theme-map lookup above.
            int iconRes = CommunityTheme.getIcon(item.color);
            ImageView icon = this.iconView;
            if (icon != null) {
                icon.setImageDrawable(ContextCompat.getDrawable(BaseApplication.getInstance(), iconRes));
            }

            if (this.contentText != null) {
                this.contentText.setText((CharSequence)item.content);
                this.contentText.setTextColor(colors.textColor);
                this.contentText.setMaxLines(compact ? 6 : 4);
            }

            TextView author = this.authorText;
            if (author != null) {
                StringBuilder sb = new StringBuilder();
                // For example, a title of "Reader" shows as "— Reader". A null title appends the
                // text "null", because that is how StringBuilder appends a null string.
                sb.append("— ");
                sb.append(item.title);
                author.setText((CharSequence)sb.toString());
                author.setTextColor(colors.authorColor);
            }

        }

        /**
         * Each view may be absent from the layout; bind checks every one of them for null before
         * using it.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            this.iconView = (ImageView)itemView.findViewById(2131362694);
            this.contentText = (TextView)itemView.findViewById(R.id.content);
            this.authorText = (TextView)itemView.findViewById(2131364461);
            this.containerView = itemView.findViewById(2131364021);
        }
    }
}
