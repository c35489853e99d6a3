/*
 * Looks up seven views of the loading onboarding step with findViewById on the inflated root,
 * instead of through a slot array, and keeps them as fields. Beyond the views, the only state is a
 * dirty flag under the instance lock: invalidateAll sets it, executeBindings clears it and
 * hasPendingBindings reads it.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gartavio.womancalendar.R;

/**
 * Binds fr_onboarding_step_loading: the two sliding lines, the progress bar with its counter and
 * the stories name.
 */
public class FrOnboardingStepLoadingBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivLine1;
    @NonNull
    public final ImageView ivLine2;
    @NonNull
    public final FrameLayout lineContainer;
    @NonNull
    public final ProgressBar progressView;
    @NonNull
    public final TextView tvCounter;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final TextView tvStoriesName;

    public FrOnboardingStepLoadingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // findViewById searches the root and its descendants, so these views need neither a tag
        // nor a slot table.
        this.ivLine1 = root.findViewById(R.id.ivLine1);
        this.ivLine2 = root.findViewById(R.id.ivLine2);
        this.lineContainer = root.findViewById(R.id.lineContainer);
        this.progressView = root.findViewById(R.id.progressView);
        this.tvCounter = root.findViewById(R.id.tvCounter);
        this.scrollView = root.findViewById(R.id.scrollView);
        this.tvStoriesName = root.findViewById(R.id.tvStoriesName);
        setRootTag(root);
        // The initializer of mDirtyFlags has already run at this point, because instance
        // initializers run right after super returns, so this write of bit 0 is kept.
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
        // Clears every bit, so hasPendingBindings returns false until invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
