/*
 * Binds post items for the first card style in the horizontal row. Each holder comes from one
 * layout; the base bind runs first, then click handling and card state are sent back to the owning
 * BookMallHolder together with that holder's boundData. At creation the view holder sets its
 * background view to two-thirds of the screen width. Each bind then loads the cover and toggles
 * the badge, builds a background bitmap cropped by a ratio taken from the screen width and item
 * count, and sets the text and colors. Finally it picks the content text size now, or defers that
 * choice until just before the next draw.
 */
package com.fenrivel.novel.pages.bookmall.holder.community.adapter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.pages.bookmall.holder.BookMallHolder;
import com.fenrivel.novel.widget.recycler.pull.HorizonDragRvAdapter;

import lib.novel.base.util.AppLogger;
import app.shared.base.util.ImageUtils;
import app.core.base.util.ScreenUtils;
import app.core.novel.bookmall.model.cell.BookMallData;
import app.shared.main.bookmall.pages.cell.model.CellListData;
import app.shared.main.bookmall.pages.cell.model.PostItem;
import app.shared.main.bookmall.pages.holder.community.adapter.ContentTextSizePreDrawListener;
import app.shared.main.ui.LayoutInflaterUtils;
import app.ui.kit.util.ViewUtils;

public final class PostCommunityItemAdapterV1<ListData extends CellListData<Data>, Data extends PostItem> extends HorizonDragRvAdapter {

    /**
     * The owning row holder. Its boundData is read on every item bind and cast to BookMallData, so
     * the row must be bound before its items are.
     */
    public final BookMallHolder<ListData> bookMallHolder;

    public PostCommunityItemAdapterV1(BookMallHolder<ListData> bookMallHolder) {
        super(false, 1);
        this.bookMallHolder = bookMallHolder;
    }

