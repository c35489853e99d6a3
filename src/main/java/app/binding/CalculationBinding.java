package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.gartavio.womancalendar.R;

import app.util.InsetsUtils;

/**
 * Binds the calculation layout. Its only bound work applies insets to the button and the root, and
 * it does this again whenever invalidateAll() has run since the last executeBindings().
 */
public class CalculationBinding extends LottieButtonBinding{

    private long dirtyFlags;
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;
    private final ConstraintLayout rootLayout;

    static
    {
        includedLayouts = null;
        final SparseIntArray idMap = new SparseIntArray();
        viewsWithIds = idMap;
        // Keys are view ids and values are slots in the four-slot array from mapBindings. Slots 0
        // and 1 are absent, so those views are filled from their binding tags, which the
        // constructor clears.
        idMap.put(R.id.animCalculation, 2);
        idMap.put(ru.evtatia.sdk.auth.R.id.tvTitle, 3);
    }

    @Override
    protected void executeBindings() {
        long l;
        synchronized (this)
        {
            // Copy and reset under the lock, then change views outside it. An invalidateAll() that lands
            // meanwhile sets bit 1 again, so the next executeBindings() reapplies the insets.
            l = dirtyFlags;
            dirtyFlags = 0L;
        }
        if((l & 1L) != 0L)
        {
            InsetsUtils.applyInsetsAsMargin(button, false, false, false, true);
            InsetsUtils.applyPaddingInsets(rootLayout, false, true, false, false);
        }
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this)
        {
            if(dirtyFlags ==0L) return false;
            else return true;
        }
    }


    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    private CalculationBinding(DataBindingComponent bindingComponent, View view, Object boundViews[]) {
        super(bindingComponent, view, 0, (LottieAnimationView)boundViews[2], (MaterialButton)boundViews[1], (AppCompatTextView)boundViews[3]);
        // All bits are set at first; invalidateAll() below narrows this to 1.
        dirtyFlags = -1L;
        button.setTag(null);
        rootLayout = (ConstraintLayout)boundViews[0];
        rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public CalculationBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, includedLayouts, viewsWithIds));
    }
}
