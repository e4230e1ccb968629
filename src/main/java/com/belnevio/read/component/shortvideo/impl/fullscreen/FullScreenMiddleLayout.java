/*
 * Builds the full-screen middle control strip of previous, play and next controls by inflating its
 * layout into this ConstraintLayout and caching the views as final fields. Clicks reach a
 * LayerClickListener only after setLayerOnClick has been called. Each click then forwards the
 * clicked view's id through one of three static helpers, so the listener tells the controls apart
 * by id alone. The three constructors share the same inflate-and-look-up sequence.
 */
package com.belnevio.read.component.shortvideo.impl.fullscreen;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.belnevio.read.component.shortvideo.impl.R$id;
import com.belnevio.read.component.shortvideo.impl.R$layout;

import app.shared.core.component.video.player.layer.LayerClickListener;

public final class FullScreenMiddleLayout extends ConstraintLayout {
    public final ViewGroup nextContainer;
    public final ImageView nextVideo;
    public final ViewGroup previousContainer;
    public final ImageView previousVideo;
    public final ImageView playButton;
    public int state;

    public FullScreenMiddleLayout(Context context) {
        super(context);

        // Inflation has to come before the lookups. The casts depend on previous_container and
        // next_container being ViewGroups, and on previous_video, video_play and next_video being
        // ImageViews in that layout.
        ViewGroup.inflate(getContext(), R$layout.layout_full_screen_middle, this);
        View findViewById = findViewById(R$id.previous_video);
        this.previousVideo = (ImageView) findViewById;
        View findViewById2 = findViewById(R$id.video_play);
        this.playButton = (ImageView) findViewById2;
        View findViewById3 = findViewById(R$id.next_video);
        this.nextVideo = (ImageView) findViewById3;
        View findViewById4 = findViewById(R$id.previous_container);
        this.previousContainer = (ViewGroup) findViewById4;
        View findViewById5 = findViewById(R$id.next_container);
        this.nextContainer = (ViewGroup) findViewById5;
    }

    public static void handleNextClick(LayerClickListener click, View view) {
        // The mask 2 tells onClick$default to use the default for the second argument, so the null
        // passed in its place is ignored and only the view id is sent.
        LayerClickListener.DefaultImpls.onClick$default(click, view.getId(), null, 2, null);
    }

    public static void handlePlayClick(LayerClickListener click, View view) {
        LayerClickListener.DefaultImpls.onClick$default(click, view.getId(), null, 2, null);
    }

    public static void handlePreviousClick(LayerClickListener click, View view) {
        LayerClickListener.DefaultImpls.onClick$default(click, view.getId(), null, 2, null);
    }

    /**
     * The previous and next listeners sit on their containers rather than on the arrow images, so
     * the id delivered is previous_container or next_container. Play is bound on the button
     * itself, so its id is video_play. Calling this again replaces all three listeners with ones
     * for the new listener.
     */
    public final void setLayerOnClick(final LayerClickListener click) {
        this.previousContainer.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                FullScreenMiddleLayout.handlePreviousClick(click, view);
            }
        });
        this.playButton.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                FullScreenMiddleLayout.handlePlayClick(click, view);
            }
        });
        this.nextContainer.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                FullScreenMiddleLayout.handleNextClick(click, view);
            }
        });
    }

    /**
     * This is the constructor used when the view is inflated from XML, and it runs the same setup
     * as the single-argument constructor.
     */
    public FullScreenMiddleLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        ViewGroup.inflate(getContext(), R$layout.layout_full_screen_middle, this);
        View findViewById = findViewById(R$id.previous_video);
        this.previousVideo = (ImageView) findViewById;
        View findViewById2 = findViewById(R$id.video_play);
        this.playButton = (ImageView) findViewById2;
        View findViewById3 = findViewById(R$id.next_video);
        this.nextVideo = (ImageView) findViewById3;
        View findViewById4 = findViewById(R$id.previous_container);
        this.previousContainer = (ViewGroup) findViewById4;
        View findViewById5 = findViewById(R$id.next_container);
        this.nextContainer = (ViewGroup) findViewById5;
    }

    /**
     * It also hands the default style attribute i2 to super before running the same inflation.
     */
    public FullScreenMiddleLayout(Context context, AttributeSet attributeSet, int i2) {
        super(context, attributeSet, i2);
        ViewGroup.inflate(getContext(), R$layout.layout_full_screen_middle, this);
        View findViewById = findViewById(R$id.previous_video);
        this.previousVideo = (ImageView) findViewById;
        View findViewById2 = findViewById(R$id.video_play);
        this.playButton = (ImageView) findViewById2;
        View findViewById3 = findViewById(R$id.next_video);
        this.nextVideo = (ImageView) findViewById3;
        View findViewById4 = findViewById(R$id.previous_container);
        this.previousContainer = (ViewGroup) findViewById4;
        View findViewById5 = findViewById(R$id.next_container);
        this.nextContainer = (ViewGroup) findViewById5;
    }
}
