/*
 * Builds a reader ad card. Each constructor inflates one layout into this FrameLayout and caches
 * its child views in public fields. Callers fill those views through the setters for title,
 * description, image, action text, source label and logo, and attach click listeners to them. At
 * inflation, the text colors of the text views and the background of the tag row are saved in
 * their view tags so other code can read them back. Callers can also reach the children directly
 * through the public fields or getActionButton.
 */
package com.fenrivel.novel.reader.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.work.R;

import com.facebook.drawee.view.SimpleDraweeView;

import g.f.j0.a.a.b;
import g.f.j0.a.a.d;
import g.f.j0.c.a;

public class AdReaderLayout extends FrameLayout {
    public TextView adFromView;
    public TextView actionButton;
    public TextView titleView;
    public TextView descView;
    public ImageView coverView;
    public SimpleDraweeView imageView;
    public FrameLayout containerLayout;
    public LinearLayout tagLayout;
    public View dividerView;
    public ImageView logoView;


    /**
     * Every constructor ends in initViews, so the child fields are set whether the view is created
     * from code or from XML.
     */
    public AdReaderLayout(Context context) {
        super(context);
        initViews();
    }

    public AdReaderLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public AdReaderLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Inflates with this as the root, so the layout's views are attached as children before the
     * lookups below; a field is null if the layout has no view with that id.
     */
    public final void initViews() {
        inflate(getContext(), 2131427541, this);
        titleView = findViewById(R.id.title);
        descView = findViewById(2131230995);
        actionButton = findViewById(com.facebook.share.R.id.button);
        adFromView = findViewById(2131230817);
        imageView = findViewById(2131231139);
        coverView = findViewById(2131231470);
        containerLayout = findViewById(2131231088);
        tagLayout = findViewById(2131231137);
        dividerView = findViewById(2131230962);
        logoView = findViewById(2131230820);

        // Remember the original text colors and backgrounds in the view tags
        View[] views = new View[]{titleView, descView, adFromView,tagLayout};
        // tagLayout is a LinearLayout and takes the background branch, storing its Drawable, which
        // may be null; the three TextViews store their ColorStateList. A view that was not found
        // falls to the else branch and throws on getBackground.
        for (View view : views) {
            if (view instanceof TextView) {
                view.setTag(((TextView) view).getTextColors());
            } else {
                view.setTag(view.getBackground());
            }
        }

    }

    public void setTitle(String text) {
        titleView.setText(text);
    }

    public void setTitleOnClickListener(View.OnClickListener l) {
        titleView.setOnClickListener(l);
    }

    public void setDesc(String text) {
        descView.setText(text);
    }

    public void setDescOnClickListener(View.OnClickListener l) {
        descView.setOnClickListener(l);
    }

    public void setImageUrl(String url) {
        // The URL is parsed to a Uri and passed to the object from b.a(). Its k field is set, and
        // what its a() returns becomes the SimpleDraweeView's controller, so each call replaces
        // the controller set before.
        d builder = b.a();
        builder.a(Uri.parse(url));
        builder.k = true;
        a controller = builder.a();
        imageView.setController(controller);
    }

    public void setImageOnClickListener(View.OnClickListener l) {
        imageView.setOnClickListener(l);
    }

    public void setActionText(String text) {
        // All four compound drawables are cleared first, so any icon put on the button through
        // getActionButton is removed whenever the text changes.
        actionButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        actionButton.setText(text);
    }

    public void setButtonClickListener(View.OnClickListener l) {
        actionButton.setOnClickListener(l);
    }

    public TextView getActionButton() {
        return actionButton;
    }

    public void setAdFrom(String adFrom) {
        adFromView.setText(adFrom);
    }

    public void setAdFromVisibility(int visibility) {
        adFromView.setVisibility(visibility);
    }

    public void setAdFromOnCLickListener(View.OnClickListener l) {
        adFromView.setOnClickListener(l);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }


    public void setLogoBitmap(Bitmap bitmap) {
        // A null or recycled bitmap is ignored, and the logo keeps its current image and
        // visibility; drawing a recycled bitmap would throw. Otherwise the bitmap is set and the
        // logo is made visible.
        if (bitmap == null || bitmap.isRecycled()) {
            return;
        }
        logoView.setImageBitmap(bitmap);
        logoView.setVisibility(View.VISIBLE);
    }
}
