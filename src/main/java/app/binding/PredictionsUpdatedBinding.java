/*
 * Binds a predictions status layout that has no variables: the constructor maps the root and five
 * id'd views into slots and hands them to the base class, and the dirty flag only records whether
 * a binding pass is still owed.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.gartavio.womancalendar.R;

public class PredictionsUpdatedBinding extends PredictionsUpdatedBaseBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each id maps to its slot in the bindings array; the root is read from slot 0 and needs
        // no entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progressIndicator, 1);
        sViewsWithIds.put(R.id.animCheck, 2);
        sViewsWithIds.put(R.id.clPredictionsText, 3);
        sViewsWithIds.put(R.id.tvUpdatingPredictions, 4);
        sViewsWithIds.put(R.id.tvPredictionsUpdated, 5);
    }

    private long mDirtyFlags = -1L;

    public PredictionsUpdatedBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 6 is the slot count: the root at 0 plus the five ids above at 1 to 5.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PredictionsUpdatedBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are cast from their slots in the order the base constructor declares, which is
        // not slot order; the root slot 0 goes in third position.
        super(bindingComponent, root, 0
            , (com.airbnb.lottie.LottieAnimationView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            );
        // Clears the tag on the inherited rootLayout view before setRootTag tags the root with
        // this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
