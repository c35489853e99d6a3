/*
 * Binds a promo-code layout onto the fields of its base class. mapBindings fills a twelve-slot
 * array; the constructor casts the slots into the base constructor, clears tags on four views and
 * schedules the first pass. dirtyFlags, guarded by the instance lock, marks whether a pass is
 * pending; executeBindings takes and clears it and, when bit 0 is set, applies padding insets to
 * the root and margin insets to the close button and message view. It keeps no root field of its
 * own and uses the inherited rootLayout.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.gartavio.womancalendar.R;
import com.gartavio.womancalendar.settings.promoCode.ui.MessageTopView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.util.InsetsUtils;

public class PromoCodeBinding2 extends PromoCodeBinding {

    private static final ViewDataBinding.IncludedLayouts bindingComponent;

    private static final SparseIntArray viewIds;
    private long dirtyFlags;

    public PromoCodeBinding2(
            final DataBindingComponent component,
            final View view
    ) {
        // viewIds assigns only slots 4 to 11, so mapBindings fills slots 0 to 3 from the binding
        // tags the layout puts on those views.
        this(component, view, mapBindings(component, view, 12, bindingComponent, viewIds));
    }

    private PromoCodeBinding2(
            final DataBindingComponent component,
            final View view,
            final Object[] bindings
    ) {
        super(component, view, 0,
                (MaterialButton) bindings[10],
                (ConstraintLayout) bindings[2],
                (ImageButton) bindings[3],
                (AppCompatImageView) bindings[4],
                (LinearLayout) bindings[7],
                (CircularProgressIndicator) bindings[11],
                (ConstraintLayout) bindings[0],
                (MessageTopView) bindings[1],
                (MaterialTextView) bindings[5],
                (MaterialTextView) bindings[6],
                (MaterialTextView) bindings[8],
                (MaterialTextView) bindings[9]
        );
        this.dirtyFlags = -1L;

        // These are the four tag-bound views. Their tags are cleared once mapping is done, and
        // setRootTag then records this binding on the root view.
        this.rootLayout.setTag(null);
        this.closeButton.setTag(null);
        this.headerLayout.setTag(null);
        this.messageView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        if ((dirtyFlags & 1L) != 0) {
            InsetsUtils.applyPaddingInsets(rootLayout, false, false, false, true);
            // The two header views get margins rather than padding, each with only the second flag
            // set.
            InsetsUtils.applyInsetsAsMargin(closeButton, false, true, false, false);
            InsetsUtils.applyInsetsAsMargin(messageView, false, true, false, false);
        }
    }

    static {
        bindingComponent = null;

        viewIds = new SparseIntArray();
        viewIds.put(R.id.ivSale, 4);
        viewIds.put(ru.evtatia.sdk.auth.R.id.tvTitle, 5);
        viewIds.put(R.id.tvLimited, 6);
        viewIds.put(R.id.productContainer, 7);
        viewIds.put(R.id.tvRestoreDesc, 8);
        viewIds.put(R.id.tvCancelAnytime, 9);
        viewIds.put(R.id.btnBuy, 10);
        viewIds.put(ru.evtatia.sdk.auth.R.id.progressBar, 11);
    }
}
