/*
 * Shows a horizontally scrolling row of post groups, each card tinted by its position and listing
 * at most the first two post titles of its group. The adapter builds ViewHolders whose width is
 * fixed at 226dp and reads the owning BookMallHolder's boundData both when binding and when a post
 * line is clicked. Binding happens in two passes: onBindNormalHolder runs the base binding and the
 * holder's item-click binding once per post, and ViewHolder.onBind sets colours, texts and
 * per-line listeners. A click on a post line opens that post, then reports a module click and a
 * post click with parameters captured at bind time.
 */
package com.fenrivel.novel.pages.bookmall.holder.community.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.fenrivel.novel.feature.social.ISocial;
import com.fenrivel.novel.pages.bookmall.holder.BookMallHolder;
import com.fenrivel.novel.widget.recycler.pull.HorizonDragRvAdapter;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import lib.novel.base.event.EventParams;
import common.app.biz.anim.BookMallAnimUtils;
import lib.novel.base.report.EventReporter;
import common.app.biz.bookmall.feed.community.data.CellListData;
import common.app.biz.bookmall.feed.community.data.PostGroupData;
import common.app.biz.bookmall.feed.community.data.PostItem;
import app.core.novel.bookmall.model.cell.BookMallData;
import common.app.biz.layout.LayoutInflaterUtils;
import services.ServiceLocator;
import common.app.biz.social.api.SocialApi;
import common.ui.widget.util.ViewUtils;

import java.util.List;
import java.util.Map;

public final class PostCommunityItemAdapterV4<ListData extends CellListData<Data>, Data extends PostItem> extends HorizonDragRvAdapter<Data> {
    /**
     * Colour passed to openPost when a post line is clicked, picked by the card position modulo
     * the list size. It is assigned in the constructor, unlike the two lists below.
     */
    public final List<String> accentColors;
    public final BookMallHolder<ListData> bookMallHolder;
    /**
     * Paired by index with textColors: both hold five entries, so a position picks a matching
     * pair, e.g. position 7 gives index 7 % 5 = 2 in each list.
     */
    public final List<String> backgroundColors = CollectionsKt.listOf("#E5DACA", "#CAE5DA", "#E0DFC7", "#D2D8E8", "#EADBE2");
    public final List<String> textColors = CollectionsKt.listOf("#664614", "#146647", "#666214", "#142966", "#66143D");

    public PostCommunityItemAdapterV4(BookMallHolder<ListData> bookMallHolder) {
        super(false, 1);
        this.bookMallHolder = bookMallHolder;
        this.accentColors = CollectionsKt.listOf("#E5E0D8", "#D8E5E0", "#E5E0D8", "#D8DBE5", "#E5D8DE");
    }

