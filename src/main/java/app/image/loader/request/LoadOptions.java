/*
 * A mutable pair of public ints; both start at 0.
 */
package app.image.loader.request;

/** How a cover is loaded: its size in pixels, 0 for the view's own. */
public final class LoadOptions {
    public int width;
    public int height;
}
