/*
 * Binds a weight settings layout to WeightPickerBaseBinding. The root, a Space and the save button
 * are found by binding tag in slots 0 to 2, and the title, the WeightPicker and the metric switch
 * are found by id in slots 3 to 5. After invalidateAll, the next rebind gives the save button and
 * spacer inset margins.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.gartavio.womancalendar.extras.picker.WeightPicker;

import ru.evtatia.sdk.auth.R;

import app.util.InsetsUtils;

public class WeightSettingsBinding extends WeightPickerBaseBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // tvTitle resolves through the imported ru.evtatia.sdk.auth.R, while the two app views
        // need fully qualified ids.
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.weightPicker, 4);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.scMetricSystem, 5);
    }

    public WeightSettingsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Six slots: three located by tag and three by id.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private WeightSettingsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the base's parameters, so the button from slot 2 comes before the root
        // from slot 0.
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (MaterialSwitch) bindings[5]
            , (Space) bindings[1]
            , (AppCompatTextView) bindings[3]
            , (WeightPicker) bindings[4]
            );
        // The three tag-located views have their binding tags cleared after mapping.
        this.saveButton.setTag(null);
        this.rootLayout.setTag(null);
        this.spacer.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs only after invalidateAll has set 0x1: the save button gets a margin with only the
        // fourth flag true, the spacer with only the second.
        if((dirtyFlags & 0x1L) != 0) {
            InsetsUtils.applyInsetsAsMargin(this.saveButton, false, false, false, true);
            InsetsUtils.applyInsetsAsMargin(this.spacer, false, true, false, false);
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

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
