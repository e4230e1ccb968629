/*
 * Shows the manual-add guide dialog for the bookshelf widget over a set-up `MainFragmentActivity`
 * and steps through it with its single action button. The first page's description is checked. Two
 * clicks move the pager from 0 to 2, where the button reads as the add-widget action and the
 * indicator has three children. A third click closes the dialog.
 */
package com.fenrivel.novel.desktopwidget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.fenrivel.novel.desktopwidget.guide.ManualAddWidgetGuideDialog;
import com.fenrivel.novel.pages.main.MainFragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import e.books.reading.apps.R;
import shared.novel.business.widget.WidgetType;

@RunWith(RobolectricTestRunner.class)
public class ManualAddWidgetGuideDialogTest {

    @Test
    public void guideStepsThroughItsPagesAndClosesOnAddWidget() {
        MainFragmentActivity activity = Robolectric.buildActivity(MainFragmentActivity.class).setup().get();
        ManualAddWidgetGuideDialog dialog = new ManualAddWidgetGuideDialog(WidgetType.BOOKSHELF, activity);
        dialog.show();
        // Idling runs the layout and posted work from `show()`, so the views and first page exist
        // before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        TextView action = dialog.findViewById(R.id.tv_action);
        assertEquals(activity.getString(R.string.ss_appwidget_guide_abstain_guide_desc1),
                ((TextView) dialog.findViewById(R.id.tv_desc)).getText().toString());

        // Each click before the last page moves the pager one page ahead, from 0 to 1 here and
        // then to 2; the looper is idled so the page change settles.
        action.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, dialog.viewPager.getCurrentItem());
        action.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, dialog.viewPager.getCurrentItem());
        // On the last page (index 2) the same button's text switches to the add-widget label.
        assertEquals(activity.getString(R.string.ss_appwidget_guide_btn_add_widget), action.getText().toString());
        assertEquals(3, ((android.widget.LinearLayout) dialog.findViewById(R.id.ll_indicator)).getChildCount());

        // On the last page the click closes the dialog instead of paging. It is checked without
        // idling, so the close happens within the click itself.
        action.performClick();
        assertFalse(dialog.isShowing());
    }
}
