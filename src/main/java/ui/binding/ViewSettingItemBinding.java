/*
 * Builds the binding for one switch setting row: mapBindings places the RelativeLayout root in
 * slot 0 and the icon, content container, title, hint and switch in slots 1 to 5. The constructor
 * hands them to the switch settings base binding and tags the root, so the binding can be looked
 * up from the view. The first binding pass, requested by invalidateAll, only clears the dirty
 * flag.
 */
package ui.binding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.gartavio.womancalendar.R;

/**
 * Views of view_setting_item with an id, passed to SwitchSettingsBaseBinding, whose fields the screen reads. The root is slot 0; the others are found
 * by id. There is nothing to bind, so executeBindings only clears the flags.
 */
public class ViewSettingItemBinding extends app.binding.SwitchSettingsBaseBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ivIcon, 1);
        sViewsWithIds.put(R.id.llMainContentContainer, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.tvHint, 4);
        sViewsWithIds.put(R.id.scSwitch, 5);
    }

    private long mDirtyFlags = -1L;

    @SuppressLint("RestrictedApi")
    public ViewSettingItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots hold the root plus the five ids, whose highest slot is 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    @SuppressLint("RestrictedApi")
    private ViewSettingItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base's parameter order differs from slot order: the root in slot 0 comes second, and
        // the switch in slot 5 comes before the title in slot 3. Title and hint share a type, so
        // mixing slots 3 and 4 would not fail but would only swap their roles.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.RelativeLayout) bindings[0]
                , (android.widget.LinearLayout) bindings[2]
                , (com.google.android.material.materialswitch.MaterialSwitch) bindings[5]
                , (com.google.android.material.textview.MaterialTextView) bindings[3]
                , (com.google.android.material.textview.MaterialTextView) bindings[4]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
