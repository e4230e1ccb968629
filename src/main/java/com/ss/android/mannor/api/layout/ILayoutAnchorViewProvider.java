/*
 * A single lookup: an anchor id string in, the matching View out.
 */
package com.ss.android.mannor.api.layout;

import android.view.View;

/** The host's views that components are placed against, by anchor id. */
public interface ILayoutAnchorViewProvider {
    View getView(String anchorId);
}
