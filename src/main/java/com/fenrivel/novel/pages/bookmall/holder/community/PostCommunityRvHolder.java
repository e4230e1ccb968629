/*
 * Shows community post cards as a horizontal row inside a book mall cell. The constructor builds
 * everything once: it picks the item adapter from the card type and picks the layout manager from
 * a config value and the screen width. It also hooks a scroll listener into a shared scroll
 * monitor, and hooks a pull-to-end listener onto the drag wrapper. Each bindData call then resets
 * the drag state, gives the cell's items to that adapter, attaches the holder's scroll listener,
 * and replaces the divider decoration.
 */
package com.fenrivel.novel.pages.bookmall.holder.community;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrivel.baselib.adapter.recycler.layoutmanager.HorizontalPagerLayoutManager;
import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.baselib.widget.decoration.DividerItemDecorationFixed;
import com.fenrivel.novel.feature.coldboot.IUg;
import com.fenrivel.novel.pages.bookmall.holder.BookMallHolder;
import com.fenrivel.novel.pages.bookmall.holder.community.adapter.PostCommunityItemAdapterV1;
import com.fenrivel.novel.pages.bookmall.holder.community.adapter.PostCommunityItemAdapterV2;
import com.fenrivel.novel.pages.bookmall.holder.community.adapter.PostCommunityItemAdapterV3;
import com.fenrivel.novel.pages.bookmall.holder.community.adapter.PostCommunityItemAdapterV4;
import com.fenrivel.novel.pages.bookmall.util.SlowScrollLinearLayoutManager;
import com.fenrivel.novel.widget.recycler.pull.DragToEndRecyclerView;
import com.fenrivel.novel.widget.recycler.pull.HorizonDragRvAdapter;

import app.core.base.util.ScreenUtils;
import lib.novel.biz.config.ABTestManager;
import app.shared.main.abtest.config.PostCardOptConfig;
import app.shared.main.bookmall.pages.cell.model.CellListData;
import app.shared.main.bookmall.pages.cell.model.PostItem;
import app.shared.main.bookmall.pages.holder.pull.PostCommunityPullToEndListener;
import services.ServiceLocator;
import app.ui.kit.util.ViewUtils;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;

/**
 * ListData is the cell's list model, and its items field holds the Data post items that bindData
 * passes to the adapter.
 */
public final class PostCommunityRvHolder<ListData extends CellListData<Data>, Data extends PostItem> extends BookMallHolder<ListData> {

    /**
     * The parent passed to the constructor, which is also handed to the pull-to-end listener.
     */
    public final ViewGroup parentGroup;
    public final PostCardType postCardType;
    public final DragToEndRecyclerView dragRecyclerView;
    /**
     * Fixed in the constructor to one of four adapter classes, using a raw cast to the typed
     * HorizonDragRvAdapter.
     */
    public final HorizonDragRvAdapter<Data> adapter;
    /**
     * Holds either a SlowScrollLinearLayoutManager or a HorizontalPagerLayoutManager, both
     * assigned as a LinearLayoutManager.
     */
    public final LinearLayoutManager layoutManager;
    public final RecyclerView recyclerView;

