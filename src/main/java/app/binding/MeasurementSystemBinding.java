/*
 * Binds the measurement-system form layout. Its fourteen view slots are all found by id except the
 * root CoordinatorLayout in slot 0. The constructor passes the unit buttons, next button, edit
 * texts, input layouts, height row, toggle group, space and title up to EditFormBinding. No
 * expression bindings exist here: executeBindings only clears the dirty flag, so a rebind changes
 * no view and only makes hasPendingBindings report false.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.evtatia.sdk.auth.R;

public class MeasurementSystemBinding extends EditFormBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * The unqualified R is the auth SDK resource class imported above, so the space and tvTitle
     * ids resolve there. The other ids use the app's fully qualified R.
     */
    private static final android.util.SparseIntArray viewsWithIds = new android.util.SparseIntArray();

    static {
        viewsWithIds.put(R.id.space, 1);
        viewsWithIds.put(R.id.tvTitle, 2);
        viewsWithIds.put(com.gartavio.womancalendar.R.id.tgMeasurementSystem, 3);
        viewsWithIds.put(com.gartavio.womancalendar.R.id.btnMetric, 4);
        viewsWithIds.put(com.gartavio.womancalendar.R.id.btnImperial, 5);
        viewsWithIds.put(com.gartavio.womancalendar.R.id.llHeight, 6);
        viewsWithIds.put(com.gartavio.womancalendar.R.id.tilHeight, 7);
        viewsWithIds.put(com.gartavio.womancalendar.R.id.edtHeight, 8);
        viewsWithIds.put(com.gartavio.womancalendar.R.id.tilHeightIn, 9);
        viewsWithIds.put(com.gartavio.womancalendar.R.id.edtHeightIn, 10);
        viewsWithIds.put(com.gartavio.womancalendar.R.id.tilWeight, 11);
        viewsWithIds.put(com.gartavio.womancalendar.R.id.edtWeight, 12);
        viewsWithIds.put(com.gartavio.womancalendar.R.id.btnNext, 13);
    }

    /**
     * Set to -1 by this initializer, then to 1 by the constructor's invalidateAll, and back to 0
     * by each executeBindings.
     */
    private long dirtyFlags = -1;

    public MeasurementSystemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, includes, viewsWithIds));
    }

    private MeasurementSystemBinding(DataBindingComponent bindingComponent, View root, Object[] bindingObjects) {
        // Arguments follow the superclass constructor's order, not slot order. Slot 5
        // (btnImperial) comes before slot 4 (btnMetric), and the edit texts in slots 8, 10 and 12
        // precede their input layouts in 7, 9 and 11.
        super(bindingComponent, root, 0, (android.widget.Button) bindingObjects[5], (android.widget.Button) bindingObjects[4], (com.google.android.material.button.MaterialButton) bindingObjects[13], (androidx.coordinatorlayout.widget.CoordinatorLayout) bindingObjects[0], (androidx.appcompat.widget.AppCompatEditText) bindingObjects[8], (androidx.appcompat.widget.AppCompatEditText) bindingObjects[10], (androidx.appcompat.widget.AppCompatEditText) bindingObjects[12], (android.widget.LinearLayout) bindingObjects[6], (android.widget.Space) bindingObjects[1], (com.google.android.material.button.MaterialButtonToggleGroup) bindingObjects[3], (com.google.android.material.textfield.TextInputLayout) bindingObjects[7], (com.google.android.material.textfield.TextInputLayout) bindingObjects[9], (com.google.android.material.textfield.TextInputLayout) bindingObjects[11], (com.google.android.material.textview.MaterialTextView) bindingObjects[2]);
        // Only the root carries a binding tag, so it is the only view whose tag is cleared.
        this.constraintLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
