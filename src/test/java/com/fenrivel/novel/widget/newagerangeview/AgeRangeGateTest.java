/*
 * Checks the gender-then-age gate that the home page shows on first start. It finds the gate view
 * by type in the window's view tree and presses options by their visible text, idling the main
 * looper after each click. The tests check which page is visible, that Back and Skip move between
 * the pages, that finishing removes the gate, that the choices reach AccountManager, and that a
 * second start shows no gate.
 */
package com.fenrivel.novel.widget.newagerangeview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrivel.novel.pages.main.MainFragmentActivity;
import com.fenrivel.novel.rpc.model.AgeRange;
import com.fenrivel.novel.rpc.model.NovelGender;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import core.app.novel.account.AccountManager;

@RunWith(RobolectricTestRunner.class)
public class AgeRangeGateTest {

    @Test
    public void firstStartAsksGenderThenAgeAndStoresTheChoice() {
        Activity activity = Robolectric.buildActivity(MainFragmentActivity.class).setup().get();
        IDNewAgeRangeView gate = find(activity.getWindow().getDecorView(), IDNewAgeRangeView.class);
        assertNotNull(gate);
        // The gate opens on the gender page, with the age page hidden.
        assertEquals(View.VISIBLE, gate.genderPage.getVisibility());
        assertEquals(View.GONE, gate.agePage.getVisibility());

        click(gate, "Male");
        // Next is searched only under the gender page, so a Next on the age page can never be the
        // one clicked.
        click(gate.genderPage, "Next");
        assertEquals(View.VISIBLE, gate.agePage.getVisibility());
        click(gate, "16-17");
        click(gate.agePage, "Next");

        // Completing the age page removes the gate from the view tree.
        assertNull(find(activity.getWindow().getDecorView(), IDNewAgeRangeView.class));
        assertEquals(AgeRange.Between_16_17, AccountManager.getInstance().getAgeRange());
        assertEquals(NovelGender.MALE, AccountManager.getInstance().getGender());
        // Chosen once: the next start shows no gate.
        Activity again = Robolectric.buildActivity(MainFragmentActivity.class).setup().get();
        assertNull(find(again.getWindow().getDecorView(), IDNewAgeRangeView.class));
    }

    @Test
    public void skippedGenderIsStoredAsUnknownAndBackReturnsToGender() {
        Activity activity = Robolectric.buildActivity(MainFragmentActivity.class).setup().get();
        IDNewAgeRangeView gate = find(activity.getWindow().getDecorView(), IDNewAgeRangeView.class);
        click(gate, "Female");
        // Skipping after choosing Female still stores UNKNOWN, as asserted at the end.
        click(gate, "Skip");
        assertEquals(View.VISIBLE, gate.agePage.getVisibility());
        click(gate, "Back");
        assertEquals(View.VISIBLE, gate.genderPage.getVisibility());
        assertEquals(View.GONE, gate.agePage.getVisibility());
        // The second Skip moves from gender to age again, after Back returned to the gender page.
        click(gate, "Skip");
        click(gate, "18+");
        click(gate.agePage, "Next");
        assertEquals(AgeRange.GreaterEqual_18, AccountManager.getInstance().getAgeRange());
        assertEquals(NovelGender.UNKNOWN, AccountManager.getInstance().getGender());
    }

    private static void click(View root, String text) {
        TextView view = findText(root, text);
        assertNotNull(text, view);
        view.performClick();
        // Idling runs the page switch the click posted, so visibility checks right after a click
        // see the new page.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Depth-first search for the first TextView whose text equals the given string; contentEquals
     * compares the text content, so styled text still matches.
     */
    private static TextView findText(View view, String text) {
        // isShown requires the view and all its ancestors to be visible, so buttons on the hidden
        // page are skipped even when they carry the same text.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Depth-first search that checks the root view itself first and returns null when no view of
     * the type is in the tree.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
