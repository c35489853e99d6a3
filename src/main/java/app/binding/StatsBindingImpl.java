/*
 * Finds 26 views of a layout by id and hands them, cast to their types, to the parent binding, and
 * it never binds any data. The id table fills slots 1 to 26 of the array from mapBindings. The
 * private constructor then reads those slots in the order the parent's constructor expects. A
 * single dirty bit is set by invalidateAll and cleared by executeBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.gartavio.womancalendar.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binds fr_gift_guide_countdown, a layout with no expressions. It only maps views and tracks a
 * single dirty bit.
 */
public class StatsBindingImpl extends StatsBinding {

  /**
   * There are no included layouts, so mapBindings receives null and resolves only plain views by
   * id.
   */
  private static final IncludedLayouts includes = null;

  /**
   * Each slot in this id-to-slot table must match the index cast in the private constructor. The
   * highest slot, 26, is why the array size passed to mapBindings is 27.
   */
  private static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    viewIdMap.put(R.id.button, 1);
    viewIdMap.put(R.id.imageTop, 2);
    viewIdMap.put(R.id.imageBottom, 3);
    viewIdMap.put(R.id.layoutFirst, 4);
    viewIdMap.put(R.id.layoutSecond, 5);
    viewIdMap.put(R.id.text1, 6);
    viewIdMap.put(R.id.text2, 7);
    viewIdMap.put(R.id.text3, 8);
    viewIdMap.put(R.id.text4, 9);
    viewIdMap.put(R.id.text5, 10);
    viewIdMap.put(R.id.text6, 11);
    viewIdMap.put(R.id.text7, 12);
    viewIdMap.put(R.id.text8, 13);
    viewIdMap.put(R.id.text9, 14);
    viewIdMap.put(R.id.text10, 15);
    viewIdMap.put(R.id.text11, 16);
    viewIdMap.put(R.id.text12, 17);
    // Slots 18 to 26 form three groups of tens, ones and label text, taken in that order for the
    // first, second and third unit.
    viewIdMap.put(R.id.tvFirstUnitTens, 18);
    viewIdMap.put(R.id.tvFirstUnitOnes, 19);
    viewIdMap.put(R.id.tvFirstUnitLabel, 20);
    viewIdMap.put(R.id.tvSecondUnitTens, 21);
    viewIdMap.put(R.id.tvSecondUnitOnes, 22);
    viewIdMap.put(R.id.tvSecondUnitLabel, 23);
    viewIdMap.put(R.id.tvThirdUnitTens, 24);
    viewIdMap.put(R.id.tvThirdUnitOnes, 25);
    viewIdMap.put(R.id.tvThirdUnitLabel, 26);
  }

  /**
   * Starts with all bits set. The constructor's invalidateAll replaces that with 1, and
   * executeBindings drops it to 0.
   */
  private long dirtyFlags = -1L;

  public StatsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Slot 0 is the root layout; the views go to slots 1..26 through the id map.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 27, includes, viewIdMap));
  }

  private StatsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // bindings[0], the root, is not forwarded here, so only slots 1 to 26 become fields.
    super(bindingComponent, root, 0
        , (MaterialButton) bindings[1]
        , (ImageView) bindings[2]
        , (ImageView) bindings[3]
        , (LinearLayout) bindings[4]
        , (LinearLayout) bindings[5]
        , (MaterialTextView) bindings[6]
        , (MaterialTextView) bindings[7]
        , (MaterialTextView) bindings[8]
        , (MaterialTextView) bindings[9]
        , (MaterialTextView) bindings[10]
        , (MaterialTextView) bindings[11]
        , (MaterialTextView) bindings[12]
        , (MaterialTextView) bindings[13]
        , (MaterialTextView) bindings[14]
        , (MaterialTextView) bindings[15]
        , (MaterialTextView) bindings[16]
        , (MaterialTextView) bindings[17]
        , (MaterialTextView) bindings[18]
        , (MaterialTextView) bindings[19]
        , (MaterialTextView) bindings[20]
        , (MaterialTextView) bindings[21]
        , (MaterialTextView) bindings[22]
        , (MaterialTextView) bindings[23]
        , (MaterialTextView) bindings[24]
        , (MaterialTextView) bindings[25]
        , (MaterialTextView) bindings[26]
        );
    // Tags the root so the binding can be found from its view, then marks the binding dirty so a
    // rebind is scheduled.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0L) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 1L;
    }
    requestRebind();
  }
}
