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
 * Views of fr_story_cycle_phase_item with an id, as public final fields. The root is slot 0; the others are found
 * by id. There is nothing to bind, so executeBindings only clears the flags.
 */
public class FrStoryCyclePhaseItemBinding extends ViewDataBinding {

    @NonNull
    public final com.gartavio.womancalendar.story.chart.CyclePhaseChart chart;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView title;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView subtitle;
    @NonNull
    public final android.view.View phaseView;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvPhaseTitle;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvPhaseDescription;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.chart, 1);
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.subtitle, 4);
        sViewsWithIds.put(R.id.phaseView, 5);
        sViewsWithIds.put(R.id.tvPhaseTitle, 6);
        sViewsWithIds.put(R.id.tvPhaseDescription, 7);
    }

    private long mDirtyFlags = -1L;

    @SuppressLint("RestrictedApi")
    public FrStoryCyclePhaseItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    @SuppressLint("RestrictedApi")
    private FrStoryCyclePhaseItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.chart = (com.gartavio.womancalendar.story.chart.CyclePhaseChart) bindings[1];
        this.container = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.title = (com.google.android.material.textview.MaterialTextView) bindings[3];
        this.subtitle = (com.google.android.material.textview.MaterialTextView) bindings[4];
        this.phaseView = (android.view.View) bindings[5];
        this.tvPhaseTitle = (com.google.android.material.textview.MaterialTextView) bindings[6];
        this.tvPhaseDescription = (com.google.android.material.textview.MaterialTextView) bindings[7];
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
