/*
 * Displays a category detail screen in which each category is a tab backed by its own list
 * fragment, with a row of filter radio buttons under the tabs. onCreate finds the views, wraps the
 * ViewPager in a CommonLayout for loading, success and error states, and calls loadCategories
 * once. One background request fills the parallel lists titles, categoryNames, categoryIds and
 * backImages, which share indexes: position i in each describes the same category. The response
 * handler then builds the fragments, adapter, tabs, background image and filter buttons, and sends
 * the enter event. The listener classes hold a reference to this activity.
 */
package com.fenrivel.novel.pages.library.category;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrivel.baselib.base.AbsActivity;
import com.fenrivel.baselib.base.AbsFragment;
import com.fenrivel.baselib.widget.CommonLayout;
import com.fenrivel.baselib.widget.tab.SlidingTabLayout;
import com.fenrivel.novel.R;
import com.fenrivel.novel.rpc.model.CategoryItem;
import com.fenrivel.novel.rpc.model.RuleValuePair;

import shared.lib.util.common.collection.CollectionUtils;
import app.support.common.helper.FieldUtils;
import lib.novel.base.event.EventParams;
import lib.novel.base.report.EventReporter;
import lib.novel.base.util.AppLogger;
import app.core.base.util.ImageUtils;
import app.core.base.util.ScreenUtils;
import app.core.novel.pages.library.category.BackClickListener;
import app.core.novel.pages.library.category.FilterCheckedListener;
import app.core.novel.pages.library.category.PageChangeListener;
import app.core.novel.pages.library.category.RetryListener;
import app.core.novel.pages.library.category.TabPreDrawListener;
import app.core.novel.pages.library.category.TabSelectListener;
import app.core.novel.api.category.CategoryService;
import app.core.novel.api.category.model.CategoryResponse;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class NewCategoryDetailActivity extends AbsActivity {

   /**
    * Always 0, assigned in the static block at the end of the class.
    */
   public static final int INITIAL_INDEX;

   public SlidingTabLayout tabLayout;

   public SlidingTabLayout.InnerPagerAdapter pagerAdapter;

   public ViewPager viewPager;

   public ImageView backButton;

   /**
    * One CategoryDetailListFragment per category, in the same order as titles and categoryIds, so
    * a tab index also indexes this list.
    */
   public ArrayList<Fragment> fragments = new ArrayList<>();

   public List<String> titles = new ArrayList<String>();

   public List<String> categoryNames = new ArrayList<String>();

   /**
    * Starts empty for the category request and is then replaced by the value of the first filter
    * rule.
    */
   public String filterValue = "";

   public ArrayList<RuleValuePair> ruleValues = new ArrayList<RuleValuePair>();

   public ArrayList<String> categoryIds = new ArrayList<String>();

   public List<CategoryItem> categories = new ArrayList<CategoryItem>();

   /**
    * The running category request; loadCategories checks it so that two requests never run at
    * once.
    */
   public Disposable loadDisposable = null;

   public RadioGroup filterGroup;

   public SimpleDraweeView backImage;

   public CommonLayout commonLayout;

   public FrameLayout layoutContainer;

   /**
    * Category id from the launching intent, used to choose which tab opens first.
    */
   public String categoryId;

   /**
    * Tab that matches categoryId, or 0 when none matches.
    */
   public int selectedIndex = 0;

   public int currentIndex = 0;

   public List<String> backImages = new ArrayList<String>();

   public boolean styleChanged = false;

   public String enterType = "";

   @Override
   public void onStop() {
      super.onStop();
      if (EnterTransitionCrashOptimizer.getContext() != null) {
         try {
            this.getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw();
         } catch (Throwable ignored) {
         }

      }
   }

   /**
    * Fetches up to 10 categories from offset 0 on the io scheduler and handles the result on the
    * main thread. Success with both lists non-empty builds the page and shows status 2; an empty
    * list or an error shows status 3.
    */
   public final void loadCategories() {
      Disposable disposable = this.loadDisposable;
      // A request that has not yet been disposed means one is still running, so this call is
      // skipped rather than queued.
      if (disposable != null && !disposable.isDisposed()) {
         AppLogger.info("CategoryDetailFragment", "ignore current request for another loadmore request is running");
      } else {
         this.loadDisposable = CategoryService.INSTANCE.api().requestCategories("", this.filterValue, 0L, 10L).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<CategoryResponse>() {
            @Override
            public void accept(CategoryResponse categoryResponse) throws Exception {
               // Both the categories and the filter groups must be non-empty; otherwise the page
               // shows status 3 and nothing is built.
               if (!CollectionUtils.isEmpty(categoryResponse.data.categories) && !CollectionUtils.isEmpty(categoryResponse.data.categoryFilter)) {
                  Iterator categoryIterator = categoryResponse.data.categories.iterator();

                  while(categoryIterator.hasNext()) {
                     CategoryItem item = (CategoryItem)categoryIterator.next();
                     // The five lists are appended in step so that one index stays valid across
                     // all of them.
                     NewCategoryDetailActivity.this.categories.add(item);
                     NewCategoryDetailActivity.this.titles.add(item.name);
                     NewCategoryDetailActivity.this.categoryNames.add(item.starlingKey);
                     NewCategoryDetailActivity.this.categoryIds.add(item.id);
                     NewCategoryDetailActivity.this.backImages.add(item.backImage);
                     AppLogger.log(AppLogger.TAG, NewCategoryDetailActivity.this.titles.toString() + "__" + NewCategoryDetailActivity.this.categoryIds + "__");
                  }

                  // Only the first filter group is read; its rule values become the radio buttons.
                  Iterator ruleIterator = categoryResponse.data.categoryFilter.get(0).ruleValues.iterator();

                  while(ruleIterator.hasNext()) {
                     RuleValuePair rule = (RuleValuePair)ruleIterator.next();
                     NewCategoryDetailActivity.this.ruleValues.add(rule);
                  }

                  // The first rule is the default filter, and its radio button is checked below.
                  NewCategoryDetailActivity.this.filterValue = ((RuleValuePair)NewCategoryDetailActivity.this.ruleValues.get(0)).value;
                  int j = 0;

                  String t;
                  int i;
                  // A linear search over categoryIds. With ids ["a","b","c"] and categoryId "b",
                  // selectedIndex becomes 1. The last match wins, and it stays 0 if nothing
                  // matches.
                  for(i = NewCategoryDetailActivity.this.categoryIds.size(); j < i; ++j) {
                     if (NewCategoryDetailActivity.this.categoryId.equals(NewCategoryDetailActivity.this.categoryIds.get(j))) {
                        NewCategoryDetailActivity.this.selectedIndex = j;
                     }
                  }

                  // The fragments must exist before the adapter is created, because the adapter
                  // takes the fragments list.
                  NewCategoryDetailActivity.this.addCategoryFragments();
                  t = FieldUtils.stringBuilder("Titles:").append(NewCategoryDetailActivity.this.titles.toString()).toString();
                  Object[] objectArray = new Object[0];
                  AppLogger.log(AppLogger.TAG, t, objectArray);
                  NewCategoryDetailActivity.this.pagerAdapter = new SlidingTabLayout.InnerPagerAdapter(NewCategoryDetailActivity.this.getSupportFragmentManager(), NewCategoryDetailActivity.this.fragments, NewCategoryDetailActivity.this.titles);
                  NewCategoryDetailActivity.this.viewPager.setAdapter(NewCategoryDetailActivity.this.pagerAdapter);
                  NewCategoryDetailActivity.this.tabLayout.setViewPager(NewCategoryDetailActivity.this.viewPager, NewCategoryDetailActivity.this.titles);
                  NewCategoryDetailActivity.this.tabLayout.setCurrentTab(NewCategoryDetailActivity.this.selectedIndex);
                  i = 0;

                  // Each tab view is tagged with its position so that the pre-draw listener can
                  // tell which tab it belongs to.
                  for(j = NewCategoryDetailActivity.this.titles.size(); i < j; ++i) {
                     TextView tv = (TextView)NewCategoryDetailActivity.this.tabLayout.getTabContainer().getChildAt(i);
                     tv.setTag(i);
                     NewCategoryDetailActivity.this.addTabPreDrawListener(tv);
                  }

                  // currentIndex and selectedIndex start equal, and only the opening fragment
                  // receives the default filter value here.
                  int i2 = NewCategoryDetailActivity.this.currentIndex = NewCategoryDetailActivity.this.selectedIndex;
                  ((CategoryDetailListFragment)NewCategoryDetailActivity.this.fragments.get(i2)).setFilter(NewCategoryDetailActivity.this.filterValue);
                  ImageUtils.loadImage(NewCategoryDetailActivity.this.backImage, NewCategoryDetailActivity.this.backImages.get(NewCategoryDetailActivity.this.selectedIndex));
                  NewCategoryDetailActivity.this.commonLayout.showStatus(2);
                  // The enter event is sent once for the opening tab, before the page-change and
                  // tab-select listeners are attached.
                  NewCategoryDetailActivity.this.reportEnterClassification(i2);
                  NewCategoryDetailActivity.this.enterType = "default";
                  NewCategoryDetailActivity.this.viewPager.addOnPageChangeListener(new PageChangeListener(NewCategoryDetailActivity.this));
                  NewCategoryDetailActivity.this.tabLayout.setOnTabSelectListener(new TabSelectListener(NewCategoryDetailActivity.this));
                  // Cleared first so that the buttons are built only from the current rule values.
                  NewCategoryDetailActivity.this.filterGroup.removeAllViews();
                  i = 0;

                  for(j = NewCategoryDetailActivity.this.ruleValues.size(); i < j; ++i) {
                     RadioButton rb = (RadioButton)LayoutInflater.from(NewCategoryDetailActivity.this).inflate(R.layout.item_radio, NewCategoryDetailActivity.this.filterGroup, false);
                     rb.setText(((RuleValuePair)NewCategoryDetailActivity.this.ruleValues.get(i)).name);
                     // A drawable with a null bitmap draws nothing, so the radio circle is hidden
                     // and only the text shows.
                     rb.setButtonDrawable(new BitmapDrawable((Bitmap)null));
                     if (i == 0) {
                        rb.setChecked(true);
                        rb.setTypeface(Typeface.DEFAULT);
                     }

                     // The view id equals the rule's index in ruleValues, so a checked id maps
                     // straight to its rule.
                     rb.setId(i);
                     rb.setOnCheckedChangeListener(new FilterCheckedListener(NewCategoryDetailActivity.this));
                     // The first button gets a 16dp left margin and the last a 16dp right margin.
                     // With a single rule, the else-if means only the left margin is applied.
                     if (i == 0) {
                        RadioGroup.LayoutParams lp = (RadioGroup.LayoutParams)rb.getLayoutParams();
                        lp.leftMargin = ScreenUtils.dpToPx(NewCategoryDetailActivity.this, 16.0F);
                        rb.setLayoutParams(lp);
                     } else if (i == NewCategoryDetailActivity.this.ruleValues.size() - 1) {
                        RadioGroup.LayoutParams lp = (RadioGroup.LayoutParams)rb.getLayoutParams();
                        lp.rightMargin = ScreenUtils.dpToPx(NewCategoryDetailActivity.this, 16.0F);
                        rb.setLayoutParams(lp);
                     }

                     NewCategoryDetailActivity.this.filterGroup.addView(rb);
                  }

               } else {
                  NewCategoryDetailActivity.this.commonLayout.showStatus(3);
               }
            }
         }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
               NewCategoryDetailActivity.this.commonLayout.showStatus(3);
            }
         });
      }
   }

   /**
    * Builds one fragment per title and passes it the category id under "cid" and the name key
    * under "cname". It relies on categoryIds and categoryNames being at least as long as titles.
    */
   private void addCategoryFragments() {
      for(int i = 0; i < this.titles.size(); ++i) {
         String cid = (String)this.categoryIds.get(i);
         String cname = (String)this.categoryNames.get(i);
         AbsFragment f = new CategoryDetailListFragment();
         Bundle bundle = new Bundle();
         bundle.putString("cid", cid);
         bundle.putString("cname", cname);
         f.setArguments(bundle);
         this.fragments.add(f);
      }

   }

   public void addTabPreDrawListener(TextView view) {

      ViewTreeObserver observer = view.getViewTreeObserver();
      // The listener is added to the observer that belongs to this tab view, and it receives both
      // this activity and the view.
      observer.addOnPreDrawListener(new TabPreDrawListener(this, view));

   }

   /**
    * Sends "enter_classification" with rank as the 1-based position, so index 0 gives "1".
    * classification is the category name lower-cased with Locale.ROOT, or null when the name is
    * null. gid is read at currentIndex and not at index, so both must point to the same tab for
    * the event to stay consistent.
    */
   public void reportEnterClassification(int index) {

      String categoryName = this.categoryNames.get(index);
      String gid = this.categoryIds.get(this.currentIndex);
      String status = this.filterValue;
      EventParams params = FieldUtils.eventParams("page_type", "landing_page");
      params.put("rank", String.valueOf(index + 1));
      String classification;
      if (categoryName != null) {
         Locale locale = Locale.ROOT;
         classification = FieldUtils.toLowerCase(locale, "ROOT", categoryName, locale, "this as java.lang.String).toLowerCase(locale)");
      } else {
         classification = null;
      }
      params.put("classification", classification);
      params.put("gid", gid);
      params.put("enter_type", "default");
      params.put("status", status);
      EventReporter.report("enter_classification", params);

   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      // The trace calls bracket the lifecycle method with start (true) and end (false) marks.
      ActivityAgent.onTrace("com.fenrivel.novel.pages.library.category.NewCategoryDetailActivity", "onCreate", true);
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_novel_category_detail);
      ScreenUtils.fitStatusBar(this);
      ScreenUtils.setLightStatusBar(this, false);
      // The id may be absent from the intent; it is compared against the loaded ids only after the
      // response arrives.
      this.categoryId = this.getIntent().getStringExtra("categoryId");
      this.tabLayout = (SlidingTabLayout)this.findViewById(R.id.tbl_title_bar);
      this.viewPager = (ViewPager)this.findViewById(R.id.vp_container);
      this.filterGroup = (RadioGroup)this.findViewById(R.id.filter_group);
      this.backImage = (SimpleDraweeView)this.findViewById(R.id.backimage);
      this.layoutContainer = (FrameLayout)this.findViewById(R.id.cv_bg);
      this.backButton = (ImageView)this.findViewById(R.id.back_btn_type4);
      this.backButton.setOnClickListener(new BackClickListener(this));
      // The CommonLayout wraps the ViewPager and is added to the cv_bg container. The retry
      // listener receives this activity.
      this.commonLayout = CommonLayout.create(this.viewPager, new RetryListener(this));
      this.commonLayout.setBackgroundColor(this.getResources().getColor(R.color.CO_bg_3));
      this.layoutContainer.addView(this.commonLayout);
      // Status 1 is shown before the request, and the response then replaces it with 2 or 3.
      this.commonLayout.showStatus(1);
      this.loadCategories();
      ActivityAgent.onTrace("com.fenrivel.novel.pages.library.category.NewCategoryDetailActivity", "onCreate", false);
   }

   @Override
   public boolean isSwipeBackEnabled() {
      // Swipe-back is turned off for this screen.
      return false;
   }

   @Override
   public void onWindowFocusChanged(boolean hasFocus) {
      ActivityAgent.onTrace("com.fenrivel.novel.pages.library.category.NewCategoryDetailActivity", "onWindowFocusChanged", true);
      super.onWindowFocusChanged(hasFocus);
   }

   @Override
   public void onStart() {
      ActivityAgent.onTrace("com.fenrivel.novel.pages.library.category.NewCategoryDetailActivity", "onStart", true);
      super.onStart();
      ActivityAgent.onTrace("com.fenrivel.novel.pages.library.category.NewCategoryDetailActivity", "onStart", false);
   }

   @Override
   public void onResume() {
      ActivityAgent.onTrace("com.fenrivel.novel.pages.library.category.NewCategoryDetailActivity", "onResume", true);
      super.onResume();
      ActivityAgent.onTrace("com.fenrivel.novel.pages.library.category.NewCategoryDetailActivity", "onResume", false);
   }

   static {INITIAL_INDEX = 0;}
}