    public PostCommunityRvHolder(ViewGroup parent, PostCardType postCardType) {
        super(2131558815, parent);
        this.parentGroup = parent;
        this.postCardType = postCardType;
        this.recyclerView = this.itemView.findViewById(2131363981);
        this.dragRecyclerView = this.itemView.findViewById(2131362833);
        // The mapping depends on the enum's declaration order: the first two constants go to V1
        // and V4, the next two to V2 with false then true, and the last two to V3 with false then
        // true. Reordering PostCardType changes which adapter each card gets.
        switch (this.postCardType.ordinal()) {
            case 0:
                this.adapter = (HorizonDragRvAdapter)(new PostCommunityItemAdapterV1(this));
                break;
            case 1:
                this.adapter = (HorizonDragRvAdapter)(new PostCommunityItemAdapterV4(this));
                break;
            case 2:
                this.adapter = (HorizonDragRvAdapter)(new PostCommunityItemAdapterV2(this, false));
                break;
            case 3:
                this.adapter = (HorizonDragRvAdapter)(new PostCommunityItemAdapterV2(this, true));
                break;
            case 4:
                this.adapter = (HorizonDragRvAdapter)(new PostCommunityItemAdapterV3(this, false));
                break;
            case 5:
                this.adapter = (HorizonDragRvAdapter)(new PostCommunityItemAdapterV3(this, true));
                break;
            default:
                // This cannot be reached with the six current constants; it throws only if a
                // constant is added without a matching case.
                throw new NoWhenBranchMatchedException();
        }

        Object defaultConfig = new PostCardOptConfig(false, 1);
        PostCardOptConfig config = (PostCardOptConfig) ABTestManager.getABValue("post_card_opt_v420", defaultConfig);
        // Slow scrolling only when the experiment is on and the screen is wider than 480dp.
        boolean useSlowScroll;
        checkWideScreen: {
            if (config.isEnabled()) {
                float screenWidth = ScreenUtils.getScreenWidth(BaseApplication.getInstance()) * 1.0F;
                if (ScreenUtils.pxToDp(BaseApplication.getInstance(), screenWidth) > 480.0F) {
                    useSlowScroll = true;
                    break checkWideScreen;
                }
            }

            useSlowScroll = false;
        }

        if (useSlowScroll) {
            // Orientation 0 is RecyclerView's horizontal orientation, and false means the layout
            // is not reversed.
            this.layoutManager = (LinearLayoutManager)(new SlowScrollLinearLayoutManager(this.getContext(), 0, false, (LinearSmoothScroller)(new LinearSmoothScroller(this.getContext()) {
                // Smooth scrolls take twice as long as the default.
                @Override
                public int calculateTimeForScrolling(int dx) {
                    // For example, a scroll that would take 100 ms by default now takes 200 ms.
                    return super.calculateTimeForScrolling(dx) * 2;
                }
            }), 0.0F, 0, 48));
        } else {
            Context context = this.getContext();
            int offset = ViewUtils.dpToPx(this.getContext(), 20.0F);
            // The 20 dp offset is converted to pixels first, so the pager's offset is the same
            // physical size on every screen density.
            this.layoutManager = (HorizontalPagerLayoutManager)(new HorizontalPagerLayoutManager(context, 0.5F, offset, 1, false, 16));
        }

        this.recyclerView.setLayoutManager(this.layoutManager);
        this.recyclerView.setAdapter(this.adapter);
        // With nested scrolling off, this horizontal list does not send nested scroll events to
        // the scrolling parent that contains it.
        this.recyclerView.setNestedScrollingEnabled(false);
        this.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only horizontal movement counts, and small jitters are filtered out. For
                // example, dx = -8 reports a scroll, while dx = 3 or any purely vertical dy does
                // not.
                if (Math.abs(dx) > 5) {
                    ((IUg) ServiceLocator.get(IUg.class)).getScrollMonitor().notifyScrolled();
                }

            }
        });
        Context context = this.getContext();
        // The more button is read once here and kept by the listener; it can be null, as the check
        // in bindData allows.
        View moreButton = this.getMoreButton();
        this.dragRecyclerView.setPullToEndListener(new PostCommunityPullToEndListener(context, parent, moreButton, this));
    }

    @Override
    public String getModuleType() {
        return "flip_right";
    }

    @Override
    public float getTopPadding() {
        return 19.0F;
    }

    @Override
    public void bindData(ListData data, int position) {
        super.bindData(data, position);
        // The drag wrapper is reset before new items arrive, so a recycled holder does not carry a
        // pulled state over from its previous cell.
        this.dragRecyclerView.resetState();
        List items = data.items;
        this.adapter.setData(items);
        this.attachScrollListener(this.recyclerView, data);
        // The previous decoration is removed first; otherwise each rebind would stack one more
        // divider and the gaps between cards would grow.
        RecyclerView.ItemDecoration itemDecoration = this.itemDecoration;
        if (itemDecoration != null) {
            this.recyclerView.removeItemDecoration(itemDecoration);
        }

        itemDecoration = (RecyclerView.ItemDecoration)(new DividerItemDecorationFixed(this.getContext(), 0));
        ((DividerItemDecorationFixed)itemDecoration).drawable = ContextCompat.getDrawable(this.getContext(), 2131231870);
        ((DividerItemDecorationFixed)itemDecoration).setFirstDrawable(ContextCompat.getDrawable(this.getContext(), 2131231874));
        ((DividerItemDecorationFixed)itemDecoration).setLastDrawable(ContextCompat.getDrawable(this.getContext(), 2131231873));
        ((DividerItemDecorationFixed)itemDecoration).drawEdges = true;
        View moreButton = this.getMoreButton();
        ((DividerItemDecorationFixed)itemDecoration).hideFirst = !(moreButton != null && moreButton.getVisibility() == 0);
        this.itemDecoration = itemDecoration;
        this.recyclerView.addItemDecoration(itemDecoration);
    }

    /**
     * Only the ordinal of each constant is used, in the constructor's switch, so the declaration
     * order is part of the adapter mapping.
     */
    public static enum PostCardType {
        NORMAL_BEFORE_390,
        TWO_POST_BEFORE_390,
        NORMAL_IN_390,
        EXTEND_IN_390,
        WITH_BOOK_IN_390,
        WITH_BOOK_EXTEND_IN_410;
    }
}
