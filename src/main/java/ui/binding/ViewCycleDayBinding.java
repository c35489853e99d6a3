/*
 * Fills an eight-slot array from the inflated layout with mapBindings. It passes slots 1 to 7,
 * cast to their widget types, into the CycleDayBinding constructor and keeps the ConstraintLayout
 * root privately. After that, a single dirty flag, set by invalidateAll and cleared by
 * executeBindings, is all the state the class holds.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gartavio.womancalendar.R;

/**
 * Binds the view_cycle_day layout. Slots 1..7 are found by id through sViewsWithIds; slot 0 (the
 * root) is matched by its binding tag.
 */
public class ViewCycleDayBinding extends CycleDayBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot values must agree with the indices cast in the private constructor: tvTitle is 5,
        // tvDay 6 and tvDescription 7.
        sViewsWithIds.put(R.id.animCircle, 1);
        sViewsWithIds.put(R.id.clCycleDayContent, 2);
        sViewsWithIds.put(R.id.ivCycleDay, 3);
        sViewsWithIds.put(R.id.ivCycleDayHighlights, 4);
        sViewsWithIds.put(R.id.tvTitle, 5);
        sViewsWithIds.put(R.id.tvDay, 6);
        sViewsWithIds.put(R.id.tvDescription, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ViewCycleDayBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ViewCycleDayBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are not in slot order. Slots 1 to 4 come first, then slot 7 (the tvDescription
        // view, cast to GradientTextView), then slots 6 and 5 as MaterialTextView. Reordering the
        // table or the arguments changes which view lands in which superclass parameter.
        super(bindingComponent, root, 0
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[3]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[4]
            , (com.gartavio.womancalendar.torroNix.day.GradientTextView) bindings[7]
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            );
        // The root must be a ConstraintLayout. Its binding tag is cleared once mapBindings has
        // used it.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    protected void executeBindings() {
        // The layout has no binding expressions, so a pass only clears the dirty flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
