/*
 * Binds a layout of 19 views. VIEW_INDEXES maps sixteen IDs to slots 3 to 18, while slots 0 to 2,
 * cast to a ConstraintLayout, a Space and a MaterialButton, are found by their binding tags. The
 * constructor hands every slot to the superclass as a typed view, clears the tags on three
 * superclass fields, stores itself on the root and invalidates. When the rebind runs, bit 0 of the
 * dirty flags makes executeBindings pass the action button to
 * WindowInsetsHelper.applyInsetsAsMargin with only its fourth flag set, and the spacer view with
 * only its second.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import app.ui.WindowInsetsHelper;

public class ProsConsBinding extends BaseScreenBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    @Nullable
    private static final SparseIntArray VIEW_INDEXES = new SparseIntArray();

    /**
     * -1 marks everything as pending until the constructor's invalidateAll sets the flags to 0x1.
     */
    private long dirtyFlags = -1;

    static {
        // Each slot must stay below the 19 passed to mapBindings; the tvTitle ID is taken from
        // another package's R class, and the rest are written fully qualified.
        VIEW_INDEXES.put(ru.evtatia.sdk.auth.R.id.tvTitle, 3);
        VIEW_INDEXES.put(com.gartavio.womancalendar.R.id.clCons, 4);
        VIEW_INDEXES.put(com.gartavio.womancalendar.R.id.guidelineVerticalCons, 5);
        VIEW_INDEXES.put(com.gartavio.womancalendar.R.id.tvWithoutClover, 6);
        VIEW_INDEXES.put(com.gartavio.womancalendar.R.id.tvConFirst, 7);
        VIEW_INDEXES.put(com.gartavio.womancalendar.R.id.tvConSecond, 8);
        VIEW_INDEXES.put(com.gartavio.womancalendar.R.id.tvConThird, 9);
        VIEW_INDEXES.put(com.gartavio.womancalendar.R.id.tvConFourth, 10);
        VIEW_INDEXES.put(com.gartavio.womancalendar.R.id.guidelineVerticalHalf, 11);
        VIEW_INDEXES.put(com.gartavio.womancalendar.R.id.guidelineVertical, 12);
        VIEW_INDEXES.put(com.gartavio.womancalendar.R.id.clPros, 13);
        VIEW_INDEXES.put(com.gartavio.womancalendar.R.id.ivClover, 14);
        VIEW_INDEXES.put(com.gartavio.womancalendar.R.id.tvProFirst, 15);
        VIEW_INDEXES.put(com.gartavio.womancalendar.R.id.tvProSecond, 16);
        VIEW_INDEXES.put(com.gartavio.womancalendar.R.id.tvProThird, 17);
        VIEW_INDEXES.put(com.gartavio.womancalendar.R.id.tvProFourth, 18);
    }

    public ProsConsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, INCLUDES, VIEW_INDEXES));
    }

    private ProsConsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, not the slot order; slot 18, mapped to
        // tvProFourth, is cast to AppCompatTextView while the texts next to it are
        // MaterialTextView, so changing that view's class in the layout means changing this cast
        // too.
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[2]
            , (ConstraintLayout) bindings[4]
            , (ConstraintLayout) bindings[13]
            , (ConstraintLayout) bindings[0]
            , (Guideline) bindings[12]
            , (Guideline) bindings[5]
            , (Guideline) bindings[11]
            , (ImageView) bindings[14]
            , (Space) bindings[1]
            , (MaterialTextView) bindings[7]
            , (MaterialTextView) bindings[10]
            , (MaterialTextView) bindings[8]
            , (MaterialTextView) bindings[9]
            , (MaterialTextView) bindings[15]
            , (AppCompatTextView) bindings[18]
            , (MaterialTextView) bindings[16]
            , (MaterialTextView) bindings[17]
            , (MaterialTextView) bindings[3]
            , (MaterialTextView) bindings[6]
            );
        this.actionButton.setTag(null);
        this.bottomContainer.setTag(null);
        this.spacerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are copied and zeroed in one locked step, so an invalidateAll from another
        // thread is not lost between the read and the reset.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        long dirtyFlagsOrSnapshot = dirtyFlags;
        // Both views get their insets call in the same pass; a snapshot of 0x1 runs each call
        // once, and a snapshot of 0 skips both.
        if ((dirtyFlagsOrSnapshot & 0x1L) != 0) {
            MaterialButton actionButton = this.actionButton;
                WindowInsetsHelper.applyInsetsAsMargin(actionButton, false, false, false, true);
            View spacerView = this.spacerView;
                WindowInsetsHelper.applyInsetsAsMargin(spacerView, false, true, false, false);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
