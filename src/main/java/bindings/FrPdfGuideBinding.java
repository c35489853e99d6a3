/*
 * Gives the ten id'd views of fr_pdf_guide to the screen as final fields. The public constructor
 * lets mapBindings walk the layout once into an 11-slot array keyed by sViewsWithIds. The private
 * constructor copies slots 1..10 by cast, records the binding on the root and marks it dirty. The
 * layout has no expressions, so executeBindings only clears mDirtyFlags, which invalidateAll and
 * hasPendingBindings also use under this object's lock.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gartavio.womancalendar.R;
import com.gartavio.womancalendar.paywall.guide.pdf.ui.PdfFileView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binds fr_pdf_guide. Slot 0 is the root, matched by its layout tag; slots 1..10 are found by id.
 */
public class FrPdfGuideBinding extends ViewDataBinding {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each value is the slot that the private constructor reads for that view, so a slot and
        // its cast must change together.
        sViewsWithIds.put(R.id.llDownloadPdf, 1);
        sViewsWithIds.put(R.id.btnDownload, 2);
        sViewsWithIds.put(R.id.ibClose, 3);
        sViewsWithIds.put(R.id.ivGuidePdfIcon, 4);
        sViewsWithIds.put(R.id.ivProgressIcon, 5);
        sViewsWithIds.put(R.id.tvHeader, 6);
        sViewsWithIds.put(R.id.tvPdfGuideTitle, 7);
        sViewsWithIds.put(R.id.ivFile, 8);
        sViewsWithIds.put(R.id.pdfGuideGroup, 9);
        sViewsWithIds.put(R.id.llProgress, 10);
    }

    /**
     * The fields are final and carry no annotation; each holds whatever mapBindings put in its
     * slot.
     */
    public final LinearLayout llDownloadPdf;
    public final MaterialButton btnDownload;
    public final ImageButton ibClose;
    public final ImageView ivGuidePdfIcon;
    public final ImageView ivProgressIcon;
    public final MaterialTextView tvHeader;
    public final MaterialTextView tvPdfGuideTitle;
    /**
     * ivFile holds a PdfFileView, so the view at slot 8 in the layout must be of that type or the
     * cast fails.
     */
    public final PdfFileView ivFile;
    public final FrameLayout pdfGuideGroup;
    public final LinearLayout llProgress;

    public FrPdfGuideBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is one more than the highest slot (10).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private FrPdfGuideBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Slot 0, the root, is not kept as a field; only slots 1..10 are read.
        this.llDownloadPdf = (LinearLayout) bindings[1];
        this.btnDownload = (MaterialButton) bindings[2];
        this.ibClose = (ImageButton) bindings[3];
        this.ivGuidePdfIcon = (ImageView) bindings[4];
        this.ivProgressIcon = (ImageView) bindings[5];
        this.tvHeader = (MaterialTextView) bindings[6];
        this.tvPdfGuideTitle = (MaterialTextView) bindings[7];
        this.ivFile = (PdfFileView) bindings[8];
        this.pdfGuideGroup = (FrameLayout) bindings[9];
        this.llProgress = (LinearLayout) bindings[10];
        // Stores this binding on the root so the library can return it for this view later.
        setRootTag(root);
        // Sets the flags to 1 and schedules a binding pass, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock as the writers, so it sees their latest value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to bind, so clearing the flags ends the pending state that
            // hasPendingBindings reports.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
