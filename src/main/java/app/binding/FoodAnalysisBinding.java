/*
 * Wires a sixteen-slot layout into the fields declared by LinearItemsBinding and applies inset
 * spacing to two of them. The layout holds an image, a Lottie animation and several LinearLayout
 * rows with text values. mapBindings fills slots 3 to 15 from the IDs in sViewsWithIds and slots 0
 * to 2 from layout tags. The private constructor casts every slot into the superclass constructor,
 * clears tags, attaches itself to the root and requests the first bind. executeBindings runs that
 * bind when bit 0x1 is set.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gartavio.womancalendar.R;

import app.util.InsetsUtils;

public class FoodAnalysisBinding extends LinearItemsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivImage, 3);
        sViewsWithIds.put(R.id.animScan, 4);
        sViewsWithIds.put(R.id.tvAnalysisTip, 5);
        sViewsWithIds.put(R.id.llCaloriesTip, 6);
        sViewsWithIds.put(R.id.llCalories, 7);
        sViewsWithIds.put(R.id.tvCal, 8);
        sViewsWithIds.put(R.id.llCarbs, 9);
        sViewsWithIds.put(R.id.tvCarbs, 10);
        sViewsWithIds.put(R.id.llProteins, 11);
        sViewsWithIds.put(R.id.tvProtein, 12);
        sViewsWithIds.put(R.id.llFat, 13);
        sViewsWithIds.put(R.id.tvFat, 14);
        sViewsWithIds.put(ru.evtatia.sdk.auth.R.id.tvTitle, 15);
    }

    public FoodAnalysisBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the array size and must be one more than the highest slot used, 15. A smaller size
        // would fail when mapBindings stores slot 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FoodAnalysisBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view class the layout has at that slot. A mismatch throws
        // ClassCastException here, when the binding is created, rather than later.
        super(bindingComponent, root, 0
            , (com.airbnb.lottie.LottieAnimationView) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.Space) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[8]
            , (com.google.android.material.textview.MaterialTextView) bindings[10]
            , (com.google.android.material.textview.MaterialTextView) bindings[14]
            , (com.google.android.material.textview.MaterialTextView) bindings[12]
            , (com.gartavio.womancalendar.extras.MaterialLinkedTextView) bindings[15]
            );
        // The views found through layout tags have those tags reset to null now that the lookup is
        // done, which leaves each tag free for other use.
        this.actionButton.setTag(null);
        this.container.setTag(null);
        this.spacer.setTag(null);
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

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only bit 0x1 exists, and invalidateAll sets it. The action button gets an inset margin
        // with only its fourth flag set, and the spacer gets one with only its second.
        if ((dirtyFlags & 0x1L) != 0) {
            InsetsUtils.applyInsetsAsMargin(this.actionButton, false, false, false, true);
            InsetsUtils.applyInsetsAsMargin(this.spacer, false, true, false, false);
        }
    }
}
