/*
 * Looks up six views of the fr_onboarding_ad_snuggs layout by id, once, in the constructor, and
 * keeps them as public fields. invalidateAll sets the dirty flag and requests a rebind,
 * executeBindings clears the flag, and hasPendingBindings reports it.
 */
package xb;

import android.view.View;
import android.widget.ProgressBar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gartavio.womancalendar.R;

/**
 * Binds fr_onboarding_ad_snuggs: the views its screen reads, found by id. There is nothing to bind, so
 * executeBindings only clears the flags.
 */
public class FrOnboardingAdSnuggsBinding extends ViewDataBinding {

    @NonNull
    public final CoordinatorLayout clRoot;
    @NonNull
    public final MaterialButton btnContinue;
    @NonNull
    public final MaterialTextView tvTitle;
    @NonNull
    public final MaterialCheckBox cbConsent;
    @NonNull
    public final MaterialTextView tvSubtitle;
    @NonNull
    public final ProgressBar progressBar;

    public FrOnboardingAdSnuggsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // findViewById also checks the root itself, so clRoot may be the root view.
        this.clRoot = root.findViewById(R.id.clRoot);
        this.btnContinue = root.findViewById(R.id.btnContinue);
        this.tvTitle = root.findViewById(R.id.tvTitle);
        this.cbConsent = root.findViewById(R.id.cbConsent);
        this.tvSubtitle = root.findViewById(R.id.tvSubtitle);
        this.progressBar = root.findViewById(R.id.progressBar);
        // Tags the root with this binding so the data binding library can map the view back to it.
        setRootTag(root);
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Declared last, but Java initialises it with every bit set right after super returns and
     * before the constructor body runs, so the value written by invalidateAll is the one that
     * stands.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
