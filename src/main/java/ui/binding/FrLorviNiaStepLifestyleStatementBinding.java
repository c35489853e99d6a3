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
 * Views of fr_premium_onboarding_step_lifestyle_statement with an id, as public final fields. The root is slot 0; the others are found
 * by id. There is nothing to bind, so executeBindings only clears the flags.
 */
public class FrLorviNiaStepLifestyleStatementBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout llHeader;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvUserAnswer;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvLabel;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvTitle;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvSubtitle;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.llHeader, 1);
        sViewsWithIds.put(R.id.tvUserAnswer, 2);
        sViewsWithIds.put(R.id.tvLabel, 3);
        sViewsWithIds.put(R.id.tvTitle, 4);
        sViewsWithIds.put(R.id.tvSubtitle, 5);
    }

    private long mDirtyFlags = -1L;

    @SuppressLint("RestrictedApi")
    public FrLorviNiaStepLifestyleStatementBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    @SuppressLint("RestrictedApi")
    private FrLorviNiaStepLifestyleStatementBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.llHeader = (android.widget.LinearLayout) bindings[1];
        this.tvUserAnswer = (com.google.android.material.textview.MaterialTextView) bindings[2];
        this.tvLabel = (com.google.android.material.textview.MaterialTextView) bindings[3];
        this.tvTitle = (com.google.android.material.textview.MaterialTextView) bindings[4];
        this.tvSubtitle = (com.google.android.material.textview.MaterialTextView) bindings[5];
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
