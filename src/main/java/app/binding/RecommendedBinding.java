/*
 * Binds a recommendation card with a title, subtitle, image and start button. The layout has no
 * expressions, so the binding only carries typed view references and one dirty flag. The public
 * constructor maps seven slots and the private one casts them into the base binding's fields.
 * invalidateAll sets the flag and requests a pass, which executeBindings answers by clearing the
 * flag under this object's lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.gartavio.womancalendar.R;

public class RecommendedBinding extends SimpleCardBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ids fill slots 1 to 6. Slot 0, the card root, is found by its binding tag and cleared in
        // the constructor. The title and subtitle ids come from a different package's R class.
        includes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvRecommended, 1);
        sViewsWithIds.put(R.id.guidelineImage, 2);
        sViewsWithIds.put(ru.evtatia.sdk.auth.R.id.tvTitle, 3);
        sViewsWithIds.put(ru.evtatia.sdk.auth.R.id.tvSubtitle, 4);
        sViewsWithIds.put(R.id.ivImage, 5);
        sViewsWithIds.put(R.id.btnStart, 6);
    }

    private long mDirtyFlags;

    public RecommendedBinding(DataBindingComponent bindingComponent, View root) {
        // 7 is one past the highest slot, 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, sViewsWithIds));
    }

    private RecommendedBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (MaterialButton) bindings[6]
                , (CardView) bindings[0]
                , (Guideline) bindings[2]
                , (ImageView) bindings[5]
                , (MaterialTextView) bindings[1]
                , (MaterialTextView) bindings[4]
                , (MaterialTextView) bindings[3]
        );
        // -1 is overwritten with 1 by the invalidateAll call below.
        this.mDirtyFlags = -1L;
        this.card.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }
}
