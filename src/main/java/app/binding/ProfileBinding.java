/*
 * Binds a profile screen with a collapsing app bar, avatar images, statistics rows, a PDF report
 * card, three custom card views and an empty-data view. The data binding library finds thirty-two
 * views by id and the coordinator root by its tag. The thirty-two views go to the
 * AbstractCycleDetailsBinding base, and the root is kept here. executeBindings sets nothing on the
 * views, so dirtyFlags only tracks whether a pass is pending.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.gartavio.womancalendar.R;
import com.gartavio.womancalendar.extras.empty.EmptyDataView;
import com.gartavio.womancalendar.torroNix.cards.history.ui.LansaNexCardView;
import com.gartavio.womancalendar.torroNix.cards.summary.ui.SelneRoCardView;
import com.gartavio.womancalendar.statistics.cycleLengths.ui.CycleLengthCardView;

public class ProfileBinding extends AbstractCycleDetailsBinding {
    // views
    private final CoordinatorLayout coordinatorRoot;
    // runtime
    private long dirtyFlags = -1;

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIdMap;

    static {
        // Ids take slots 1 to 32 in order. progressBar alone resolves through a second R class, so
        // the layout's progress bar must use that id.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.appBarLayout, 1);
        viewIdMap.put(R.id.collapsingToolbar, 2);
        viewIdMap.put(R.id.topAppBar, 3);
        viewIdMap.put(R.id.scrollableContent, 4);
        viewIdMap.put(R.id.ivLaurelLeft, 5);
        viewIdMap.put(R.id.ivAvatar, 6);
        viewIdMap.put(R.id.ivLaurelRight, 7);
        viewIdMap.put(R.id.tvNickname, 8);
        viewIdMap.put(R.id.tvPremiumStatus, 9);
        viewIdMap.put(R.id.btnEditProfile, 10);
        viewIdMap.put(R.id.slotICompose, 11);
        viewIdMap.put(R.id.tvStatistics, 12);
        viewIdMap.put(R.id.tvStatisticsDesc, 13);
        viewIdMap.put(R.id.llAvgCycleLength, 14);
        viewIdMap.put(R.id.tvAvgCycleLength, 15);
        viewIdMap.put(R.id.guidelineCenterHorizontal, 16);
        viewIdMap.put(R.id.llAvgPeriodDuration, 17);
        viewIdMap.put(R.id.tvAvgPeriodLength, 18);
        viewIdMap.put(R.id.barrierAvgPeriodDuration, 19);
        viewIdMap.put(R.id.barrierStatistics, 20);
        viewIdMap.put(R.id.cvPDF, 21);
        viewIdMap.put(R.id.ivPdfReport, 22);
        viewIdMap.put(R.id.tvPdfReportTitle, 23);
        viewIdMap.put(R.id.guidelineCenterCard, 24);
        viewIdMap.put(R.id.btnDownloadPdf, 25);
        viewIdMap.put(ru.evtatia.sdk.auth.R.id.progressBar, 26);
        viewIdMap.put(R.id.tvCycleTrends, 27);
        viewIdMap.put(R.id.lansaNexCard, 28);
        viewIdMap.put(R.id.cycleLengthsCard, 29);
        viewIdMap.put(R.id.selneRoCard, 30);
        viewIdMap.put(R.id.cvEmptyData, 31);
        viewIdMap.put(R.id.emptyData, 32);
    }

    public ProfileBinding(DataBindingComponent bindingComponent, View root) {
        // 33 slots: the 32 id slots plus slot 0 for the tag-mapped root. A smaller count would
        // leave no room for emptyData at 32.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 33, includedLayouts, viewIdMap));
    }

    private ProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order is the base constructor's, not slot order. For instance, slot 25,
        // btnDownloadPdf, is the fourth argument and is cast to ImageButton, and the three
        // ShapeableImageViews arrive as 6, 5, 7. A view whose class does not match its cast makes
        // construction throw ClassCastException.
        super(bindingComponent, root, 0
                , (AppBarLayout) bindings[1]
                , (Barrier) bindings[19]
                , (Barrier) bindings[20]
                , (ImageButton) bindings[25]
                , (MaterialButton) bindings[10]
                , (CollapsingToolbarLayout) bindings[2]
                , (MaterialCardView) bindings[31]
                , (MaterialCardView) bindings[21]
                , (LansaNexCardView) bindings[28]
                , (CycleLengthCardView) bindings[29]
                , (SelneRoCardView) bindings[30]
                , (EmptyDataView) bindings[32]
                , (Guideline) bindings[24]
                , (Guideline) bindings[16]
                , (ShapeableImageView) bindings[6]
                , (ShapeableImageView) bindings[5]
                , (ShapeableImageView) bindings[7]
                , (ImageView) bindings[22]
                , (ConstraintLayout) bindings[14]
                , (ConstraintLayout) bindings[17]
                , (ProgressBar) bindings[26]
                , (NestedScrollView) bindings[4]
                , (ComposeView) bindings[11]
                , (MaterialToolbar) bindings[3]
                , (MaterialTextView) bindings[15]
                , (MaterialTextView) bindings[18]
                , (MaterialTextView) bindings[27]
                , (MaterialTextView) bindings[8]
                , (MaterialTextView) bindings[23]
                , (MaterialTextView) bindings[9]
                , (MaterialTextView) bindings[12]
                , (MaterialTextView) bindings[13]
        );
        this.coordinatorRoot = (CoordinatorLayout) bindings[0];
        // Clears the mapping tag from the root only, since every other view was found by id.
        this.coordinatorRoot.setTag(null);
        setRootTag(root);
        // Changes dirtyFlags from -1 to 1 and asks the library to schedule a binding pass.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Clearing without reading is enough because no view depends on any flag bit;
        // hasPendingBindings then returns false.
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
