/*
 * Holds the comment-area and mask element models side by side. Each field starts null, and its
 * getter returns null until the matching setter stores a value. A setter replaces the stored
 * reference and also accepts null.
 */
package com.ss.android.mannor.api.component.model;

public final class MannorComponentElement {
    private MannorCommentAreaElement commentAreaElement;
    private MannorMaskElement maskElement;

    public final MannorCommentAreaElement getCommentAreaElement() {
        return this.commentAreaElement;
    }

    public final MannorMaskElement getMaskElement() {
        return this.maskElement;
    }

    public final void setCommentAreaElement(MannorCommentAreaElement mannorCommentAreaElement) {
        this.commentAreaElement = mannorCommentAreaElement;
    }

    public final void setMaskElement(MannorMaskElement mannorMaskElement) {
        this.maskElement = mannorMaskElement;
    }
}
