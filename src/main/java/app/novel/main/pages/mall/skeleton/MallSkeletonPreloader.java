/*
 * One shared instance holds, per tab, a skeleton view made ahead of time and whether that tab's
 * skeleton was used. It also picks each tab's layout.
 */
package app.novel.main.pages.mall.skeleton;

import android.view.View;

import com.fenrivel.novel.rpc.model.TabScene;

import java.util.LinkedHashMap;
import java.util.Map;

import e.books.reading.apps.R;

/** Skeleton (loading placeholder) views made ahead of time, per tab, used once each. */
public final class MallSkeletonPreloader {
    private static final MallSkeletonPreloader INSTANCE = new MallSkeletonPreloader();

    public final Map<TabScene, View> cachedViews = new LinkedHashMap<>();
    public final Map<TabScene, Boolean> usedScenes = new LinkedHashMap<>();
    public int showIndex;

    public static MallSkeletonPreloader getInstance() {
        return INSTANCE;
    }

    /** The skeleton layout of a tab. */
    public int getLayoutId(TabScene scene) {
        // Only ShortPlay gets the short-video skeleton. Every other scene, the unknown one
        // included, gets the novel-tab layout.
        return scene == TabScene.ShortPlay ? R.layout.book_mall_short_video_tab_fragment_039b : R.layout.book_mall_novel_tab_fragment_0395;
    }
}
