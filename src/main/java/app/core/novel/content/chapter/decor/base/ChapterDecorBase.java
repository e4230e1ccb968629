/*
 * Base for the chapter parts of a page: a subclass builds its view in createView and frees it in
 * release, and keeps its own state of type S in state, which starts null.
 */
package app.core.novel.content.chapter.decor.base;

import android.content.Context;
import android.view.View;

/** A part of a book page that shows chapter text, with the state of what it shows. */
public abstract class ChapterDecorBase<S> {
    public final Context context;
    public S state;

    public ChapterDecorBase(Context context) {
        this.context = context;
    }

    public abstract View createView();

    public abstract void release();
}
