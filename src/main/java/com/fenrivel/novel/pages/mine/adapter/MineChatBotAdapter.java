/*
 * Binds ChatBotItem entries into rows of a HorizonDragRvAdapter list. The base adapter calls
 * onCreateNormalHolder for item rows and onCreateEmptyHolder for its empty view. Each ViewHolder
 * finds its child views once. onBind then paints the row from the item, sends throttled taps to a
 * ChatBotClickConsumer and reports a show event through the IChatBot service from ServiceManager.
 */
package com.fenrivel.novel.pages.mine.adapter;

import android.graphics.PorterDuff;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import shared.helper.outline.calls.OutlinedCalls;
import shared.novel.app.feature.chatbot.ChatBotItem;
import shared.novel.app.pages.mine.chatbot.ChatBotClickConsumer;
import lib.novel.app.service.ServiceManager;
import shared.novel.base.util.ViewClicks;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrivel.baselib.base.AbsFragment;
import com.fenrivel.novel.feature.chatbot.IChatBot;
import com.fenrivel.novel.widget.recycler.pull.HorizonDragRvAdapter;
import com.fenrivel.novel.widget.recycler.pull.RippleEmptyHolder;

import java.util.concurrent.TimeUnit;

public final class MineChatBotAdapter extends HorizonDragRvAdapter<ChatBotItem> {
    public MineChatBotAdapter(AbsFragment fragment) {
        super(false, 1);
    }

    @Override
    public HorizonDragRvAdapter.AbsEmptyHolder onCreateEmptyHolder(ViewGroup parent) {
        // The empty view is a RippleEmptyHolder built from its own layout, separate from the row
        // layout inflated below.
        return new RippleEmptyHolder(parent, null, 2131558826, 2);
    }

    @Override
    public HorizonDragRvAdapter.AbsNormalHolder<ChatBotItem> onCreateNormalHolder(ViewGroup parent, int viewType) {
        View view = OutlinedCalls.inflateChecked(parent, "parent", 2131558825, parent, false);
        // Each created row gets its own ViewHolder, so the id lookups run once per row view rather
        // than once per bind.
        return new ViewHolder(view);
    }

    public final class ViewHolder extends HorizonDragRvAdapter.AbsNormalHolder<ChatBotItem> {
        public SimpleDraweeView avatarView;
        public ImageView iconView;
        public TextView subtitleView;
        public TextView titleView;

        /**
         * Any of these lookups may return null when the inflated layout lacks that id, which is
         * why onBind checks each view before use.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            this.iconView = (ImageView)itemView.findViewById(2131362552);
            this.avatarView = (SimpleDraweeView)itemView.findViewById(2131362551);
            this.titleView = (TextView)itemView.findViewById(2131362555);
            this.subtitleView = (TextView)itemView.findViewById(2131362553);
        }

        @Override
        public void onBind(int position, ChatBotItem data) {
            this.itemView.setBackgroundColor(((ChatBotItem)data).backgroundColor);
            ImageView imageView = this.iconView;
            if(imageView != null) {
                // SRC_IN keeps only the icon's own shape and fills it with iconColor, so the
                // drawable's original colors are replaced rather than blended.
                imageView.setColorFilter(((ChatBotItem)data).iconColor, PorterDuff.Mode.SRC_IN);
            }

            SimpleDraweeView simpleDraweeView = this.avatarView;
            if(simpleDraweeView != null) {
                simpleDraweeView.setImageURI(((ChatBotItem)data).avatarUrl);
            }

            TextView textView = this.titleView;
            if(textView != null) {
                textView.setText(((ChatBotItem)data).title);
            }

            textView = this.subtitleView;
            if(textView != null) {
                textView.setText(((ChatBotItem)data).subtitle);
            }

            // throttleFirst lets the first tap through and drops further taps for 500 ms: taps at
            // 0, 200 and 600 ms reach the consumer at 0 and 600 only.
            ViewClicks.clicks(this.itemView).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new ChatBotClickConsumer(data, this));
            // This runs on every bind, so a row that is bound again, for example when it scrolls
            // back into view, reports its bot again.
            ServiceManager.getService(IChatBot.class).reportBotShow(((ChatBotItem)data).botId, "my", true, "");
        }
    }

}
