/*
 * Maps layout resource ids and view tags to data binding classes for two layouts, activity_main
 * and fragment_promotions. The layoutIds table turns a resource id into a local index 1 or 2, and
 * getDataBinder checks the root view's tag against the expected tag string before building the
 * binding. LayoutTags goes the other way, from tag to resource id. collectDependencies hands back
 * two further mappers for layouts not listed here.
 */
package ua.com.wl;

import android.util.SparseIntArray;
import android.view.View;

import androidx.activity.i_2;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.uployal.pro.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.databinding.MainActivityBindingImpl;
import app.databinding.PromotionsRetailBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Keys are layout resource ids and values the local index used by the switch; SparseIntArray.get
   * returns 0 for an absent key, so 0 means the layout is not handled here.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(2);

  static {
    layoutIds.put(R.layout.activity_main, 1);
    layoutIds.put(R.layout.fragment_promotions, 2);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // The tag must match exactly, the _0 suffix included; any other tag on a view from this
          // layout throws rather than falling through.
          if ("layout/activity_main_0".equals(tag)) {
            return new MainActivityBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException(i_2.i("The tag for activity_main is invalid. Received: ", tag));
        }
        case  2: {
          if ("layout/fragment_promotions_0".equals(tag)) {
            return new PromotionsRetailBinding(view, bindingComponent);
          }
          throw new IllegalArgumentException(i_2.i("The tag for fragment_promotions is invalid. Received: ", tag));
        }
        default:
          break;
      }
    }
    // Null tells the caller this mapper has no binding for the layout id.
    return null;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new ua.com.wl.dlp.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // An empty array has no root view to read a tag from, so it is answered with null before any
    // lookup.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final String convertBrIdToString(int localId) {
    // The tree has no BR class: every id is one this mapper doesn't hold, answered as a generated lookup does.
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // A null tag and an unknown tag both give 0, the same no-layout value that layoutIds uses.
    Integer tmpVal = LayoutTags.tagToLayoutId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  public static final class LayoutTags {
    public static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(2);
    static {
      tagToLayoutId.put("layout/activity_main_0", R.layout.activity_main);
      tagToLayoutId.put("layout/fragment_promotions_0", R.layout.fragment_promotions);
    }
  }
}
