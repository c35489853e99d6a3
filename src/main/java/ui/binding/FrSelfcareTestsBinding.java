/*
 * Exposes the selfcare tests screen's story list, seven test cards, two card images and hint text
 * as fields, with no bound data. mapBindings fills a twelve-slot array from ids, and the private
 * constructor casts slots 1 to 11 into the fields in order; slot 0, the root, is not stored. A
 * single dirty flag then tracks whether the one scheduled rebind has run.
 */
package ui.binding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gartavio.womancalendar.R;

/**
 * Views of fr_selfcare_tests with an id, as public final fields. The root is slot 0; the others are found
 * by id. There is nothing to bind, so executeBindings only clears the flags.
 */
public class FrSelfcareTestsBinding extends ViewDataBinding {

    /**
     * This is a custom view class, and the layout must declare this exact class at storyList or
     * the constructor's cast fails.
     */
    @NonNull
    public final com.gartavio.womancalendar.story.list.ui.StoryListView storyList;
    /**
     * The seven test cards share one type, so their slot numbers, 2 to 8, are the only thing tying
     * each field to its card.
     */
    @NonNull
    public final com.google.android.material.card.MaterialCardView pcosTestCard;
    @NonNull
    public final com.google.android.material.card.MaterialCardView tirednessTestCard;
    @NonNull
    public final com.google.android.material.card.MaterialCardView dischargeTestCard;
    @NonNull
    public final com.google.android.material.card.MaterialCardView headacheTestCard;
    @NonNull
    public final com.google.android.material.card.MaterialCardView endometriosisTestCard;
    @NonNull
    public final com.google.android.material.card.MaterialCardView pregnancyRiskTestCard;
    @NonNull
    public final com.google.android.material.card.MaterialCardView menopauseTestCard;
    /**
     * ivPcosCard and ivTirednessCard are looked up by their own ids, slots 9 and 10, independently
     * of the cards in slots 2 and 3.
     */
    @NonNull
    public final android.widget.ImageView ivPcosCard;
    @NonNull
    public final android.widget.ImageView ivTirednessCard;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView assistantHint;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot numbers must match the indexes read in the private constructor; adding a view means
        // a new slot here, a new field and a larger array size.
        sViewsWithIds.put(R.id.storyList, 1);
        sViewsWithIds.put(R.id.pcosTestCard, 2);
        sViewsWithIds.put(R.id.tirednessTestCard, 3);
        sViewsWithIds.put(R.id.dischargeTestCard, 4);
        sViewsWithIds.put(R.id.headacheTestCard, 5);
        sViewsWithIds.put(R.id.endometriosisTestCard, 6);
        sViewsWithIds.put(R.id.pregnancyRiskTestCard, 7);
        sViewsWithIds.put(R.id.menopauseTestCard, 8);
        sViewsWithIds.put(R.id.ivPcosCard, 9);
        sViewsWithIds.put(R.id.ivTirednessCard, 10);
        sViewsWithIds.put(R.id.assistantHint, 11);
    }

    private long mDirtyFlags = -1L;

    @SuppressLint("RestrictedApi")
    public FrSelfcareTestsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the highest slot, 11, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    @SuppressLint("RestrictedApi")
    private FrSelfcareTestsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, so the binding observes nothing and registers no listeners.
        super(bindingComponent, root, 0);
        this.storyList = (com.gartavio.womancalendar.story.list.ui.StoryListView) bindings[1];
        this.pcosTestCard = (com.google.android.material.card.MaterialCardView) bindings[2];
        this.tirednessTestCard = (com.google.android.material.card.MaterialCardView) bindings[3];
        this.dischargeTestCard = (com.google.android.material.card.MaterialCardView) bindings[4];
        this.headacheTestCard = (com.google.android.material.card.MaterialCardView) bindings[5];
        this.endometriosisTestCard = (com.google.android.material.card.MaterialCardView) bindings[6];
        this.pregnancyRiskTestCard = (com.google.android.material.card.MaterialCardView) bindings[7];
        this.menopauseTestCard = (com.google.android.material.card.MaterialCardView) bindings[8];
        this.ivPcosCard = (android.widget.ImageView) bindings[9];
        this.ivTirednessCard = (android.widget.ImageView) bindings[10];
        this.assistantHint = (com.google.android.material.textview.MaterialTextView) bindings[11];
        setRootTag(root);
        // Sets the flag to 1 and schedules the rebind, which only clears it.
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
            // Returns true from construction until that first executeBindings runs.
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
