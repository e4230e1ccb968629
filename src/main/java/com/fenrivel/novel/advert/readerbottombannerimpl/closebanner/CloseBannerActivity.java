/*
 * Hosts the close-banner screen. It reads book, chapter, chapter order and reader color from the
 * launching intent, passes them to a new CloseBannerFragment placed in the fragment container, and
 * tints the status bar from the reader color. Most lifecycle callbacks are bracketed by start and
 * end trace calls to the APM activity agent. Swipe-back, toolbar and night mode are switched off,
 * and the navigation bar color is set again on every resume.
 */
package com.fenrivel.novel.advert.readerbottombannerimpl.closebanner;

import android.os.Bundle;
import android.view.Window;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer;
import com.fenrivel.baselib.base.AbsActivity;
import com.fenrivel.novel.advert.readerbottombannerimpl.R;

import app.core.base.util.ColorUtils;
import app.core.base.util.WindowUtils;

import kotlin.jvm.internal.Intrinsics;

public final class CloseBannerActivity extends AbsActivity {
    /**
     * Returning false opts this screen out of swipe-back; the toolbar and night-mode overrides
     * below opt out the same way.
     */
    @Override
        public boolean isSwipeBackEnabled() {
        return false;
            }

    @Override
        public boolean isToolbarVisible() {
        return false;
            }

    @Override 
    public void onCreate(Bundle savedInstanceState) {
        ActivityAgent.onTrace("com.fenrivel.novel.advert.readerbottombannerimpl.closebanner.CloseBannerActivity", "onCreate", true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_close_banner);

        // A missing string extra becomes "", so the fragment always receives non-null ids from
        // here. A missing int extra becomes -1 instead.
        String bookId = getIntent().getStringExtra("book_id");
        if (bookId == null) {
            bookId = "";
        }
        Intrinsics.checkNotNullExpressionValue(bookId, "intent.getStringExtra(PARAM_BOOK_ID) ?: \"\"");

        String chapterId = getIntent().getStringExtra("chapter_id");
        if (chapterId == null) {
            chapterId = "";
        }
        Intrinsics.checkNotNullExpressionValue(chapterId, "intent.getStringExtra(PARAM_CHAPTER_ID) ?: \"\"");

        int chapterOrder = getIntent().getIntExtra("chapter_order", -1);
        int color = getIntent().getIntExtra("reader_color", -1);

        // The argument keys match the intent keys, and the fragment reads them back in its own
        // onCreate. Because replace runs on every onCreate, a recreated activity swaps whatever
        // fragment is in the container for a fresh one.
        CloseBannerFragment closeBannerFragment = new CloseBannerFragment();
        Bundle bundle = new Bundle();
        bundle.putString("book_id", bookId);
        bundle.putString("chapter_id", chapterId);
        bundle.putInt("chapter_order", chapterOrder);
        bundle.putInt("reader_color", color);
        closeBannerFragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, closeBannerFragment).commit();

        ColorUtils colorUtils = ColorUtils.INSTANCE;
        
        // The status bar color blends the overlay color resource over the reader color. With no
        // reader_color extra, color is -1, which as an ARGB int is opaque white.
        int financeWindowStatusBarColor = colorUtils.blendColors(getResources().getColor(R.color.color_66000000), color);
        // Example: with the default -1 (white), luminance is 1.0 and the flag is true. A color
        // with luminance of exactly 0.5 gives false.
        final boolean financeWindowStatusBarIsDark = colorUtils.getLuminance(color) > 0.5f;

        WindowUtils.setStatusBarLight(this, financeWindowStatusBarIsDark);
        WindowUtils.setStatusBarColor(this, financeWindowStatusBarColor);
        ActivityAgent.onTrace("com.fenrivel.novel.advert.readerbottombannerimpl.closebanner.CloseBannerActivity", "onCreate", false);
    }

    @Override 
    public void onStart() {
        ActivityAgent.onTrace("com.fenrivel.novel.advert.readerbottombannerimpl.closebanner.CloseBannerActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.fenrivel.novel.advert.readerbottombannerimpl.closebanner.CloseBannerActivity", "onStart", false);
    }

    @Override
        public boolean isNightModeSupported() {
        return false;
            }

    @Override 
    public void onResume() {
        ActivityAgent.onTrace("com.fenrivel.novel.advert.readerbottombannerimpl.closebanner.CloseBannerActivity", "onResume", true);
        super.onResume();
        Window window = getWindow();
        Intrinsics.checkNotNullExpressionValue(window, "window");
        // The navigation bar is recolored in onResume rather than in onCreate, so the color is
        // applied again each time the screen comes back to the foreground.
        window.setNavigationBarColor(getResources().getColor(R.color.color_FFF9F2));
        ActivityAgent.onTrace("com.fenrivel.novel.advert.readerbottombannerimpl.closebanner.CloseBannerActivity", "onResume", false);
    }

    @Override
    public void onStop() {

        super.onStop();

        // Pre-draw listeners are dispatched only when the transition crash optimizer has a
        // context, and any Throwable they raise stays inside onStop.
        if (EnterTransitionCrashOptimizer.getContext() != null) {
            try {
                getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw();
            } catch (Throwable unused) {
                // Failures from pre-draw listeners are ignored.
            }
        }
    }

    @Override 
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.fenrivel.novel.advert.readerbottombannerimpl.closebanner.CloseBannerActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }
}
