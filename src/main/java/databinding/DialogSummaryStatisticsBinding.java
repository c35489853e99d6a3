/*
 * Gives the summary statistics dialog typed access to its back button, toolbar, title, subtitle
 * and summary list. Each view is found by id under the given root. The binding keeps no other
 * state than one dirty flag: invalidateAll sets it to 1 and requests a rebind, executeBindings
 * sets it to 0, and hasPendingBindings tests for non-zero.
 */
package databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gartavio.womancalendar.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binds dialog_summary_statistics: the views SummaryStatisticsDialog reads, found by id. There is
 * nothing to bind, so executeBindings only clears the flags.
 */
public class DialogSummaryStatisticsBinding extends ViewDataBinding {

    @NonNull
    public final ImageButton ibBack;
    @NonNull
    public final MaterialToolbar toolbar;
    @NonNull
    public final MaterialTextView tvTitle;
    @NonNull
    public final MaterialTextView tvSubTitle;
    @NonNull
    public final RecyclerView rvSummary;

    public DialogSummaryStatisticsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 means no observable fields, so the parent registers no listeners for this binding.
        super(bindingComponent, root, 0);
        this.ibBack = root.findViewById(R.id.ibBack);
        this.toolbar = root.findViewById(R.id.toolbar);
        this.tvTitle = root.findViewById(R.id.tvTitle);
        this.tvSubTitle = root.findViewById(R.id.tvSubTitle);
        // Each lookup searches root's whole subtree by id, so the order of these lookups does not
        // matter.
        this.rvSummary = root.findViewById(R.id.rvSummary);
        setRootTag(root);
        // Raises the flag so hasPendingBindings returns true until the first executeBindings pass
        // clears it.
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
     * This initializer runs right after super returns, before the constructor body, so the 1 set
     * in invalidateAll is what remains.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
