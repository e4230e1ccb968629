// Stand-in for the maker's impression SDK (not in the tree): the frame layout whose shown time
// that SDK records; this one records nothing and lays out as a FrameLayout.
package com.bytedance.article.common.impression;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ImpressionFrameLayout extends FrameLayout {
    public ImpressionFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
