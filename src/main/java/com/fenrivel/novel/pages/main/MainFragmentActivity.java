/*
 * Runs the main screen: a fixed list of bottom tabs, each of which builds its page on first
 * selection and keeps it afterwards. onCreate fills the tab layout from that list, shows the first
 * tab, and lays the age gate over the screen while no age range is stored. showTab adds or shows
 * the selected page and hides the others in one transaction, then tells the appearance controller.
 * onResume opens a deep link left pending for this screen.
 */
package com.fenrivel.novel.pages.main;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.fenrivel.baselib.base.AbsActivity;
import com.fenrivel.baselib.widget.tab.CommonTabLayout;
import com.fenrivel.novel.feature.coldboot.init.DeepLinkOpener;

import java.util.Arrays;
import java.util.List;
import java.util.function.Supplier;

import com.fenrivel.novel.pages.bookmall.AbsBookMallFragment;
import com.fenrivel.novel.pages.bookmall.BookMallFragmentV1;
import com.fenrivel.novel.pages.library.bookshelf.NewBookShelfFragment;
import com.fenrivel.novel.pages.mine.MineFragment;
import com.fenrivel.novel.pages.polaris.PolarisTaskFragment;
import com.fenrivel.novel.rpc.model.AgeRange;
import com.fenrivel.novel.widget.newagerangeview.IDNewAgeRangeView;

import core.app.novel.account.AccountManager;
import lib.novel.feature.schema.PendingDeepLink;

import e.books.reading.apps.R;

/** The launcher page: the bottom tabs, each showing its page above the tab bar. */
public class MainFragmentActivity extends AbsActivity {

    /** One bottom tab: its report name, title, icon, and how its page is made. */
    static final class MainTab {
        final String name;
        final int title;
        final int icon;
        /**
         * Called only when the tab is shown and no page with its tag exists yet.
         */
        final Supplier<Fragment> page;

        MainTab(String name, int title, int icon, Supplier<Fragment> page) {
            this.name = name;
            this.title = title;
            this.icon = icon;
            this.page = page;
        }
    }

    /**
     * The list order is the tab order: a tab's index here is its position in the tab layout and in
     * showTab.
     */
    private final List<MainTab> tabs = Arrays.asList(
            new MainTab("discover", R.string.main_tab_discover, R.drawable.main_tab_discover, BookMallFragmentV1::new),
            new MainTab("library", R.string.main_tab_library, R.drawable.main_tab_library, NewBookShelfFragment::new),
            new MainTab("reward", R.string.main_tab_reward, R.drawable.main_tab_reward, PolarisTaskFragment::new),
            new MainTab("mine", R.string.main_tab_mine, R.drawable.main_tab_mine, MineFragment::new));

    private CommonTabLayout tabLayout;
    private MainTabAppearanceController appearanceController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_fragment_activity);
        tabLayout = findViewById(R.id.main_tab_layout);
        View bottomBar = findViewById(R.id.main_bottom_bar);
        View virtualNavBar = findViewById(R.id.main_virtual_nav_bar);
        // The controller gets suppliers rather than the views themselves, and it is told about
        // each tab change at the end of showTab.
        appearanceController = new MainTabAppearanceController(this, () -> tabLayout, () -> virtualNavBar, () -> bottomBar);
        CharSequence[] titles = new CharSequence[tabs.size()];
        int[] icons = new int[tabs.size()];
        // Titles and icons are built in list order, so each tab layout position matches the
        // MainTab at the same index.
        for (int i = 0; i < tabs.size(); i++) {
            titles[i] = getString(tabs.get(i).title);
            icons[i] = tabs.get(i).icon;
        }
        tabLayout.setTabData(titles, icons);
        tabLayout.setOnTabSelectListener(new CommonTabLayout.OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                showTab(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        // The first tab is shown on each create. On recreation the pages restored by the fragment
        // manager keep their tags, so showTab finds them instead of adding copies.
        if (!tabs.isEmpty()) {
            showTab(0);
        }
        // The age gate comes over the first page until the user has chosen an age range.
        if (AccountManager.getInstance().getAgeRange() == AgeRange.Unknown) {
            IDNewAgeRangeView ageGate = new IDNewAgeRangeView(this);
            // Both answers are stored together when the gate is confirmed. Until then the stored
            // age range stays Unknown, and the gate is shown again on the next create.
            ageGate.setOnAgeRangeConfirmListener((ageRange, gender) -> {
                AccountManager.getInstance().setAgeRange(ageRange);
                AccountManager.getInstance().setGender(gender);
            });
            ageGate.show(findViewById(android.R.id.content));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // An install link kept while the home page was not up opens now, once.
        Uri kept = PendingDeepLink.pendingUri;
        if (kept != null) {
            // The pending link is cleared before it is opened, so a later resume does not open it
            // again.
            PendingDeepLink.pendingUri = null;
            new DeepLinkOpener(this, kept).run();
        }
    }

    private void showTab(int position) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (int i = 0; i < tabs.size(); i++) {
            String tag = tabTag(i);
            Fragment page = fragmentManager.findFragmentByTag(tag);
            if (i == position) {
                if (page == null) {
                    // Each page is added once, under the tag "main_tab_<name>", and afterwards is
                    // only shown or hidden, so it keeps its views and state while other tabs are
                    // in front.
                    transaction.add(R.id.main_fragment_container, tabs.get(i).page.get(), tag);
                } else {
                    transaction.show(page);
                }
            } else if (page != null) {
                transaction.hide(page);
            }
        }
        // commitNow applies the change before it returns, so getTabPage and getBookMallFragment
        // see the new page right after a selection.
        transaction.commitNow();
        appearanceController.onTabSelected(position);
    }

    private String tabTag(int position) {
        return "main_tab_" + tabs.get(position).name;
    }

    /** The report name of the tab shown now, or "" with no tabs. */
    public String getCurrentTabName() {
        // The tab layout's current position indexes the same list; for example, position 1 gives
        // "library".
        return tabs.isEmpty() ? "" : tabs.get(tabLayout.getCurrentTab()).name;
    }

    /** Shows the tab of this report name, if there is one. */
    public void selectTab(String name) {
        for (int i = 0; i < tabs.size(); i++) {
            if (tabs.get(i).name.equals(name)) {
                // A matching name moves the tab layout's highlight and then shows the page
                // directly; an unknown name changes nothing.
                tabLayout.setCurrentTab(i);
                showTab(i);
                return;
            }
        }
    }

    /** The book mall tab's page, once that tab has been opened; null before. */
    public AbsBookMallFragment<?> getBookMallFragment() {
        Fragment page = getTabPage("discover");
        return page instanceof AbsBookMallFragment ? (AbsBookMallFragment<?>) page : null;
    }

    /** The page a tab shows, once that tab has been opened. */
    Fragment getTabPage(String name) {
        for (int i = 0; i < tabs.size(); i++) {
            if (tabs.get(i).name.equals(name)) {
                // Gives null for a known tab whose page has not been added yet, and also for an
                // unknown name.
                return getSupportFragmentManager().findFragmentByTag(tabTag(i));
            }
        }
        return null;
    }
}
