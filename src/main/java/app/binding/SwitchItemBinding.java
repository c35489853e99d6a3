/*
 * Binds a settings row of an ImageView, a LinearLayout, two text views and a MaterialSwitch under
 * a RelativeLayout root. mapBindings fills six slots, five by id and the root at 0. The private
 * constructor casts them into the base class, whose rlRoot field receives the root. There are no
 * expressions: invalidateAll sets bit 0x1 and requests a rebind, and executeBindings only clears
 * the flags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textview.MaterialTextView;
import com.gartavio.womancalendar.R;

public class SwitchItemBinding extends SwitchSettingsBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewsWithIds;

    /**
     * Every bit is set at construction, so the binding reads as pending until executeBindings
     * first runs.
     */
    private long dirtyFlags = -1L;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.ivIcon, 1);
        viewsWithIds.put(R.id.llMainContentContainer, 2);
        // tvTitle is the one id taken from ru.evtatia.sdk.auth.R; the rest use
        // com.gartavio.womancalendar.R.
        viewsWithIds.put(ru.evtatia.sdk.auth.R.id.tvTitle, 3);
        viewsWithIds.put(R.id.tvHint, 4);
        viewsWithIds.put(R.id.scSwitch, 5);
    }

    public SwitchItemBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Six slots: the highest id index, 5, plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }

    private SwitchItemBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root_, @NonNull final Object[] bindings) {
        // The arguments follow the base constructor, not slot order. Slot 5 comes before slots 3
        // and 4.
        super(bindingComponent, root_, 0
                , (ImageView) bindings[1]
                , (RelativeLayout) bindings[0]
                , (LinearLayout) bindings[2]
                , (MaterialSwitch) bindings[5]
                , (MaterialTextView) bindings[3]
                , (MaterialTextView) bindings[4]
        );
        // views
        this.rlRoot.setTag(null);
        // Only rlRoot lacks an id, so its binding tag is the only one cleared before the binding
        // attaches to it.
        setRootTag(root_);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }


    @Override
    protected void executeBindings() {
        // With nothing to apply, a pass just resets the flags to zero.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
