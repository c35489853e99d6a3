/*
 * Builds the ovulation reminder sheet's binding from one mapBindings pass, casting slots 1 to 10
 * into fields and using slot 0 only to clear the root's tag. The class keeps no dirty flag:
 * invalidateAll only requests a rebind, hasPendingBindings always answers false, and
 * executeBindings does nothing. The fields carry no null annotations, and a slot that mapBindings
 * leaves empty stays null in its field.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gartavio.womancalendar.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binds view_ovulation_reminder, the older ovulation reminder dialog's sheet: toolbar with title
 * and close, the content with the days dropdown, time and notification text, and the next/skip
 * buttons. Slot 0 is the root, matched by its layout tag; slots 1..10 are found by id.
 */
public class OvulationReminderBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Assigns one slot per view id. For example, R.id.tvDays maps to 6, so that view becomes
        // bindings[6] and is cast to AutoCompleteTextView for tvDays.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.ibClose, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.content, 4);
        sViewsWithIds.put(R.id.tilDays, 5);
        sViewsWithIds.put(R.id.tvDays, 6);
        sViewsWithIds.put(R.id.tvTime, 7);
        sViewsWithIds.put(R.id.edtNotificationText, 8);
        sViewsWithIds.put(R.id.btnNext, 9);
        sViewsWithIds.put(R.id.btnSkip, 10);
    }

    public final MaterialToolbar toolbar;
    public final ImageButton ibClose;
    public final TextView tvTitle;
    public final FrameLayout content;
    public final TextInputLayout tilDays;
    public final AutoCompleteTextView tvDays;
    public final TextView tvTime;
    public final TextInputEditText edtNotificationText;
    public final MaterialButton btnNext;
    public final MaterialButton btnSkip;

    public OvulationReminderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is one more than the highest slot (10).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    /**
     * Each cast must match the view class in the layout, or a ClassCastException is thrown while
     * the binding is built.
     */
    private OvulationReminderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.toolbar = (MaterialToolbar) bindings[1];
        this.ibClose = (ImageButton) bindings[2];
        this.tvTitle = (TextView) bindings[3];
        this.content = (FrameLayout) bindings[4];
        this.tilDays = (TextInputLayout) bindings[5];
        this.tvDays = (AutoCompleteTextView) bindings[6];
        this.tvTime = (TextView) bindings[7];
        this.edtNotificationText = (TextInputEditText) bindings[8];
        this.btnNext = (MaterialButton) bindings[9];
        this.btnSkip = (MaterialButton) bindings[10];
        ((LinearLayout) bindings[0]).setTag(null);
        // By this point the root's plain layout tag, which mapBindings used to find slot 0, has
        // been cleared. The root must be a LinearLayout for that cast to pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // The layout binds no variables.
    }

    @Override
    public void invalidateAll() {
        // There is no flag to set, so the base class skips the pass requested here, since it
        // checks hasPendingBindings before calling executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Because this is constant false, a call to executePendingBindings returns without
        // reaching executeBindings.
        return false;
    }
}
