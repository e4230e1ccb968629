// Stand-in for the reader engine's reader layout (the engine is not rebuilt). Given the client,
// it inflates the app's layout, finds the page view in it (or adds one), joins it to the frame
// controller and lets the subclass set up its views; once the app's data is ready it opens the
// chapter where reading starts.
package com.belnevio.reader.lib.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.belnevio.reader.lib.pager.FramePager;

import core.engine.reader.lib.ReaderClient;
import core.engine.reader.lib.event.ClickEvent;

public abstract class AbsReaderLayout<T> extends FrameLayout {
    private ReaderClient readerClient;
    private FramePager pager;

    public AbsReaderLayout(Context context) {
        this(context, null, 0);
    }

    public AbsReaderLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AbsReaderLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public abstract int getLayoutId();

    public void setReaderClient(ReaderClient client) {
        this.readerClient = client;
        removeAllViews();
        LayoutInflater.from(getContext()).inflate(getLayoutId(), this, true);
        pager = findPager(this);
        if (pager == null) {
            pager = new FramePager(getContext());
            addView(pager, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        pager.setController(client.getFrameController());
        initView();
        onViewCreated();
        updateTheme();
    }

    private static FramePager findPager(View view) {
        if (view instanceof FramePager) {
            return (FramePager) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                FramePager found = findPager(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public ReaderClient getReaderClient() {
        return readerClient;
    }

    public FramePager getPager() {
        return pager;
    }

    public FramePager getReaderView() {
        return pager;
    }

    public Activity getActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    protected void initView() {
    }

    protected void onViewCreated() {
    }

    /** Applies the reader's background to the page view. */
    public void updateTheme() {
        if (pager != null && readerClient != null) {
            pager.setBackgroundColor(readerClient.getReaderConfig().getBackgroundColor());
        }
    }

    /** Opens the chapter where reading starts. */
    public void onReaderReady() {
        ReaderClient.IndexProvider index = readerClient.getIndexProvider();
        readerClient.getFrameController().openChapter(index.getStartChapterId(), index.getStartPageIndex());
    }

    /** The reader's exit: the activity's back handling decides. */
    public void onExitClick(ClickEvent event) {
        Activity activity = getActivity();
        if (activity != null) {
            activity.onBackPressed();
        }
    }
}
