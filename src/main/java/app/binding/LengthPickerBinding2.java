/*
 * Binds a number picker layout, with a title, two buttons and a space, to the
 * AbstractNumberPickerBinding base through the data binding library. After construction and after
 * any later invalidateAll, executeBindings applies window insets as margins to the cancel button
 * and the space, with a different flag set for each view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Space;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import eu.rekisoft.android.numberpicker.NumberPicker;

import ru.evtatia.sdk.auth.R;

import app.util.InsetsUtils;

public class LengthPickerBinding2 extends AbstractNumberPickerBinding {
    // runtime
    private long dirtyFlags = -1;

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        // R here is the imported ru.evtatia.sdk.auth.R, so tvTitle comes from that package. The
        // other two ids are named in full through the app's R. All three must resolve to the ids
        // in this layout.
        viewIdMap.put(R.id.tvTitle, 3);
        viewIdMap.put(com.gartavio.womancalendar.R.id.lengthPicker, 4);
        viewIdMap.put(com.gartavio.womancalendar.R.id.btnSkip, 5);
    }

    public LengthPickerBinding2(DataBindingComponent bindingComponent, View root) {
        // Six slots: 3 to 5 come from the ids above, and 0 to 2 come from the layout's binding
        // tags. The three views in slots 0 to 2 are the ones whose tags are cleared below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap));
    }

    private LengthPickerBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (MaterialButton) bindings[2]
                , (MaterialButton) bindings[5]
                , (ConstraintLayout) bindings[0]
                , (NumberPicker) bindings[4]
                , (Space) bindings[1]
                , (MaterialTextView) bindings[3]
        );
        // Clears the marker tags from the three tag-mapped views once the array is built.
        this.cancelButton.setTag(null);
        this.pickerLayout.setTag(null);
        this.spacer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long databindingDirtyFlags;
        // Reads and clears the flags in one locked step, so an invalidateAll that arrives during
        // the margin updates marks the binding dirty again.
        synchronized (this) {
            databindingDirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // 01 is octal for 1, the only bit invalidateAll sets.
        boolean applyInsets = (databindingDirtyFlags & 01) != 0;
        if (applyInsets) {
            InsetsUtils.applyInsetsAsMargin(this.cancelButton, false, false, false, true);
            InsetsUtils.applyInsetsAsMargin(this.spacer, false, true, false, false);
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
