/*
 * Exposes nine views of an inflated layout: a constraint layout, a spacer, an image button, three
 * text views and three material buttons. The public constructor maps the tree into ten slots. The
 * private one casts slots 1 to 9 in the order sViewsWithIds lists them, then tags the root and
 * invalidates. executeBindings, hasPendingBindings and invalidateAll share mDirtyFlags under the
 * instance lock, so they track only whether a pass is pending.
 */
package ui.binding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gartavio.womancalendar.R;

/**
 * Views of ac_backup_promo with an id, as public final fields. The root is slot 0; the others are found
 * by id. There is nothing to bind, so executeBindings only clears the flags.
 */
public class AcBackupPromoBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.button.MaterialButton button;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;
    @NonNull
    public final android.widget.ImageButton imageButton;
    @NonNull
    public final android.widget.Space space;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView subtitleView;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView titleView;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView valueView;
    @NonNull
    public final com.google.android.material.button.MaterialButton secondButton;
    @NonNull
    public final com.google.android.material.button.MaterialButton firstButton;

    /**
     * Keys are view ids and values are array slots; for example, R.id.firstButton maps to 9, the
     * last of the ten slots.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.button, 1);
        sViewsWithIds.put(R.id.constraintLayout, 2);
        sViewsWithIds.put(R.id.imageButton, 3);
        sViewsWithIds.put(R.id.space, 4);
        sViewsWithIds.put(R.id.subtitleView, 5);
        sViewsWithIds.put(R.id.titleView, 6);
        sViewsWithIds.put(R.id.valueView, 7);
        sViewsWithIds.put(R.id.secondButton, 8);
        sViewsWithIds.put(R.id.firstButton, 9);
    }

    /**
     * Any non-zero value means a pass is pending.
     */
    private long mDirtyFlags = -1L;

    @SuppressLint("RestrictedApi")
    public AcBackupPromoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: slot 0 for the root and slots 1 to 9 for the ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    @SuppressLint("RestrictedApi")
    private AcBackupPromoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero tells ViewDataBinding that this binding watches no observable fields.
        super(bindingComponent, root, 0);
        this.button = (com.google.android.material.button.MaterialButton) bindings[1];
        this.constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.imageButton = (android.widget.ImageButton) bindings[3];
        this.space = (android.widget.Space) bindings[4];
        this.subtitleView = (com.google.android.material.textview.MaterialTextView) bindings[5];
        this.titleView = (com.google.android.material.textview.MaterialTextView) bindings[6];
        this.valueView = (com.google.android.material.textview.MaterialTextView) bindings[7];
        this.secondButton = (com.google.android.material.button.MaterialButton) bindings[8];
        this.firstButton = (com.google.android.material.button.MaterialButton) bindings[9];
        setRootTag(root);
        // Sets the flag and asks for a rebind, so the first pass runs soon after construction and
        // clears the flag.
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
            // Returns true from construction until the first executeBindings.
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
