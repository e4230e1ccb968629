/*
 * Shows a cover image layer over a short video and fades it in and out, or switches it instantly
 * when AnimationConfig.degradeLevel is not 0. bindData reads the cover URL and a landscape flag
 * from a Bundle and loads the image into the inflated cover view. show and hide share two lazily
 * built alpha animators and cancel the opposite one before starting their own. Clicks on the whole
 * layer go to the ClickCallback passed to setCallbackOnClick.
 */
package com.belnevio.read.component.shortvideo.impl.shortserieslayer.forceplaylayer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belnevio.read.component.shortvideo.api.ShortSeriesApi;
import com.belnevio.read.component.shortvideo.api.docker.custom.ICustomForcePlayView;
import com.belnevio.read.component.shortvideo.impl.R;
import com.facebook.drawee.view.SimpleDraweeView;

import common.core.kit.series.video.api.model.config.DebugConfig;
import common.core.kit.series.video.impl.anim.CubicBezierInterpolator;
import common.core.kit.series.video.impl.callback.LayerCallback;
import common.core.kit.series.video.impl.settings.AnimationConfig;
import common.core.kit.series.video.impl.util.DebugLogger;
import common.core.kit.series.video.impl.util.DimenUtils;

import h.c.d1.a.a.d;
import h.c.d1.e.s;
import h.c.d1.e.u;
import h.c.d1.e.x;

import java.util.LinkedHashMap;

public final class ShortSeriesForcePlayView extends ICustomForcePlayView {
    public static final DebugLogger log = new DebugLogger("VideoRecBookForcePlayView", 3);
    /**
     * Read once when the class loads; when true, each new instance adds a red text label over the
     * cover.
     */
    public static final boolean showDebugCover = ShortSeriesApi.Companion.getInstance().getDocker().getService(DebugConfig.class).isDebugCoverEnabled();
    public Animator showAnimator;
    public Animator dismissAnimator;
    /**
     * Found in the inflated layout; bindData loads the cover URL into it.
     */
    public final SimpleDraweeView coverDraweeView;

    public ShortSeriesForcePlayView(Context context) {
        super(context);
        new LinkedHashMap();
        // Inflating with this view as root attaches the layout's children directly, so the
        // findViewById call below can locate the cover view.
        FrameLayout.inflate(context, R.layout.layout_short_series_force_play_layer, this);
        View findViewById = findViewById(R.id.cover_drawee_view);
        this.coverDraweeView = (SimpleDraweeView) findViewById;
        // Added after inflation, so the label is drawn above the cover.
        if (showDebugCover) {
            TextView textView = new TextView(context);
            textView.setText("this is cover show");
            textView.setTextColor(context.getResources().getColor(R.color.red));
            textView.setTextSize(DimenUtils.toPx(20));
            addView(textView);
        }
    }

    /**
     * A null callback is ignored, so a click before a callback is set does nothing; the clicked
     * view is not used.
     */
    public static void dispatchClick(ICustomForcePlayView.ClickCallback clickCallback, View view) {
        if (clickCallback != null) {
            clickCallback.onClick();
        }
    }

    /**
     * A new interpolator is built on each call, but each animator calls this only once, when it is
     * first created. The control points (0.42, 0, 0.58, 1) form an ease-in-out curve.
     */
    private final CubicBezierInterpolator getCubicBezierInterpolator() {
        return new CubicBezierInterpolator(0.42d, 0.0d, 0.58d, 1.0d);
    }

    /**
     * Built on first use and then reused, so the listener below is attached only once. It fades
     * alpha from 1 to 0 over 400 ms.
     */
    private final Animator getDismissAnimator() {
        if (this.dismissAnimator == null) {
            this.dismissAnimator = ObjectAnimator.ofFloat(this, "alpha", 1.0f, 0.0f);
            Animator animator = this.dismissAnimator;
            animator.setInterpolator(getCubicBezierInterpolator());
            Animator animator2 = this.dismissAnimator;
            animator2.setDuration(400L);
            Animator animator3 = this.dismissAnimator;
            animator3.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animator4) {
                    ShortSeriesForcePlayView.log.println(4, "show GONE ");
                    // GONE is set only after the fade, so the view stays laid out while it is
                    // still visible.
                    ShortSeriesForcePlayView.this.setVisibility(8);
                }
            });
        }
        Animator animator4 = this.dismissAnimator;
        return animator4;
    }

    /**
     * Built on first use and then reused. It fades alpha from 0 to 1 over 300 ms and has no end
     * listener.
     */
    private final Animator getShowAnimator() {
        if (this.showAnimator == null) {
            this.showAnimator = ObjectAnimator.ofFloat(this, "alpha", 0.0f, 1.0f);
            Animator animator = this.showAnimator;
            animator.setInterpolator(getCubicBezierInterpolator());
            Animator animator2 = this.showAnimator;
            animator2.setDuration(300L);
        }
        Animator animator3 = this.showAnimator;
        return animator3;
    }

    @Override
    public void hide() {
        AnimationConfig config = AnimationConfig.INSTANCE;
        // Level 0 takes the animated path; any other level hides the view at once.
        if (AnimationConfig.degradeLevel == 0) {
            // A view that is already GONE is skipped, so repeated hide calls do not restart the
            // fade.
            if (getVisibility() != 8) {
                getShowAnimator().cancel();
                getDismissAnimator().start();
            }
        } else {
            setVisibility(8);
        }
    }

    @Override
    public void show() {
        AnimationConfig config = AnimationConfig.INSTANCE;
        if (AnimationConfig.degradeLevel == 0) {
            // Android's cancel also fires onAnimationEnd, which sets GONE, so the dismiss animator
            // has to be cancelled before VISIBLE is set. Otherwise the layer would be hidden
            // again.
            getDismissAnimator().cancel();
            log.println(4, "show VISIBLE ");
            setVisibility(0);
            getShowAnimator().start();
            return;
        }
        setVisibility(0);
    }

    @Override
    public void bindData(Bundle bundle) {
        // Landscape and other videos pass a different value to the drawee hierarchy's m method.
        if (bundle.getBoolean("is_landscape_video", false)) {
            h.c.d1.f.a hierarchy = this.coverDraweeView.getHierarchy();
            int placeholderId = s.a;
            hierarchy.m(x.c);
        } else {
            h.c.d1.f.a hierarchy2 = this.coverDraweeView.getHierarchy();
            int placeholderId2 = s.a;
            hierarchy2.m(u.c);
        }
        // The empty default keeps a missing key from passing null to the logging and loading calls
        // below.
        String string = bundle.getString("video_cover_url", "");
        // The boolean from d.a().k is only logged; the image is loaded the same way either way.
        boolean isInMemory = d.a().k(h.c.a.r.b.b(string));
        log.println(3, "isMemory=" + isInMemory + ", url=" + string + ",");
        this.coverDraweeView.setImageURI(string);
    }

    @Override
    public void setCallbackOnClick(ICustomForcePlayView.ClickCallback clickCallback) {
        // The listener is set on the whole layer, so a tap anywhere on it reaches the callback.
        setOnClickListener(view -> dispatchClick(clickCallback, view));
    }

    public final void setCallback(LayerCallback callback) {
    }
}
