/*
 * Connects this module's two data-bound layouts to their generated binding classes. A layout
 * resource id is first turned into a local code through layoutTagIds. The root view's tag must
 * then equal the expected "layout/<name>_0" string before the matching binding is built.
 * getLayoutId runs the other way, from a tag string back to a layout id, and convertBrIdToString
 * gives names for binding variable ids. collectDependencies returns an empty list, so layouts
 * outside these two yield null or 0.
 */
package com.fenrivel.novel.feature.bookreader;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenrivel.novel.feature.bookreader.databinding.LineBookDetailBindingImpl;
import com.fenrivel.novel.feature.bookreader.databinding.LineBookDetailPageBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a layout id it does not hold,
   * and getDataBinder treats anything not above 0 as a foreign layout.
   */
  private static final int LAYOUT_LINEBOOKDETAIL = 1;

  private static final int LAYOUT_LINEBOOKDETAILPAGE = 2;

  public static final SparseIntArray layoutTagIds;

  static {
    SparseIntArray tmpSparseIntArray = new SparseIntArray(2);
    tmpSparseIntArray.put(com.fenrivel.novel.feature.bookreader.R.layout.line_book_detail, LAYOUT_LINEBOOKDETAIL);
    tmpSparseIntArray.put(com.fenrivel.novel.feature.bookreader.R.layout.line_book_detail_page, LAYOUT_LINEBOOKDETAILPAGE);
    layoutTagIds = tmpSparseIntArray;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(0);
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    int localizedLayoutId = layoutTagIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A root with no tag cannot be checked against the layout, so it fails with an exception
      // instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_LINEBOOKDETAIL: {
          // Example: layoutId R.layout.line_book_detail maps to 1, and only the tag
          // "layout/line_book_detail_0" builds LineBookDetailBindingImpl; any other tag throws.
          if ("layout/line_book_detail_0".equals(tag)) {
            return new LineBookDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for line_book_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_LINEBOOKDETAILPAGE: {
          if ("layout/line_book_detail_page_0".equals(tag)) {
            return new LineBookDetailPageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for line_book_detail_page is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // After the tag check no case builds a binding, so this overload returns null for every input.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutTagIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // This is the reverse of the tag check: a null or unknown tag gives 0, the same value
    // layoutTagIds uses for a foreign layout.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get yields null for any id other than 0 or BR.bookinfo.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(BR.bookinfo, "bookinfo");
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * Keys must match the tag strings tested in getDataBinder exactly.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/line_book_detail_0", com.fenrivel.novel.feature.bookreader.R.layout.line_book_detail);
      sKeys.put("layout/line_book_detail_page_0", com.fenrivel.novel.feature.bookreader.R.layout.line_book_detail_page);
    }
  }
}
