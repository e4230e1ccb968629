/*
 * Lets bridge code reach the Android view behind a container that is not a web view.
 */
package shared.hybrid.kit.api.view;

import android.view.View;

/** A page container that is not a web view (a Spark card); it shows its content in a view. */
public interface KitView {
    View realView();
}
