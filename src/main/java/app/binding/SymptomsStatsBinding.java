/*
 * Concrete binding for a symptoms statistics card, extending ProgressBaseBinding. The public
 * constructor asks mapBindings for a 26-slot array, with slots 1 to 25 filled by view id. The
 * private constructor casts those slots into the superclass views, keeps slot 0 as the root card,
 * tags the root and schedules a first rebind. dirtyFlags, used under this object's lock, tracks
 * whether a rebind is pending.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.gartavio.womancalendar.R;

public class SymptomsStatsBinding extends ProgressBaseBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdToIndex = new SparseIntArray();

    static {
        // Each id maps to its slot in the array returned by mapBindings, and slot 0 is left for
        // the root card. The first two ids come from the ru.evtatia.sdk.auth R class, not the
        // app's R.
        viewIdToIndex.put(ru.evtatia.sdk.auth.R.id.tvTitle, 1);
        viewIdToIndex.put(ru.evtatia.sdk.auth.R.id.tvSubtitle, 2);
        viewIdToIndex.put(R.id.vallaVioChart, 3);
        viewIdToIndex.put(R.id.tvProductivity, 4);
        viewIdToIndex.put(R.id.tvProductivityPercent, 5);
        viewIdToIndex.put(R.id.sivProductivity, 6);
        viewIdToIndex.put(R.id.prProductivity, 7);
        viewIdToIndex.put(R.id.sivFakeProductivity, 8);
        viewIdToIndex.put(R.id.tvBreakouts, 9);
        viewIdToIndex.put(R.id.tvBreakoutsPercent, 10);
        viewIdToIndex.put(R.id.sivBreakouts, 11);
        viewIdToIndex.put(R.id.prBreakouts, 12);
        viewIdToIndex.put(R.id.sivFakeBreakouts, 13);
        viewIdToIndex.put(R.id.tvLibido, 14);
        viewIdToIndex.put(R.id.tvLibidoPercent, 15);
        viewIdToIndex.put(R.id.sivLibido, 16);
        viewIdToIndex.put(R.id.prLibido, 17);
        viewIdToIndex.put(R.id.sivFakeLibido, 18);
        viewIdToIndex.put(R.id.tvAppetite, 19);
        viewIdToIndex.put(R.id.tvAppetitePercent, 20);
        viewIdToIndex.put(R.id.sivAppetite, 21);
        viewIdToIndex.put(R.id.prAppetite, 22);
        viewIdToIndex.put(R.id.sivFakeAppetite, 23);
        viewIdToIndex.put(R.id.tvDescription, 24);
        viewIdToIndex.put(R.id.btnUnlock, 25);
    }

    /**
     * Taken from slot 0, the only slot with no id entry. It is not among the views handed to
     * ProgressBaseBinding.
     */
    @NonNull
    private final MaterialCardView cardRoot;
    /**
     * Holds -1 during construction, 1 after invalidateAll and 0 after executeBindings; any nonzero
     * value means bindings are pending.
     */
    private long dirtyFlags;

    public SymptomsStatsBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 is the highest mapped slot (25, for btnUnlock) plus one, so adding an id needs both a
        // new map entry and a larger count.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 26, includedLayouts, viewIdToIndex));
    }

    private SymptomsStatsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are positional, so their order follows ProgressBaseBinding's constructor
        // rather than slot numbers: slot 25 (btnUnlock) goes first and slot 1 (tvTitle) last. Each
        // cast must match the view's type in the layout or construction throws ClassCastException;
        // for example, slot 3 (vallaVioChart) is cast to ConstraintLayout.
        super(bindingComponent, root, 0, (MaterialButton) bindings[25], (LinearProgressIndicator) bindings[22], (LinearProgressIndicator) bindings[12], (LinearProgressIndicator) bindings[17], (LinearProgressIndicator) bindings[7], (ShapeableImageView) bindings[21], (ShapeableImageView) bindings[11], (ShapeableImageView) bindings[23], (ShapeableImageView) bindings[13], (ShapeableImageView) bindings[18], (ShapeableImageView) bindings[8], (ShapeableImageView) bindings[16], (ShapeableImageView) bindings[6], (ConstraintLayout) bindings[3], (MaterialTextView) bindings[19], (MaterialTextView) bindings[20], (MaterialTextView) bindings[9], (MaterialTextView) bindings[10], (TextView) bindings[24], (MaterialTextView) bindings[14], (MaterialTextView) bindings[15], (MaterialTextView) bindings[4], (MaterialTextView) bindings[5], (MaterialTextView) bindings[2], (MaterialTextView) bindings[1]);
        this.dirtyFlags = -1L;
        cardRoot = (MaterialCardView) bindings[0];
        // Clears the tag that mapBindings used to find slot 0, before setRootTag stores this
        // binding on the root view.
        cardRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // No binding variables exist, so running the bindings only clears the pending flag and
        // sets nothing on any view.
        synchronized (this) { this.dirtyFlags = 0L; }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) { this.dirtyFlags = 0x1L; }
        // requestRebind runs outside the lock and schedules executeBindings rather than running it
        // at once.
        requestRebind();
    }
}