    @Override
    public HorizonDragRvAdapter.AbsNormalHolder<Data> onCreateNormalHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflaterUtils.inflate(parent.getContext(), 2131558868, null, false));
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
        // This is a Kotlin default-arguments bridge. Mask 16 sets bit 4, so the callee uses its
        // default for the fifth parameter, which is passed here as null.
        BookMallHolder.bindCardState$default(stateHolder, holder, item, (BookMallData) stateData, position, null, 16, null);
    }

    public final class ViewHolder extends HorizonDragRvAdapter.AbsNormalHolder<Data> {
        public final TextView titleText;
        public final TextView contentText;
        public final SimpleDraweeView coverImage;
        public final View backgroundView;
        public final CardView cardView;
        /**
         * The screen width in pixels, read once when the holder is created and used both for the
         * background width and for the crop ratio.
         */
        public final float screenWidth;
        public final ImageView bgImage;
        public final View badgeView;

        @Override
        public void bind(int position, Object data) {
            PostItem item = (PostItem)data;
            if (this.coverImage != null) {
                ImageUtils.loadImage(this.coverImage, item.coverUrl);
            }

            if (this.badgeView != null) {
                if (item.showBadge) {
                    this.badgeView.setVisibility(View.VISIBLE);
                } else {
                    this.badgeView.setVisibility(View.GONE);
                }
            }

            ImageView bg = this.bgImage;
            if (bg != null) {
                // There is no extra width when the list holds exactly one item; otherwise 12 dp is
                // added, converted to pixels.
                int extraWidth = PostCommunityItemAdapterV1.this.getItems().size() - 1 == 0 ? 0
                        : ViewUtils.dpToPx(this.itemView.getContext(), 12.0F);
                // For example, if the screen is 1080 px wide and dpToPx gives 36 for 12 dp and 969
                // for 323 dp, then w = (720 + 36) / 969 ≈ 0.78.
                float w = (this.screenWidth * 2.0F / 3.0F + (float)extraWidth) / (float)ViewUtils.dpToPx(bg.getContext(), 323.0F);
                // The ratio is clamped to the range 0.7739938 to 1, so 0.5 becomes 0.7739938 and
                // 1.2 becomes 1.0.
                float radio = Math.min(Math.max(w, 0.7739938F), 1.0F);
                Drawable drawable = ContextCompat.getDrawable(BaseApplication.getInstance(), 2131231530);
                Bitmap bitmap = null;
                Bitmap resBitmap;
                if (drawable == null) {
                    resBitmap = null;
                } else {
                    // Render the drawable into a bitmap of its intrinsic size.
                    int intrinsicWidth = drawable.getIntrinsicWidth();
                    int intrinsicHeight = drawable.getIntrinsicHeight();
                    resBitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight,
                            drawable.getOpacity() != -1 ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
                    Canvas canvas = new Canvas(resBitmap);
                    drawable.setBounds(0, 0, intrinsicWidth, intrinsicHeight);
                    drawable.draw(canvas);
                }

                if (resBitmap != null) {
                    // The crop keeps the full height and the left part of the width. For example,
                    // a 400 px wide source at a ratio of 0.8 gives a 320 px crop taken from x = 0.
                    int width = (int)((float)resBitmap.getWidth() * radio);
                    int height = (int)((float)resBitmap.getHeight() * 1.0F);
                    bitmap = Bitmap.createBitmap(resBitmap, 0, 0, width, height);
                    // The equality check keeps the source when the crop call returned that same
                    // object; recycling it then would recycle the bitmap about to be shown.
                    if (!resBitmap.equals(bitmap) && !resBitmap.isRecycled()) {
                        resBitmap.recycle();
                    }
                }

                if (bitmap != null) {
                    bg.setImageBitmap(bitmap);
                }
            }

            this.contentText.setText((CharSequence)item.content);
            if (this.titleText != null) {
                this.titleText.setText((CharSequence)item.title);
            }

            // Color.parseColor throws IllegalArgumentException for strings it does not recognize,
            // so item.color must be a parseable color such as "#RRGGBB".
            this.backgroundView.setBackgroundColor(Color.parseColor(item.color));
            if (this.cardView != null) {
                // A fixed 24 dp elevation, converted to pixels.
                float elevation = (float)ViewUtils.dpToPx(BaseApplication.getInstance(), 24.0F) * 1.0F;
                this.cardView.setCardElevation(elevation);
            }

            // A positive level is applied at once. Otherwise the size choice waits for
            // ContentTextSizePreDrawListener, which is registered on the item view's tree observer
            // and runs before the next draw.
            if (item.level > 0) {
                this.updateContentTextSize(item);
            } else {
                this.itemView.getViewTreeObserver().addOnPreDrawListener(new ContentTextSizePreDrawListener(this, item));
            }

        }

        /**
         * Levels up to 2, including 0, give 14; levels 3 and above give 12. setTextSize(float)
         * reads these values as sp.
         */
        public final void updateContentTextSize(PostItem item) {
            float textSize = 14.0F;
            if (item.level > 2) {
                textSize = 12.0F;
            }

            AppLogger.d("PostCommunityItemAdapterV1", "setContentTvSize: text size is " + textSize);
            this.contentText.setTextSize(textSize);
        }

        public ViewHolder(View itemView) {
            super(itemView);
            this.screenWidth = (float)ScreenUtils.getScreenWidth(itemView.getContext());
            this.contentText = (TextView)itemView.findViewById(2131363913);
            this.badgeView = itemView.findViewById(2131362927);
            this.titleText = (TextView)itemView.findViewById(2131364778);
            this.coverImage = (SimpleDraweeView)itemView.findViewById(2131363163);
            View backgroundView = itemView.findViewById(2131364021);
            // Two-thirds of the screen width, truncated to an int; for example, 1080 px gives 720
            // px.
            int w = (int)(this.screenWidth * (float)2 / (float)3);
            ViewGroup.LayoutParams currentParams = backgroundView.getLayoutParams();
            // Existing FrameLayout params are reused so that the margins and gravity from the
            // layout stay in place. Otherwise new MATCH_PARENT params (-1) are made, and only
            // their width is overridden. Unlike the other views, backgroundView is not
            // null-checked, so the layout must contain it.
            FrameLayout.LayoutParams layoutParams = currentParams instanceof FrameLayout.LayoutParams ? (FrameLayout.LayoutParams) currentParams : null;
            if (layoutParams == null) {
                layoutParams = new FrameLayout.LayoutParams(-1, -1);
            }

            layoutParams.width = w;
            backgroundView.setLayoutParams((ViewGroup.LayoutParams)layoutParams);
            this.backgroundView = backgroundView;
            this.cardView = (CardView)itemView.findViewById(2131362444);
            this.bgImage = (ImageView)itemView.findViewById(2131363173);
        }
    }
}
