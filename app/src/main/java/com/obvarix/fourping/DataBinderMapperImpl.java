/*
 * Turns layout resource ids and root-view tags into binding objects for seven activity layouts. A
 * layout id is first mapped to a small local constant through INTERNAL_LAYOUT_ID_LOOKUP. The root
 * view's tag is then checked against the expected "layout/<name>_0" string before the matching
 * BindingImpl is built. getLayoutId runs the reverse direction, from tag string to R.layout id.
 * convertBrIdToString turns the ids declared in BR into their names, and collectDependencies
 * returns the mappers of four libraries alongside this one.
 */
package com.obvarix.fourping;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obvarix.fourping.databinding.ActivityLoginBindingImpl;
import com.obvarix.fourping.databinding.ActivityMainBindingImpl;
import com.obvarix.fourping.databinding.ActivityNewBox1BindingImpl;
import com.obvarix.fourping.databinding.ActivityNewBox2BindingImpl;
import com.obvarix.fourping.databinding.ActivityNewBoxBindingImpl;
import com.obvarix.fourping.databinding.ActivitySmartTubeNetBindingImpl;
import com.obvarix.fourping.databinding.ActivityXiangYangLoginBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can
   * mean "not one of these layouts".
   */
  private static final int LAYOUT_ACTIVITYLOGIN = 1;

  private static final int LAYOUT_ACTIVITYMAIN = 2;

  private static final int LAYOUT_ACTIVITYNEWBOX = 3;

  private static final int LAYOUT_ACTIVITYNEWBOX1 = 4;

  private static final int LAYOUT_ACTIVITYNEWBOX2 = 5;

  private static final int LAYOUT_ACTIVITYSMARTTUBENET = 6;

  private static final int LAYOUT_ACTIVITYXIANGYANGLOGIN = 7;

  /**
   * Initial capacity 7 matches the seven layouts registered below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_box, LAYOUT_ACTIVITYNEWBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_box1, LAYOUT_ACTIVITYNEWBOX1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_box2, LAYOUT_ACTIVITYNEWBOX2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_smart_tube_net, LAYOUT_ACTIVITYSMARTTUBENET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_xiang_yang_login, LAYOUT_ACTIVITYXIANGYANGLOGIN);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.activity_main gives 2 and goes to the LAYOUT_ACTIVITYMAIN case, while
    // any unregistered id gives 0 and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose view has no tag is treated as an error rather than a miss, so it
      // throws instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYLOGIN: {
          // Calling equals on the literal lets the tag be any Object; only this exact _0 string is
          // accepted, and any other tag, including another layout's, throws below.
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWBOX: {
          if ("layout/activity_new_box_0".equals(tag)) {
            return new ActivityNewBoxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_box is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWBOX1: {
          if ("layout/activity_new_box1_0".equals(tag)) {
            return new ActivityNewBox1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_box1 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWBOX2: {
          if ("layout/activity_new_box2_0".equals(tag)) {
            return new ActivityNewBox2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_box2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSMARTTUBENET: {
          if ("layout/activity_smart_tube_net_0".equals(tag)) {
            return new ActivitySmartTubeNetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_smart_tube_net is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYXIANGYANGLOGIN: {
          if ("layout/activity_xiang_yang_login_0".equals(tag)) {
            return new ActivityXiangYangLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_xiang_yang_login is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids absent from INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so a known layout with a tagged first view still returns null,
      // while an untagged first view throws.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as a tag that is not registered.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxes the stored R.layout id, or yields 0 when the tag is unknown.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for any id other than 0 and 1.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 4 matches the four library mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.drake.brv.DataBinderMapperImpl());
    result.add(new com.github.zhangping.fastjetpack.DataBinderMapperImpl());
    result.add(new me.hgj.jetpackmvvm.DataBinderMapperImpl());
    return result;
  }

  /**
   * A nested holder, so the JVM builds this table only when convertBrIdToString first touches it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Keys match the values of BR._all and BR.vm.
      sKeys.put(0, "_all");
      sKeys.put(1, "vm");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Keys are the same tag strings getDataBinder checks, so a tag passed through getLayoutId and
     * then getDataBinder resolves to the same binding class.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_new_box_0", R.layout.activity_new_box);
      sKeys.put("layout/activity_new_box1_0", R.layout.activity_new_box1);
      sKeys.put("layout/activity_new_box2_0", R.layout.activity_new_box2);
      sKeys.put("layout/activity_smart_tube_net_0", R.layout.activity_smart_tube_net);
      sKeys.put("layout/activity_xiang_yang_login_0", R.layout.activity_xiang_yang_login);
    }
  }
}
