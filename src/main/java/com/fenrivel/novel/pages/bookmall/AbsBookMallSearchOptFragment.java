/*
 * Base book mall fragment that swaps a search-bar option button and the chat bot entrance as the
 * app bar changes state. In state 0 the button is hidden and the entrance shown; in state 1 the
 * button slides in and the entrance is hidden. A listener installed in initViews records the last
 * handled state in scrollState. onExtraInit places the chat bot's top and bottom views into
 * containers that subclasses supply.
 */
package com.fenrivel.novel.pages.bookmall;

import e.books.reading.apps.R;
import android.view.View;
import android.view.animation.AnimationSet;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.fenrivel.novel.feature.chatbot.IChatBot;
import com.fenrivel.novel.widget.FixAppBarLayout;

import kotlin.Lazy;

import shared.core.feature.chatbot.view.ChatBotViewProvider;
import services.ServiceLocator;
import shared.core.feature.util.BookMallAnimUtils;
import shared.core.feature.widget.AppBarOffsetListener;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class AbsBookMallSearchOptFragment<T extends ViewDataBinding> extends AbsBookMallFragment<T> {
    /**
     * Built once on first use by EnterAnimationSetProvider and then reused, so the cancel in the
     * state-0 branch stops the same instance that the state-1 branch started.
     */
    public final Lazy searchOptAnimation;
    /**
     * Last app bar state acted on. It starts at 0, so an initial report of state 0 is ignored and
     * the button keeps whatever visibility the layout gave it.
     */
    public int scrollState;
    public Map<Integer, View> viewCache2;

    public AbsBookMallSearchOptFragment() {
        super();
        this.viewCache2 = new LinkedHashMap<>();
        this.searchOptAnimation = BookMallAnimUtils.lazy(AbsBookMallSearchOptFragment$EnterAnimationSetProvider.INSTANCE);
    }

    public static final View getSearchOptView(AbsBookMallSearchOptFragment fragment) {
        return fragment.findCachedViewById(R.id.vSearchBarOptBtn);
    }

    @Override
    public void clearViewCache() {
        this.viewCache2.clear();
    }

    /**
     * Subclasses return real containers; null here means the chat bot views are never attached.
     */
    public LinearLayout getBottomContainer() {
        return null;
    }

    public LinearLayout getTopContainer() {
        return null;
    }

    @Override
    public void initViews() {
        super.initViews();
        FixAppBarLayout appBar = getAppBar();
        if (appBar != null) {
            FixAppBarLayout.OnStateChangeListener listener = new FixAppBarLayout.OnStateChangeListener() {

                @Override
                public void onStateChanged(int offset, int state) {
                    // Skips repeated reports so the animation is not restarted while the state
                    // stays the same; states other than 0 and 1 do nothing and are not recorded.
                    if (state == AbsBookMallSearchOptFragment.this.scrollState) {
                        return;
                    }
                    if (state == 0) {
                        ((AnimationSet) AbsBookMallSearchOptFragment.this.searchOptAnimation.getValue()).cancel();
                        View view = AbsBookMallSearchOptFragment.getSearchOptView(AbsBookMallSearchOptFragment.this);
                        if (view != null) {
                            // 8 is View.GONE, applied in the same step that shows the chat bot
                            // entrance.
                            view.setVisibility(8);
                        }
                        ChatBotViewProvider provider = ((IChatBot) ServiceLocator.getService(IChatBot.class)).getViewProvider(AbsBookMallSearchOptFragment.this);
                        if (provider != null) {
                            provider.setEntranceVisible(true);
                        }
                        AbsBookMallSearchOptFragment.this.scrollState = state;
                    } else if (state == 1) {
                        View shownView = AbsBookMallSearchOptFragment.getSearchOptView(AbsBookMallSearchOptFragment.this);
                        if (shownView != null) {
                            // 0 is View.VISIBLE, set before the animation starts so that it plays
                            // on a shown view.
                            shownView.setVisibility(0);
                        }
                        View animatedView = AbsBookMallSearchOptFragment.getSearchOptView(AbsBookMallSearchOptFragment.this);
                        if (animatedView != null) {
                            animatedView.startAnimation((AnimationSet) AbsBookMallSearchOptFragment.this.searchOptAnimation.getValue());
                        }
                        ChatBotViewProvider provider = ((IChatBot) ServiceLocator.getService(IChatBot.class)).getViewProvider(AbsBookMallSearchOptFragment.this);
                        if (provider != null) {
                            provider.setEntranceVisible(false);
                        }
                        AbsBookMallSearchOptFragment.this.scrollState = state;
                    }
                }

            };
            // The state listener is a single field on the bar, so this replaces any earlier one,
            // while the offset listener is added alongside any others.
            appBar.stateListener = listener;
            appBar.addOnOffsetChangedListener(new AppBarOffsetListener(appBar));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public void onExtraInit() {
        View bottomView;
        View topView;
        ChatBotViewProvider topProvider = ((IChatBot) ServiceLocator.getService(IChatBot.class)).getViewProvider(this);
        if (!(topProvider == null || (topView = topProvider.getTopView()) == null)) {
            LinearLayout topContainer = getTopContainer();
            if (topContainer != null) {
                // The top view goes at the end of the top container, while the bottom view goes at
                // index 0, ahead of existing bottom children.
                topContainer.addView(topView);
            }
        }
        ChatBotViewProvider bottomProvider = ((IChatBot) ServiceLocator.getService(IChatBot.class)).getViewProvider(this);
        if (!(bottomProvider == null || (bottomView = bottomProvider.getBottomView()) == null)) {
            LinearLayout bottomContainer = getBottomContainer();
            if (bottomContainer != null) {
                bottomContainer.addView(bottomView, 0);
            }
        }
    }
}
