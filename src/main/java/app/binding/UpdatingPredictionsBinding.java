/*
 * Binds an updating-predictions card on top of ProgressAnimationBaseBinding. A static table maps
 * four ids to slots 1 through 4, and mapBindings fills a five-slot array with the root
 * MaterialCardView at slot 0. The private constructor passes the animation, inner layout, progress
 * indicator and text to the base class, and keeps the card itself. executeBindings only clears the
 * dirty flags, so invalidateAll has no effect on views beyond scheduling that pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.gartavio.womancalendar.R;

public class UpdatingPredictionsBinding extends ProgressAnimationBaseBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    /**
     * The root card has no base-class field, so it is kept here after its tag is cleared.
     */
    private final MaterialCardView cardView;

    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clRoot, 1);
        sViewsWithIds.put(R.id.progressIndicator, 2);
        sViewsWithIds.put(R.id.animCheck, 3);
        sViewsWithIds.put(R.id.tvUpdatingPredictions, 4);
    }

    public UpdatingPredictionsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots: the root card plus the four mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private UpdatingPredictionsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: slot 3, the animation,
        // goes first.
        super(bindingComponent, root, 0
                , (LottieAnimationView) bindings[3]
                , (ConstraintLayout) bindings[1]
                , (CircularProgressIndicator) bindings[2]
                , (MaterialTextView) bindings[4]
        );
        this.cardView = (MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // The lock pairs with invalidateAll so the flag reset cannot interleave with a new
        // invalidation.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }

        requestRebind();
    }

}
