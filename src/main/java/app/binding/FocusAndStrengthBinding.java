/*
 * Binds the productivity details layout with its focus, strength, leadership and sensitivity rows.
 * The public constructor lets the data binding library collect 28 slots from the inflated tree.
 * The private constructor casts them into the base binding's typed fields in the base
 * constructor's parameter order. The overrides track a single dirty flag under this object's lock.
 * The layout has no binding expressions or insets, so executeBindings only clears the flag that
 * invalidateAll set, and hasPendingBindings is true between those two calls.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.gartavio.womancalendar.R;
import com.gartavio.womancalendar.extras.MaterialLinkedTextView;

public class FocusAndStrengthBinding extends ProductivityDetailsBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ids fill slots 1 to 27, and slot 0, the root, is found by its binding tag. Each row uses
        // five consecutive slots in the same order: text, image, progress, second image, percent
        // text. For example, focus takes slots 2 to 6 and strength takes 7 to 11.
        includes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llFocusAndStrength, 1);
        sViewsWithIds.put(R.id.tvFocusOnDetails, 2);
        sViewsWithIds.put(R.id.sivFocusOnDetails, 3);
        sViewsWithIds.put(R.id.prFocusOnDetails, 4);
        sViewsWithIds.put(R.id.sivFakeFocusOnDetails, 5);
        sViewsWithIds.put(R.id.tvFocusOnDetailsPercent, 6);
        sViewsWithIds.put(R.id.tvPhysicalStrength, 7);
        sViewsWithIds.put(R.id.sivPhysicalStrength, 8);
        sViewsWithIds.put(R.id.prPhysicalStrength, 9);
        sViewsWithIds.put(R.id.sivFakePhysicalStrength, 10);
        sViewsWithIds.put(R.id.tvPhysicalStrengthPercent, 11);
        sViewsWithIds.put(R.id.centerVerticalFocusAndStrength, 12);
        sViewsWithIds.put(R.id.llLeadershipAndSensitivity, 13);
        sViewsWithIds.put(R.id.tvNaturalLeadership, 14);
        sViewsWithIds.put(R.id.sivNaturalLeadership, 15);
        sViewsWithIds.put(R.id.prNaturalLeadership, 16);
        sViewsWithIds.put(R.id.sivFakeNaturalLeadership, 17);
        sViewsWithIds.put(R.id.tvNaturalLeadershipPercent, 18);
        sViewsWithIds.put(R.id.tvSensibility, 19);
        sViewsWithIds.put(R.id.sivSensibility, 20);
        sViewsWithIds.put(R.id.prSensibility, 21);
        sViewsWithIds.put(R.id.sivFakeSensibility, 22);
        sViewsWithIds.put(R.id.tvSensibilityPercent, 23);
        sViewsWithIds.put(R.id.centerVerticalLeadershipAndSensitivity, 24);
        sViewsWithIds.put(R.id.cvTip, 25);
        sViewsWithIds.put(R.id.tvTip, 26);
        sViewsWithIds.put(R.id.btnUnlock, 27);
    }

    private long mDirtyFlags;
    private final ConstraintLayout mRoot;

    public FocusAndStrengthBinding(DataBindingComponent bindingComponent, View root) {
        // 28 must be one past the highest slot, 27, so every index cast below lies inside the
        // array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 28, includes, sViewsWithIds));
    }

    private FocusAndStrengthBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order: the unlock
        // button is slot 27 and comes first, then the guidelines from slots 12 and 24. A slot
        // passed to the wrong parameter fails its cast with ClassCastException, or, when both
        // types match, silently swaps two views.
        super(bindingComponent, root, 0
                , (MaterialButton) bindings[27]
                , (Guideline) bindings[12]
                , (Guideline) bindings[24]
                , (MaterialCardView) bindings[25]
                , (ConstraintLayout) bindings[1]
                , (ConstraintLayout) bindings[13]
                , (LinearProgressIndicator) bindings[4]
                , (LinearProgressIndicator) bindings[16]
                , (LinearProgressIndicator) bindings[9]
                , (LinearProgressIndicator) bindings[21]
                , (ShapeableImageView) bindings[5]
                , (ShapeableImageView) bindings[17]
                , (ShapeableImageView) bindings[10]
                , (ShapeableImageView) bindings[22]
                , (ShapeableImageView) bindings[3]
                , (ShapeableImageView) bindings[15]
                , (ShapeableImageView) bindings[8]
                , (ShapeableImageView) bindings[20]
                , (AppCompatTextView) bindings[2]
                , (MaterialTextView) bindings[6]
                , (MaterialTextView) bindings[14]
                , (MaterialTextView) bindings[18]
                , (AppCompatTextView) bindings[7]
                , (TextView) bindings[11]
                , (MaterialTextView) bindings[19]
                , (MaterialTextView) bindings[23]
                , (MaterialLinkedTextView) bindings[26]
        );
        // -1 marks every bit dirty; invalidateAll below replaces it with 1.
        this.mDirtyFlags = -1L;
        this.mRoot = (ConstraintLayout) bindings[0];
        // Clears the binding tag that mapBindings used to find the root.
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No expressions exist to evaluate, so clearing the flag is the whole pass.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }
}
