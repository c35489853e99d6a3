/*
 * Binds the self-care instruments layout. Eleven views are looked up by id into slots 1 to 11: a
 * story list, four instrument buttons, a plain View, four texts and a progress bar. The
 * constructor copies each slot into the public final field of the same name, and slot 0 is the
 * root, which is not stored. executeBindings applies nothing and clears the dirty flag set by
 * invalidateAll, so hasPendingBindings is true only between the two.
 */
package binding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gartavio.womancalendar.R;

/**
 * Views of fr_selfcare_instruments with an id, as public final fields. The root is slot 0; the others are found
 * by id. There is nothing to bind, so executeBindings only clears the flags.
 */
public class FrSelfcareInstrumentsBinding extends ViewDataBinding {

    /**
     * Filled from slot 1; the fields are declared in slot order, 1 to 11.
     */
    @NonNull
    public final com.gartavio.womancalendar.story.list.ui.StoryListView lvInstrumentStories;
    @NonNull
    public final com.google.android.material.button.MaterialButton btnSelfcareInstrumentPdf;
    @NonNull
    public final com.google.android.material.button.MaterialButton btnSelfcareInstrumentLandador;
    @NonNull
    public final com.google.android.material.button.MaterialButton btnSelfcareInstrumentWeight;
    @NonNull
    public final com.google.android.material.button.MaterialButton btnSelfcareInstrumentBasal;
    /**
     * Typed as plain View, so a caller must cast it to use any subclass methods.
     */
    @NonNull
    public final android.view.View srlInstruments;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvWeightDate;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvWeightValue;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvZalvoTiaDate;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvZalvoTiaValue;
    /**
     * Slot 11 is the highest index, which sets the array size of 12 passed to mapBindings.
     */
    @NonNull
    public final android.widget.ProgressBar progressBar;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each id's slot equals the index the private constructor casts into the field of the same
        // name.
        sViewsWithIds.put(R.id.lvInstrumentStories, 1);
        sViewsWithIds.put(R.id.btnSelfcareInstrumentPdf, 2);
        sViewsWithIds.put(R.id.btnSelfcareInstrumentLandador, 3);
        sViewsWithIds.put(R.id.btnSelfcareInstrumentWeight, 4);
        sViewsWithIds.put(R.id.btnSelfcareInstrumentBasal, 5);
        // srlInstruments keeps slot 6 even though its field is a plain View; the table records
        // only where each view goes, not its type.
        sViewsWithIds.put(R.id.srlInstruments, 6);
        sViewsWithIds.put(R.id.tvWeightDate, 7);
        sViewsWithIds.put(R.id.tvWeightValue, 8);
        sViewsWithIds.put(R.id.tvZalvoTiaDate, 9);
        sViewsWithIds.put(R.id.tvZalvoTiaValue, 10);
        sViewsWithIds.put(R.id.progressBar, 11);
    }

    /**
     * -1 has every bit set; the constructor's invalidateAll replaces it with 1 before the
     * constructor returns.
     */
    private long mDirtyFlags = -1L;

    @SuppressLint("RestrictedApi")
    public FrSelfcareInstrumentsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 array slots: 0 for the root plus one for each of the 11 ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    @SuppressLint("RestrictedApi")
    private FrSelfcareInstrumentsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed local fields: the layout has no variables to watch.
        super(bindingComponent, root, 0);
        this.lvInstrumentStories = (com.gartavio.womancalendar.story.list.ui.StoryListView) bindings[1];
        this.btnSelfcareInstrumentPdf = (com.google.android.material.button.MaterialButton) bindings[2];
        this.btnSelfcareInstrumentLandador = (com.google.android.material.button.MaterialButton) bindings[3];
        this.btnSelfcareInstrumentWeight = (com.google.android.material.button.MaterialButton) bindings[4];
        this.btnSelfcareInstrumentBasal = (com.google.android.material.button.MaterialButton) bindings[5];
        // A plain View cast, so any view type found under this id is accepted.
        this.srlInstruments = (android.view.View) bindings[6];
        this.tvWeightDate = (com.google.android.material.textview.MaterialTextView) bindings[7];
        this.tvWeightValue = (com.google.android.material.textview.MaterialTextView) bindings[8];
        this.tvZalvoTiaDate = (com.google.android.material.textview.MaterialTextView) bindings[9];
        this.tvZalvoTiaValue = (com.google.android.material.textview.MaterialTextView) bindings[10];
        this.progressBar = (android.widget.ProgressBar) bindings[11];
        setRootTag(root);
        // Sets the flag to 1 and asks for a rebind, which executeBindings completes by clearing
        // the flag.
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
