/*
 * Wraps the report-card layout's root and looks up the generate button and the progress bar by id
 * directly, without a bindings array. A single dirty flag tracks pending work. invalidateAll sets
 * it to 1 and asks for a rebind, a rebind pass resets it, and hasPendingBindings reports whether
 * it is nonzero. Each of these touches the flag only under the object's lock.
 */
package databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gartavio.womancalendar.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binds view_health_report_card: the views HealthReportCardView reads, found by id. There is
 * nothing to bind, so executeBindings only clears the flags.
 */
public class ViewHealthReportCardBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton btnGenerateReport;
    @NonNull
    public final ProgressBar progressBar;

    public ViewHealthReportCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // findViewById searches root and all of its descendants, so these views may sit at any
        // depth under root.
        this.btnGenerateReport = root.findViewById(R.id.btnGenerateReport);
        this.progressBar = root.findViewById(R.id.progressBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Called after the lock is released, so the scheduling call does not run while holding
        // this object's monitor.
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
     * Declared last, but it is still initialized right after the super call. It therefore holds
     * all bits set until the constructor's invalidateAll sets it to 1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
