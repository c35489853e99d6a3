/*
 * Gives the title, Compose host and action button of fr_story_productivity_calendar as final
 * fields. The public constructor has mapBindings fill a four-slot array from sViewsWithIds. The
 * private constructor copies slots 1..3 by cast, records the binding on the root and marks it
 * dirty. With no expressions, a binding pass only clears mDirtyFlags.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.compose.ui.platform.ComposeView;

import com.gartavio.womancalendar.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binds fr_story_productivity_calendar. Slot 0 is the root, matched by its layout tag; slots 1..3 are found by id.
 */
public class FrStoryProductivityCalendarBinding extends ViewDataBinding {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These slot numbers must match the indices and casts in the private constructor.
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.composeView, 2);
        sViewsWithIds.put(R.id.actionButton, 3);
    }

    public final MaterialTextView tvTitle;
    /**
     * A ComposeView hosts Compose UI inside this view hierarchy; the binding only exposes it and
     * sets no content.
     */
    public final ComposeView composeView;
    public final MaterialButton actionButton;

    public FrStoryProductivityCalendarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is one more than the highest slot (3).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FrStoryProductivityCalendarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.tvTitle = (MaterialTextView) bindings[1];
        this.composeView = (ComposeView) bindings[2];
        this.actionButton = (MaterialButton) bindings[3];
        // Stores this binding on the root for later lookup from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 alone marks the binding stale, and requestRebind below runs outside the
                // lock.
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
            // The flags are the only state, so clearing them is the whole binding pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
