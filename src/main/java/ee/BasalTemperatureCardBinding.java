/*
 * Looks up the card's temperature text and history button once, in the constructor, so
 * BasalTemperatureCardView can use them; the flag methods follow ViewDataBinding's pending-rebind
 * protocol.
 */
package ee;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gartavio.womancalendar.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binds view_basal_temperature_card: the views BasalTemperatureCardView reads, found by id. There is
 * nothing to bind, so executeBindings only clears the flags.
 */
public class BasalTemperatureCardBinding extends ViewDataBinding {

    @NonNull
    public final MaterialTextView tvTemperature;
    @NonNull
    public final MaterialButton btnHistory;

    public BasalTemperatureCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero tells ViewDataBinding that this layout observes no local fields.
        super(bindingComponent, root, 0);
        this.tvTemperature = root.findViewById(R.id.tvTemperature);
        this.btnHistory = root.findViewById(R.id.btnHistory);
        // Tagging the root lets the binding be found again from that view; invalidateAll then sets
        // flag 1 and requests a rebind, which executeBindings resets to 0.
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

    private long mDirtyFlags = 0xffffffffffffffffL;
}