    @Override
    public HorizonDragRvAdapter.AbsNormalHolder<Data> onCreateNormalHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching to the parent; RecyclerView attaches the view itself.
        View view = LayoutInflaterUtils.inflate(parent.getContext(), 2131558872, null, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindNormalHolder(HorizonDragRvAdapter.AbsNormalHolder holder, int position, Object o) {
        PostItem data = (PostItem) o;
        super.onBindNormalHolder(holder, position, (Data) data);
        // Only group items get per-post click binding; any other PostItem gets just the base
        // binding.
        PostGroupData postGroupData = data instanceof PostGroupData ? (PostGroupData) data : null;
        if (postGroupData != null) {
            List<PostItem> postList = postGroupData.postList;
            if (postList != null) {
                // The same view holder and adapter position are handed to bindItemClick once for
                // each post in the group, together with the holder's current boundData. A null
                // post list skips this loop.
                for (PostItem postItem : postList) {
                    BookMallHolder<ListData> bookMallHolder = this.bookMallHolder;
                    Object obj = bookMallHolder.boundData;
                    BookMallHolder.bindItemClick$default(bookMallHolder, holder, postItem, (BookMallData) obj, position, null, 16, null);
                }
            }
        }
    }

    public final class ViewHolder extends HorizonDragRvAdapter.AbsNormalHolder<Data> {
        public final View containerView;
        public final TextView firstPostView;
        public final TextView secondPostView;
        public final TextView titleView;

        public ViewHolder(View view) {
            super(view);
            this.titleView = (TextView) view.findViewById(R.id.tv_title);
            this.firstPostView = (TextView) view.findViewById(R.id.tv_post_first);
            this.secondPostView = (TextView) view.findViewById(R.id.tv_post_second);
            View findViewById = view.findViewById(R.id.container);
            // The container is forced to 226dp wide whatever the parent size. Existing FrameLayout
            // params are reused, and any other kind is replaced by match-parent params whose width
            // is then overwritten.
            int dp2px = ViewUtils.dp2px(findViewById.getContext(), 226.0f);
            ViewGroup.LayoutParams layoutParams = findViewById.getLayoutParams();
            FrameLayout.LayoutParams layoutParams2 = layoutParams instanceof FrameLayout.LayoutParams ? (FrameLayout.LayoutParams) layoutParams : null;
            if (layoutParams2 == null) {
                layoutParams2 = new FrameLayout.LayoutParams(-1, -1);
            }
            layoutParams2.width = dp2px;
            findViewById.setLayoutParams(layoutParams2);
            this.containerView = findViewById;
        }

        @Override
        public void onBind(int position, Object o) {
            PostItem data = (PostItem) o;
            PostGroupData postGroupData = data instanceof PostGroupData ? (PostGroupData) data : null;
            if (postGroupData != null) {
                PostCommunityItemAdapterV4<ListData, Data> postCommunityItemAdapterV4 = PostCommunityItemAdapterV4.this;
                // The modulo wraps the five-colour palettes around for any row length, so
                // positions 0 and 5 look the same.
                String backgroundColor = postCommunityItemAdapterV4.backgroundColors.get(position % postCommunityItemAdapterV4.backgroundColors.size());
                String textColor = postCommunityItemAdapterV4.textColors.get(position % postCommunityItemAdapterV4.textColors.size());
                this.containerView.setBackgroundColor(Color.parseColor(backgroundColor));
                this.titleView.setTextColor(Color.parseColor(textColor));
                this.titleView.setText(postGroupData.groupTitle);
                List<PostItem> postList = postGroupData.postList;
                // An empty list clears both post lines of any text and listener they had from an
                // earlier bind of this recycled view.
                if (!(!postList.isEmpty())) {
                    this.firstPostView.setText("");
                    this.firstPostView.setOnClickListener(null);
                    this.secondPostView.setText("");
                    this.secondPostView.setOnClickListener(null);
                    return;
                }
                // The first post always fills the upper line and gets a click listener of its own.
                this.firstPostView.setText(postGroupData.postList.get(0).title);
                TextView textView = this.firstPostView;
                bindPostClick(textView, postGroupData.postList.get(0), position);
                List<PostItem> postList2 = postGroupData.postList;
                // A single-post group clears the second line in the same way. Posts beyond
                // the second are never shown.
                if (postList2.size() <= 1) {
                    this.secondPostView.setText("");
                    this.secondPostView.setOnClickListener(null);
                    return;
                }
                this.secondPostView.setText(postGroupData.postList.get(1).title);
                TextView textView2 = this.secondPostView;
                bindPostClick(textView2, postGroupData.postList.get(1), position);
            }
        }

        /**
         * Replaces any earlier listener on the line. The report parameters are read from boundData
         * now and captured by the listener, so a click reports the values that were current at
         * bind time, not at click time.
         */
        public final void bindPostClick(TextView view, final PostItem data, final int position) {
            final String postId = data.postId;
            final String threadId = data.threadId;
            Pair[] pairs = new Pair[2];
            // Channel and request ids, sent with both the module-click and the post-click reports.
            pairs[0] = new Pair<>("channel_id", String.valueOf(((CellListData) PostCommunityItemAdapterV4.this.bookMallHolder.boundData).getChannelId()));
            pairs[1] = new Pair<>("request_id", ((CellListData) PostCommunityItemAdapterV4.this.bookMallHolder.boundData).getRequestId());
            final Map<String, String> idParams = MapsKt.mapOf(pairs);
            final EventParams eventParams = new EventParams();
            // Fixed tab and page names, plus the holder's store id, module name, card id and
            // module rank, forwarded to openPost.
            eventParams.params.put("tab_name", "discover");
            eventParams.params.put("bookstore_id", PostCommunityItemAdapterV4.this.bookMallHolder.getBookstoreId());
            eventParams.params.put("module_name", ((CellListData) PostCommunityItemAdapterV4.this.bookMallHolder.boundData).getCellEngName());
            eventParams.params.put("card_id", ((CellListData) PostCommunityItemAdapterV4.this.bookMallHolder.boundData).getCellId());
            eventParams.params.put("module_rank", String.valueOf(PostCommunityItemAdapterV4.this.bookMallHolder.getModuleRank()));
            eventParams.params.put("page_type", "discover");
            final PostCommunityItemAdapterV4<ListData, Data> postCommunityItemAdapterV4 = PostCommunityItemAdapterV4.this;
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View clickedView) {
                    // The click goes to ClickAgent before any other handling.
                    ClickAgent.onClick(clickedView);
                    ServiceLocator serviceLocator = ServiceLocator.INSTANCE;
                    // The social service is looked up on each click rather than held by the
                    // adapter.
                    SocialApi socialApi = ServiceLocator.getService(ISocial.class).getSocialApi();
                    Context context = ViewHolder.this.itemView.getContext();
                    List<String> accentColors = postCommunityItemAdapterV4.accentColors;
                    // Accent colour and rank both come from the card position: position 6 gives
                    // accentColors index 1 and a one-based rank of 7. The line's own position
                    // within the group plays no part.
                    BookMallAnimUtils.openPost(socialApi, context, postId, null, null, accentColors.get(position % accentColors.size()), position + 1L, "home_page", eventParams, null, 268, null);
                    BookMallHolder<ListData> bookMallHolder = postCommunityItemAdapterV4.bookMallHolder;
                    Object boundData = bookMallHolder.boundData;
                    // Reports a module click of type "post" with the channel and request ids.
                    BookMallHolder.reportModuleClick$default(bookMallHolder, (BookMallData) boundData, "post", null, null, null, null, null, null, idParams, null, null, 0, 3836, null);
                    // Unlike openPost, this report gets the zero-based card position along with
                    // the post id, thread id, module name and post type.
                    EventReporter.reportPostClick$default(EventReporter.INSTANCE, position, postId, threadId, ((CellListData) postCommunityItemAdapterV4.bookMallHolder.boundData).getCellEngName(), data.type, idParams, null, 64);
                }
            });
        }
    }
}
