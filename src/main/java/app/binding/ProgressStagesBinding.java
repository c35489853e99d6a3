/*
 * Binds a layout of a title, a LottieAnimationView inside a LinearLayout and four stage text
 * views, and pads its ConstraintLayout root by window insets. mapBindings fills eight slots, seven
 * by id and the root at 0. The root stays in this class's rootLayout field, and the other seven go
 * to the base constructor. invalidateAll sets bit 0x1 and requests a rebind, and executeBindings
 * applies the padding once for that bit.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textview.MaterialTextView;

import ru.evtatia.sdk.auth.R;
import app.util.InsetsUtils;

public class ProgressStagesBinding extends PredictionsContentBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewsWithIds;

    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * -1 marks everything dirty, so hasPendingBindings is true until the first executeBindings.
     */
    private long dirtyFlags = -1L;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tvTitle, 1);
        viewsWithIds.put(com.gartavio.womancalendar.R.id.llProgress, 2);
        viewsWithIds.put(com.gartavio.womancalendar.R.id.animProgressBar, 3);
        viewsWithIds.put(com.gartavio.womancalendar.R.id.tvPrevStage, 4);
        viewsWithIds.put(com.gartavio.womancalendar.R.id.tvCurrentStage, 5);
        viewsWithIds.put(com.gartavio.womancalendar.R.id.tvNextStage, 6);
        viewsWithIds.put(com.gartavio.womancalendar.R.id.tvNextOfNextStage, 7);
    }

    public ProgressStagesBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Eight slots: index 0 for the root and indices 1 to 7 from viewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }

    private ProgressStagesBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root_, @NonNull final Object[] bindings) {
        // Casts follow the base constructor, not slot order: the text views arrive as slots 5, 7,
        // 6, 4 and then 1, so a swapped index silently binds the wrong stage text.
        super(bindingComponent, root_, 0
                , (LottieAnimationView) bindings[3]
                , (LinearLayout) bindings[2]
                , (MaterialTextView) bindings[5]
                , (MaterialTextView) bindings[7]
                , (MaterialTextView) bindings[6]
                , (MaterialTextView) bindings[4]
                , (MaterialTextView) bindings[1]
        );
        // views
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root is the only view without an id, so its tag is the only one cleared.
        this.rootLayout.setTag(null);
        setRootTag(root_);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and reset happen under one lock, so a concurrent invalidateAll sets a bit
            // for the next pass instead of being cleared.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        if ((dirtyFlags & 0x1L) != 0) {

            // Padding with only the second and fourth flags true, the same flags
            // NotificationSettingsBinding uses.
            InsetsUtils.applyPaddingInsets(this.rootLayout, false, true, false, true);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
