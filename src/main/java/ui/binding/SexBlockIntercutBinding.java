/*
 * Holds the views of one onboarding layout as public fields, found by id under the given root. A
 * single dirty flag is set by invalidateAll, cleared by executeBindings and read by
 * hasPendingBindings.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gartavio.womancalendar.R;
import com.gartavio.womancalendar.extras.MaterialLinkedTextView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binds fr_onboarding_step_sex_block_intercut: title, subtitle, image and the continue button.
 */
public class SexBlockIntercutBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout clRoot;
    @NonNull
    public final MaterialButton btnContinue;
    @NonNull
    public final MaterialLinkedTextView tvTitle;
    @NonNull
    public final MaterialTextView tvSubtitle;
    @NonNull
    public final ImageView ivImage;

    /**
     * Casts the root itself to ConstraintLayout and looks up the other four views by id below it.
     * The inflated layout must therefore have a ConstraintLayout root and views with these ids and
     * the field types, or a ClassCastException is thrown.
     */
    public SexBlockIntercutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.clRoot = (ConstraintLayout) root;
        this.btnContinue = root.findViewById(R.id.btnContinue);
        this.tvTitle = root.findViewById(R.id.tvTitle);
        this.tvSubtitle = root.findViewById(R.id.tvSubtitle);
        this.ivImage = root.findViewById(R.id.ivImage);
        setRootTag(root);
        // Runs after every field is set. It moves the flag from all ones to 1 and requests a
        // rebind, and the pass that follows clears the flag to 0.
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
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
