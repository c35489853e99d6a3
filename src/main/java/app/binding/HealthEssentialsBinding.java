/*
 * Binds a layout of cards, text views, a barrier, two guidelines, a progress bar and a download
 * button. Sixteen views go to the AbstractStatsBinding base, and the NestedScrollView root is kept
 * here. Every view except the root is found by id through the data binding library.
 * executeBindings only clears dirtyFlags, so hasPendingBindings reports true from construction
 * until the first binding pass and false after it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.gartavio.womancalendar.R;

public class HealthEssentialsBinding extends AbstractStatsBinding {
    // views
    private final NestedScrollView scrollContainer;
    // runtime
    private long dirtyFlags = -1;

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIdMap;

    static {
        // Ids take slots 1 to 16; slot 0, the scroll root, is filled from its binding tag, and
        // mapBindings is given 17 slots to match.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.tvHealthEssentials, 1);
        viewIdMap.put(R.id.cvLandador, 2);
        viewIdMap.put(R.id.cvZalvoTia, 3);
        viewIdMap.put(R.id.tvMeasuredAtBasal, 4);
        viewIdMap.put(R.id.tvZalvoTiaValue, 5);
        viewIdMap.put(R.id.cvWeight, 6);
        viewIdMap.put(R.id.tvMeasuredAt, 7);
        viewIdMap.put(R.id.tvWeightValue, 8);
        viewIdMap.put(R.id.barrierToolsBottom, 9);
        viewIdMap.put(R.id.guidelineCenterHorizontal, 10);
        viewIdMap.put(R.id.tvPdfReportSection, 11);
        viewIdMap.put(R.id.cvPDF, 12);
        viewIdMap.put(R.id.tvPdfReportTitle, 13);
        viewIdMap.put(R.id.guidelinePdfCenter, 14);
        viewIdMap.put(R.id.btnDownloadPdf, 15);
        viewIdMap.put(ru.evtatia.sdk.auth.R.id.progressBar, 16);
    }

    public HealthEssentialsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, includedLayouts, viewIdMap));
    }

    private HealthEssentialsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // btnDownloadPdf, at slot 15, is cast to MaterialTextView, so the view with that id must
        // be a MaterialTextView or a subclass of it, or construction throws ClassCastException.
        super(bindingComponent, root, 0
                , (Barrier) bindings[9]
                , (MaterialTextView) bindings[15]
                , (MaterialCardView) bindings[3]
                , (MaterialCardView) bindings[2]
                , (MaterialCardView) bindings[12]
                , (MaterialCardView) bindings[6]
                , (Guideline) bindings[10]
                , (Guideline) bindings[14]
                , (ProgressBar) bindings[16]
                , (MaterialTextView) bindings[5]
                , (MaterialTextView) bindings[1]
                , (MaterialTextView) bindings[7]
                , (MaterialTextView) bindings[4]
                , (MaterialTextView) bindings[11]
                , (MaterialTextView) bindings[13]
                , (MaterialTextView) bindings[8]
        );
        // Only the root was mapped by tag, so it is the only view whose tag is cleared.
        this.scrollContainer = (NestedScrollView) bindings[0];
        this.scrollContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // No view depends on the flags; clearing them is what makes hasPendingBindings return
        // false after a pass.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
