/*
 * Resolves data-binding classes for this module. The popup layout's resource id plus its root tag
 * map to FragmentBannerClosePopupBindingImpl, tags map back to layout ids, and BR ids map to
 * names. Other modules are handed to three dependency mappers. Only this one layout is known, so
 * any other layout id yields null.
 */
package com.fenrivel.novel.advert.bannerclosepopupimpl;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenrivel.novel.advert.bannerclosepopupimpl.databinding.FragmentBannerClosePopupBindingImpl;

import common.util.text.helper.FieldUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  private static final int LAYOUT_FRAGMENTBANNERCLOSEPOPUP = 1;

  /**
   * Maps the resource id to a local constant; SparseIntArray.get returns 0 for unknown ids, which
   * the > 0 checks treat as not this module's layout.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_banner_close_popup, LAYOUT_FRAGMENTBANNERCLOSEPOPUP);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root tag identifies the layout variant, so it must be present and match exactly.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTBANNERCLOSEPOPUP: {
          if ("layout/fragment_banner_close_popup_0".equals(tag)) {
            return new FragmentBannerClosePopupBindingImpl(component, view);
          }
          // A known layout carrying any other tag is rejected rather than bound.
          throw new IllegalArgumentException(FieldUtils.concat("The tag for fragment_banner_close_popup is invalid. Received: ", tag));
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty input gives null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case is listed, so even a known layout id with a tag falls through to null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Reverse of the tag check: a null or unknown tag gives 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only BR id 0, named "_all", exists; SparseArray.get returns null for any other id.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Adds the mappers of three other modules, so layouts from those modules resolve through this
    // one.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.bytedance.baselib.DataBinderMapperImpl());
    result.add(new com.belnevio.fluency.monitor.recyclerview.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/fragment_banner_close_popup_0", R.layout.fragment_banner_close_popup);
    }
  }
}
