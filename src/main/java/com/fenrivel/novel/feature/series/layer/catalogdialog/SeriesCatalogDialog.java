/*
 * Shows a full-width dialog at the bottom of the screen. Its title gives the series name and
 * episode count, and its grid lists getEpisodes() through a RecyclerClient.
 * SeriesCatalogHolderFactory builds each VideoData cell from the cell size, the click callback and
 * the player context. All views are built in onCreate, so getRecyclerView returns null until
 * onCreate has run.
 */
package com.fenrivel.novel.feature.series.layer.catalogdialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrivel.baselib.adapter.RecyclerClient;
import com.fenrivel.novel.feature.series.R;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import series.video.player.model.VideoDetailModel;
import shared.video.player.control.layer.PlayerContext;
import shared.video.player.model.VideoData;
import video.series.base.component.shortvideo.impl.util.DimensionUtils;

/**
 * The catalog of a series: its episodes in a grid of five, the one playing marked; a tap on an
 * episode hands it to the caller.
 */
public final class SeriesCatalogDialog extends Dialog {
    /**
     * The grid's column count. It also divides the width when the cell size is worked out, so both
     * change together.
     */
    private static final int SPAN = 5;

    private final VideoDetailModel model;
    private final PlayerContext playerContext;
    private final Function2<? super VideoData, ? super Integer, Unit> onEpisodeClick;
    private final RecyclerClient adapter = new RecyclerClient();
    private RecyclerView recyclerView;

    public SeriesCatalogDialog(Activity activity, VideoDetailModel model, PlayerContext playerContext,
                               Function2<? super VideoData, ? super Integer, Unit> onEpisodeClick) {
        super(activity);
        this.model = model;
        this.playerContext = playerContext;
        this.onEpisodeClick = onEpisodeClick;
        setOwnerActivity(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android rejects window features requested after
        // the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.series_catalog_dialog);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.gravity = Gravity.BOTTOM;
            window.setAttributes(params);
        }
        TextView title = findViewById(R.id.catalog_dialog_title);
        title.setText(getContext().getString(R.string.series_catalog_dialog_title, model.seriesName, model.episodeCount));
        recyclerView = findViewById(R.id.catalog_dialog_list);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), SPAN));
        int spacing = DimensionUtils.dpToPx(getContext(), 8f);
        int screenWidth = DimensionUtils.getScreenWidth(getContext());
        // The width left after 32 dp and one spacing per column, split five ways and truncated. A
        // 1080 px screen at density 3 gives (1080 - 96 - 120) / 5 = 172 px.
        int itemSize = (screenWidth - DimensionUtils.dpToPx(getContext(), 32f) - spacing * SPAN) / SPAN;
        recyclerView.addItemDecoration(new SeriesCatalogDialog$initRecyclerView$1(spacing));
        adapter.register(VideoData.class, new SeriesCatalogHolderFactory(itemSize, onEpisodeClick, playerContext));
        recyclerView.setAdapter(adapter);
        List<VideoData> episodes = model.getEpisodes();
        adapter.dispatchDataUpdate(episodes);
        VideoData current = model.currentVideo;
        if (current != null) {
            // The episode's order is used directly as the adapter position. The grid lands on the
            // playing episode only when its order equals its index in the list.
            recyclerView.scrollToPosition((int) current.order);
        }
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }
}
