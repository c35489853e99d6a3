/*
 * Binds the length-picker layout in three steps: the public constructor maps the root's views into
 * a six-slot array, the private one casts each slot to a base-class field type, and each later
 * rebind runs executeBindings. Its state is a single dirty-flag word guarded by the instance lock.
 * invalidateAll sets bit 0x1 and schedules a rebind. executeBindings takes and clears the flags,
 * then applies insets as margins to the back button and spacer only when that bit was set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.evtatia.sdk.auth.R;

import app.util.InsetsUtils;

public class LengthPickerBinding extends LengthPickerBaseBinding  {

    /**
     * With no included layouts, every mapped view belongs to this one layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots in the bindings array: title to 3, picker to 4, next button to 5.
        // Slots 0 to 2 (root, spacer, back button) have no entry here; they are the views whose
        // tags the constructor clears afterwards.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.lengthPicker, 4);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.btnSkip, 5);
    }
    // 0 when nothing is pending; 0x1 requests the initial binding
    private long mDirtyFlags = -1L;
    public LengthPickerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 6 must cover the highest slot used, 5; a larger index added to
        // sViewsWithIds would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LengthPickerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (eu.rekisoft.android.numberpicker.NumberPicker) bindings[4]
            , (android.widget.Space) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            );
        // Clears the tags on the three views located without an id entry, so the tag values used
        // while mapping them do not remain on the views.
        this.backButton.setTag(null);
        this.rootLayout.setTag(null);
        this.spacer.setTag(null);
        setRootTag(root);
        // -1 already has bit 0x1 set, so what this call adds is requestRebind, which schedules the
        // first executeBindings; the flags narrow from -1 to 0x1.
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
        // Any nonzero value counts as pending, including the starting -1.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags inside the lock, so an invalidateAll arriving while the work
        // below runs is kept for the next pass instead of lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            // Runs only on a pass that follows invalidateAll; a rebind with the bit clear leaves
            // the margins as they are, so insets are applied once per invalidation.
            if ((dirtyFlags & 0x1L) != 0) {

                    InsetsUtils.applyInsetsAsMargin(backButton, false, false, false, true);
                    InsetsUtils.applyInsetsAsMargin(spacer, false, true, false, false);
            }
    }
}
