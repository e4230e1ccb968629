/*
 * Lets a reward timer view be told it was clicked.
 */
package polarisview;

/** A reading timer view that reacts to being clicked. */
public interface IPolarisTimerView {
    void onTimerClick();
}
