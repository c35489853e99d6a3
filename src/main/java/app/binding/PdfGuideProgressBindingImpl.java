/*
 * Binds a screen of twelve mapped slots. An animation, a MaterialButton, an ImageButton, an
 * ImageView, a LinearLayout, a Group and five MaterialTextViews go to the base class, while the
 * root ConstraintLayout stays here. Its only bound behavior runs once per invalidateAll: inset
 * padding for the action and close buttons and an inset margin for the footer text. One dirty-bit
 * field, guarded by this object's lock, ties invalidateAll, executeBindings and hasPendingBindings
 * together.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.gartavio.womancalendar.R;

import app.util.InsetsUtils;

public class PdfGuideProgressBindingImpl extends ScreenBindingBase {

  private static final IncludedLayouts includes = null;

  private static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    // Ids fill slots 4 to 11. Slots 0 to 3 (the root ConstraintLayout, a MaterialTextView and two
    // buttons) are located by mapBindings without this map.
    viewIdMap.put(R.id.llProgress, 4);
    viewIdMap.put(R.id.animProgressBar, 5);
    viewIdMap.put(R.id.tvPreparing, 6);
    viewIdMap.put(R.id.tvWarning, 7);
    viewIdMap.put(R.id.ivEBook, 8);
    viewIdMap.put(ru.evtatia.sdk.auth.R.id.tvSubtitle, 9);
    viewIdMap.put(R.id.tvDescription, 10);
    viewIdMap.put(R.id.pdfGuideGroup, 11);
  }

  private long dirtyFlags = -1L;

  private final ConstraintLayout rootLayout;

  public PdfGuideProgressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, includes, viewIdMap));
  }

  private PdfGuideProgressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments are positional, and five of them are MaterialTextViews, so reordering them would
    // compile yet attach the wrong text views.
    super(bindingComponent, root, 0
        , (LottieAnimationView) bindings[5]
        , (MaterialButton) bindings[2]
        , (ImageButton) bindings[3]
        , (ImageView) bindings[8]
        , (LinearLayout) bindings[4]
        , (Group) bindings[11]
        , (MaterialTextView) bindings[10]
        , (MaterialTextView) bindings[6]
        , (MaterialTextView) bindings[9]
        , (MaterialTextView) bindings[1]
        , (MaterialTextView) bindings[7]
        );
    this.actionButton.setTag(null);
    this.closeButton.setTag(null);
    // The base constructor call passes no ConstraintLayout, so the root is held in this class.
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.footerText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // One check on bit 0 triggers all three inset calls.
    if ((dirtyFlags & 0x1L) != 0) {
        InsetsUtils.applyPaddingInsets(this.actionButton, false, false, false, true);
        InsetsUtils.applyPaddingInsets(this.closeButton, false, true, false, false);
        // footerText gets a margin through applyInsetsAsMargin, whereas both buttons above get
        // padding.
        InsetsUtils.applyInsetsAsMargin(this.footerText, false, true, false, false);
    }
  }

  /**
   * Does the UI of the binding have any pending changes?
   * @return true if this has a pending change
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0L) {
        return true;
      }
    }
    return false;
  }

  /**
   * Invalidates the binding and marks the UI to be updated.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 1L;
    }
    requestRebind();
  }
}
