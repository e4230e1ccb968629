/*
 * Hosts a CloseBannerFragment and gives it the book, chapter, order, reader colour and position
 * taken from its launch intent. It then colours the status bar to match the reader. The status bar
 * colour comes from blending a mask colour over the reader colour, and the light-mode flag comes
 * from the reader colour's luminance. It opts out of swipe-back, finish-on-back and the base
 * class's status bar adaptation. onCreate, onStart and onResume are each bracketed by start and
 * end trace calls.
 */
package com.fenrivel.novel.advert.bannerclosepopupimpl;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer;
import com.novelapp.base.ui.ScreenUtils2;
import com.shared.common.util.FieldUtils;
import com.fenrivel.baselib.base.AbsActivity;
import com.fenrivel.baselib.base.AbsFragment;

import java.util.LinkedHashMap;
import java.util.Map;

public final class CloseBannerActivity extends AbsActivity {
    public Map<Integer, View> _$_findViewCache = new LinkedHashMap();

    @Override // android.app.Activity
    public void onStop() {
        super.onStop();
        // The pre-draw dispatch runs only when EnterTransitionCrashOptimizer has a context. Any
        // throwable is swallowed, so onStop never fails because of it.
        if (EnterTransitionCrashOptimizer.getContext() != null) {
            try {
                getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw();
            } catch (Throwable unused) {
            }
        }
    }

    @Override // android.app.Activity
    public void onResume() {
        ActivityAgent.onTrace("com.fenrivel.novel.advert.bannerclosepopupimpl.CloseBannerActivity", "onResume", true);
        super.onResume();
        // Runs on every resume, so the navigation bar colour is put back each time the activity
        // returns to the foreground.
        getWindow().setNavigationBarColor(getResources().getColor(2131100159));
        ActivityAgent.onTrace("com.fenrivel.novel.advert.bannerclosepopupimpl.CloseBannerActivity", "onResume", false);
    }

    @Override
    public boolean shouldSwipeBack() {
        return false;
    }

    @Override
    public boolean shouldFinishOnBack() {
        return false;
    }

    @Override // android.app.Activity
    public void onCreate(Bundle savedInstanceState) {
        ActivityAgent.onTrace("com.fenrivel.novel.advert.bannerclosepopupimpl.CloseBannerActivity", "onCreate", true);
        super.onCreate(savedInstanceState);
        setContentView(2131558430);
        String bookId = getIntent().getStringExtra("book_id");
        if (bookId == null) {
            bookId = "";
        }
        String chapterId = getIntent().getStringExtra("chapter_id");
        if (chapterId == null) {
            chapterId = "";
        }
        // -1 is the default for a missing order or colour. As a colour, -1 is 0xFFFFFFFF, which is
        // opaque white, so the blend and luminance below treat a missing colour as white.
        int chapterOrder = getIntent().getIntExtra("chapter_order", -1);
        int readerColor = getIntent().getIntExtra("reader_color", -1);
        String position = getIntent().getStringExtra("position");
        if (position == null) {
            position = "";
        }
        AbsFragment closeBannerFragment = new CloseBannerFragment();
        Bundle bundle = new Bundle();
        bundle.putString("book_id", bookId);
        bundle.putString("chapter_id", chapterId);
        bundle.putInt("chapter_order", chapterOrder);
        bundle.putInt("reader_color", readerColor);
        bundle.putString("position", position);
        closeBannerFragment.setArguments(bundle);
        // replace removes any fragment already in the container, such as one restored from
        // savedInstanceState, so only the newly built one with fresh arguments remains.
        getSupportFragmentManager().beginTransaction().replace(R.id.content_container, closeBannerFragment).commit();
        int maskColor = getResources().getColor(2131100065);
        int maskRed = Color.red(maskColor);
        int maskGreen = Color.green(maskColor);
        int maskBlue = Color.blue(maskColor);
        // Alpha of the mask colour, in the 0..255 range.
        int maskAlpha = Color.alpha(maskColor);
        int readerRed = Color.red(readerColor);
        int readerGreen = Color.green(readerColor);
        int readerBlue = Color.blue(readerColor);
        // The reader weight is 255 minus the mask alpha, so the two weights always add up to 255.
        // For example, a mask alpha of 128 gives the reader a weight of 127.
        int readerWeight = 255 - maskAlpha;
        // A float divisor keeps the reader term in floating point. For example, reader red 200
        // with weight 127 gives 200*127/255 ≈ 99.6 rather than an integer-truncated value.
        float channelMax = 255;
        // Blends the mask color over the reader background, channel by channel, as an opaque color.
        int blendedColor = 0xff000000 | ((int) FieldUtils.multiplyDivideAdd(maskRed * maskAlpha, 1.0f, channelMax, readerRed * readerWeight * 1.0f / channelMax) << 16)
                + ((int) FieldUtils.multiplyDivideAdd(maskGreen * maskAlpha, 1.0f, channelMax, readerGreen * readerWeight * 1.0f / channelMax) << 8)
                + (int) FieldUtils.multiplyDivideAdd(maskBlue * maskAlpha, 1.0f, channelMax, readerBlue * readerWeight * 1.0f / channelMax);
        // Weights the channels with the Rec. 709 luma coefficients and divides by 255 to get a
        // value from 0 to 1. Values up to 0.5 clear the flag. White (-1) scores 1.0 and keeps it
        // true, while pure red 0xFFFF0000 scores 0.2126 and clears it.
        boolean lightStatusBar = true;
        if ((((((Color.red(readerColor) * 0.2126f) + (Color.green(readerColor) * 0.7152f)) + (Color.blue(readerColor) * 0.0722f)) / ((float) 255)) <= 0.5f)) {
            lightStatusBar = false;
        }
        ScreenUtils2.setStatusBarLightMode(this, lightStatusBar);
        ScreenUtils2.setStatusBarColor(this, blendedColor);
        ActivityAgent.onTrace("com.fenrivel.novel.advert.bannerclosepopupimpl.CloseBannerActivity", "onCreate", false);
    }

    @Override // android.app.Activity
    public void onStart() {
        ActivityAgent.onTrace("com.fenrivel.novel.advert.bannerclosepopupimpl.CloseBannerActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.fenrivel.novel.advert.bannerclosepopupimpl.CloseBannerActivity", "onStart", false);
    }

    @Override // android.app.Activity
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.fenrivel.novel.advert.bannerclosepopupimpl.CloseBannerActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    public boolean shouldAdaptStatusBar() {
        return false;
    }
}
