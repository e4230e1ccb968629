/*
 * Both calls pass the change in visible window height, in pixels.
 */
package h.g0.a.x;

/** Told when the soft keyboard opens or closes, with its height in pixels. */
public interface SoftKeyBoardCallback {
    void keyBoardShow(int height);

    void keyBoardHide(int height);
}
