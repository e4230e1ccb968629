/*
 * Builds and binds the grid cells of the episode catalog. Each cell is itemSize wide, with a
 * height capped at 64dp. Binding compares the item with the player's current data to pick
 * highlight colors, shows a completed icon for finished episodes, and plays a Lottie animation
 * only on the current, playing episode. Clicks go through CatalogViewHolderClickListener to
 * itemClickListener.
 */
package com.fenrivel.novel.feature.series.layer.catalogdialog;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.fenrivel.baselib.adapter.recycler.AbsRecyclerViewHolder;
import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.feature.series.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import shared.novel.base.adapter.recycler.HolderFactory;
import shared.novel.business.series.record.store.EpisodeRecordStore;
import shared.ui.widget.utils.ViewUtils;
import shared.video.player.control.layer.PlayerContext;
import shared.video.player.control.layer.VideoPlayer;
import shared.video.player.model.VideoData;

public final class SeriesCatalogHolderFactory implements HolderFactory<VideoData> {
    /**
     * May be null; then no cell is treated as the current episode.
     */
    public final PlayerContext catalogProvider;
    public final int itemSize;
    public final Function2<VideoData, Integer, Unit> itemClickListener;
    /**
     * 64dp in pixels, computed once when the factory is built.
     */
    public final int maxHeight;

    public SeriesCatalogHolderFactory(int itemSize, Function2<? super VideoData, ? super Integer, Unit> itemClickEvent, PlayerContext catalogProvider) {
        Intrinsics.checkNotNullParameter(itemClickEvent, "itemClickEvent");
        this.itemSize = itemSize;
        // Unchecked cast from the wildcard function type; the listener only ever receives
        // VideoData and Integer values.
        this.itemClickListener = (Function2<VideoData, Integer, Unit>) itemClickEvent;
        this.catalogProvider = catalogProvider;
        this.maxHeight = ViewUtils.dpToPx(BaseApplication.e(), 64);
    }

    @Override // shared.novel.base.adapter.recycler.HolderFactory
    public AbsRecyclerViewHolder<VideoData> createViewHolder(ViewGroup parent) {
        return new CatalogViewHolder(parent, this.itemSize);
    }

    public final class CatalogViewHolder extends AbsRecyclerViewHolder<VideoData> {
        public final ViewGroup parent;
        public final int itemWidth;
        public final ViewGroup container;
        public final TextView titleView;
        public final LottieAnimationView lottieView;
        public final ImageView completeIcon;

        public CatalogViewHolder(final ViewGroup parent, int width) {
            super(LayoutInflater.from(parent != null ? parent.getContext() : null).inflate(R.layout.series_catalog_item, parent, false));
            this.parent = parent;
            this.itemWidth = width;
            this.container = (ViewGroup) this.itemView.findViewById(R.id.item_box);
            this.titleView = (TextView) this.itemView.findViewById(R.id.item_episode_index);
            this.lottieView = (LottieAnimationView) this.itemView.findViewById(R.id.item_lottie_view);
            this.completeIcon = (ImageView) this.itemView.findViewById(R.id.item_complete_icon);
            ViewGroup.LayoutParams layoutParams = this.container.getLayoutParams();
            // Example with a 128 px cap: width 80 gives 80×80, width 150 gives 150×128.
            layoutParams.height = Math.min(width, SeriesCatalogHolderFactory.this.maxHeight);
            layoutParams.width = width;
            this.container.setLayoutParams(layoutParams);
            // One listener per holder, created once and reused across rebinds.
            this.itemView.setOnClickListener(new CatalogViewHolderClickListener(SeriesCatalogHolderFactory.this, this));
        }

        @Override // com.fenrivel.baselib.adapter.recycler.AbsRecyclerViewHolder
        public void bindData(VideoData data, int position) {
            // A null item returns early and leaves the previous binding on screen.
            if (data == null) {
                return;
            }
            PlayerContext provider = SeriesCatalogHolderFactory.this.catalogProvider;
            VideoPlayer player;
            Object currentData = provider != null && (player = provider.getPlayer()) != null ? player.getCurrentData() : null;
            VideoData current = currentData instanceof VideoData ? (VideoData) currentData : null;
            // Matches on episode index only, so the current video's series is not compared.
            boolean isCurrent = current != null && current.episodeIndex == data.episodeIndex;
            // The color stays null when the parent or its resources are missing, and the existing
            // background is then kept.
            Integer backgroundColor = isCurrent
                    ? (parent != null && parent.getResources() != null ? Integer.valueOf(parent.getResources().getColor(2131100267)) : null)
                    : (parent != null && parent.getResources() != null ? Integer.valueOf(parent.getResources().getColor(2131100404)) : null);
            if (backgroundColor != null) {
                int color = backgroundColor.intValue();
                this.container.setBackgroundColor(color);
            }
            Integer textColor = isCurrent
                    ? (parent != null && parent.getResources() != null ? Integer.valueOf(parent.getResources().getColor(2131100781)) : null)
                    : (parent != null && parent.getResources() != null ? Integer.valueOf(parent.getResources().getColor(2131100773)) : null);
            TextView textView = this.titleView;
            // Episode index shown as plain digits.
            textView.setText(String.valueOf(data.episodeIndex));
            if (textColor != null) {
                int color = textColor.intValue();
                this.titleView.setTextColor(color);
            }
            // Completion is checked first, so a finished episode shows the icon even when it is
            // current and playing; the index is narrowed to int for the lookup.
            if (EpisodeRecordStore.INSTANCE.isCompleted(data.seriesId, (int) data.episodeIndex)) {
                // 8 is View.GONE and 0 is View.VISIBLE; the animation is cancelled as well as
                // hidden so a recycled cell does not keep running it.
                this.lottieView.setVisibility(8);
                this.lottieView.cancelAnimation();
                this.completeIcon.setVisibility(0);
                return;
            }
            // Clears the icon a recycled cell may still show from a completed episode.
            this.completeIcon.setVisibility(8);
            // Only the current episode, while its data reports playing, shows the animation; every
            // other cell hides and stops it.
            if (isCurrent && data.isPlaying()) {
                this.lottieView.setVisibility(0);
                this.lottieView.playAnimation();
            } else {
                this.lottieView.setVisibility(8);
                this.lottieView.cancelAnimation();
            }
        }
    }
}
