/*
 * Shows an invite-code result card. The constructor inflates a fixed layout into this
 * ConstraintLayout and fills four text views from an InviteCodeResult. Each view is found through
 * getCachedView, which keeps findViewById results in viewCache.
 */
package com.fenrivel.novel.feature.ug.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.shared.novel.ug.invite.model.InviteCodeResult;
import app.shared.novel.ug.invite.model.InviteReward;

import com.fenrivel.novel.feature.ug.R;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 *  邀请码结果处理
 */
@SuppressLint({"SetTextI18n", "ViewConstructor"})
public final class InviteCodeResultViewInRecommendBook extends ConstraintLayout {

    // Maps view IDs to views already found. It holds only non-null hits and must exist before the
    // first getCachedView call.
    public Map<Integer, View> viewCache;

    /**
     * 构造器
     * @param context   上下文
     * @param attrs     属性集合
     * @param defStyle  Style
     * @param info      邀请码结果信息
     */
    public InviteCodeResultViewInRecommendBook(Context context, AttributeSet attrs, int defStyle, InviteCodeResult info) {
        super(context, null, defStyle);
        // Created before inflating and binding, since every text lookup below goes through this
        // map.
        this.viewCache = new LinkedHashMap<>();
        // Attaches the inflated children directly to this view, so findViewById on this finds
        // them.
        LayoutInflater.from(context).inflate(R.layout.item_book_redirect_invite_result_view, this, true);
        ((TextView) this.getCachedView(R.id.tv_title_1)).setText(info.getTitle());
        // With no reward, the reward title and description are set to null, which a TextView shows
        // as empty.
        InviteReward titleReward = info.getReward();
        ((TextView) this.getCachedView(R.id.tv_title)).setText(titleReward != null ? titleReward.getTitle() : null);
        InviteReward descReward = info.getReward();
        ((TextView) this.getCachedView(R.id.tv_desc)).setText(descReward != null ? descReward.getDesc() : null);
        InviteReward amountReward = info.getReward();
        ((TextView) this.getCachedView(R.id.tv_reward)).setText("+ " + (amountReward != null ? Integer.valueOf(amountReward.getAmount()) : null));
    }

    /**
     * 获取缓存
     * @param resId ID
     * @return      View
     */
    public View getCachedView(int resId) {
        Map<Integer, View> map = this.viewCache;

        // A missing ID yields null and is not cached, so each later call for it searches the
        // hierarchy again.
        View view = map.get(resId);

        if (view == null) {
            view = this.findViewById(resId);

            if (view != null) {
                map.put(resId, view);
            }
        }

        return view;
    }
}
