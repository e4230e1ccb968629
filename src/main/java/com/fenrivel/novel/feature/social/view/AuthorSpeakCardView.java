/*
 * Builds a card that shows the author's avatar, bold name and a title for a book topic, and
 * recolours them for the reader theme. The constructor inflates the layout into this frame, caches
 * the child views, fills the avatar and name from the topic model's author info, and registers a
 * pre-draw listener. applyTheme, from ThemedView, later reads those cached views and skips any
 * that are null. Book id, chapter id and topic model are fixed at construction and exposed through
 * getters; only the inner container can be replaced, through setFlContainer.
 */
package com.fenrivel.novel.feature.social.view;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.DraweeView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.feature.bookreader.INovelReader;

import e.books.reading.apps.social.R;

import app.novel.main.feature.social.ThemedView;
import app.novel.main.feature.social.model.data.AuthorInfo;
import app.novel.main.feature.social.topic.model.BookTopicModel;
import app.novel.main.feature.social.ui.CardPreDrawListener;
import app.novel.main.service.ReaderTheme;
import app.ui.base.view.ext.util.ContextUtils;
import f.d.c1.f.d;

public final class AuthorSpeakCardView extends FrameLayout implements ThemedView {
    public final long bookId;
    public final String chapterId;
    public final BookTopicModel bookTopicModel;
    public final LayoutInflater inflater;
    /**
     * These child views are found by id in the constructor. findViewById returns null when the
     * layout lacks an id, so every later use checks for null first.
     */
    public ViewGroup contentLayout;
    public TextView titleView;
    public SimpleDraweeView avatarView;
    public TextView nameView;
    public ImageView backView;
    public ViewGroup goLayout;
    public ViewGroup flContainer;
    public boolean enabled;

    public final ViewGroup getFlContainer() {
        return this.flContainer;
    }

    @Override
    public void applyTheme(int theme) {
        ReaderTheme readerTheme = ReaderTheme.INSTANCE;
        // Colours come from the INovelReader service. getThemeColor takes the theme and a factor:
        // 0.8 for the title and 0.08 for the avatar value further down.
        INovelReader iNovelReader = ReaderTheme.getService(INovelReader.class);
        TextView title = this.titleView;
        if (title != null) {
            title.setTextColor(iNovelReader.getThemeColor(theme, 0.8F));
        }
        // The name text and the back icon share this colour. The icon takes it through an SRC_IN
        // filter, which keeps the icon's shape and alpha and replaces its own colours.
        int color = ContextUtils.themeColor(iNovelReader, theme, 0.0F, 2, null);
        TextView name = this.nameView;
        if (name != null) {
            name.setTextColor(color);
        }
        ImageView back = this.backView;
        if (back != null) {
            back.setColorFilter(ContextUtils.themeColor(iNovelReader, theme, 0.0F, 2, null), PorterDuff.Mode.SRC_IN);
        }
        DraweeView avatar = this.avatarView;
        if (avatar != null) {
            // Sets f_4 on the hierarchy's c object to the theme colour with factor 0.08. Nothing
            // changes if the hierarchy or c is null.
            f.d.c1.f.a hierarchy = (f.d.c1.f.a) avatar.getHierarchy();
            if (hierarchy != null) {
                d roundingParams = hierarchy.c;
                if (roundingParams != null) {
                    roundingParams.f_4 = iNovelReader.getThemeColor(theme, 0.08F);
                }
            }
        }

    }

    public final long getBookId() {
        return this.bookId;
    }

    public final BookTopicModel getBookTopicModel() {
        return this.bookTopicModel;
    }

    public final String getChapterId() {
        return this.chapterId;
    }

    @Override
    public View getView() {
        return this;
    }

    public final void setFlContainer(ViewGroup flContainer) {
        this.flContainer = flContainer;
    }

    public AuthorSpeakCardView(Context context, AttributeSet attributeSet, int defStyleAttr, LayoutInflater inflater,
            long bookId, String chapterId, BookTopicModel bookTopicModel, int defaultMask) {
        // each bit of defaultMask replaces the matching optional argument with its default
        super(context, null, (defaultMask & 4) != 0 ? 0 : defStyleAttr);
        // Example: defaultMask 0x38 discards the passed inflater, bookId and chapterId, giving a
        // null inflater, bookId 0 and an empty chapterId. defStyleAttr is kept because bit 4 is
        // clear. attributeSet is never used, since super always receives null.
        if ((defaultMask & 8) != 0) {
            inflater = null;
        }

        if ((defaultMask & 0x10) != 0) {
            bookId = 0L;
        }

        if ((defaultMask & 0x20) != 0) {
            chapterId = "";
        }

        this.bookId = bookId;
        this.chapterId = chapterId;
        this.bookTopicModel = bookTopicModel;
        // A null inflater, whether passed in or forced by bit 8, falls back to one built from the
        // context.
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }

        this.inflater = inflater;
        // Inflates with this view as the parent and attaches the result, so the findViewById calls
        // below search the inflated children.
        inflater.inflate(R.layout.layout_author_single_line, this);
        this.contentLayout = (ViewGroup) this.findViewById(R.id.cl_content);
        this.titleView = (TextView) this.findViewById(R.id.tv_title_author_speak);
        this.avatarView = (SimpleDraweeView) this.findViewById(R.id.iv_author_avatar);
        this.nameView = (TextView) this.findViewById(R.id.tv_author_name);
        this.backView = (ImageView) this.findViewById(R.id.iv_back);
        this.goLayout = (ViewGroup) this.findViewById(R.id.ll_author_speak_go);
        this.flContainer = (ViewGroup) this.findViewById(R.id.fl_container);
        this.getViewTreeObserver().addOnPreDrawListener(new CardPreDrawListener(this));
        SimpleDraweeView avatar = this.avatarView;
        if (avatar != null) {
            // bookTopicModel must not be null, because its authorInfo is read without a check. A
            // null authorInfo leaves both the avatar URI and the name null.
            AuthorInfo author = bookTopicModel.authorInfo;
            avatar.setImageURI(author != null ? author.avatarUrl : null);
        }

        TextView name = this.nameView;
        if (name != null) {
            AuthorInfo author = bookTopicModel.authorInfo;
            name.setText(author != null ? author.name : null);
        }

        TextView nameText = this.nameView;
        if (nameText != null) {
            // The Georgia font is loaded from the application's assets on every construction.
            // Style 1 (Typeface.BOLD) is then applied on top of it.
            Typeface typeface = Typeface.createFromAsset(BaseApplication.getContext().getAssets(), "fonts/Georgia.ttf");
            nameText.setTypeface(Typeface.create(typeface, 1));
        }
    }
}
