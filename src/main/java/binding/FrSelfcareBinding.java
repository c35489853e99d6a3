/*
 * Binds the self-care screen layout. Thirteen views, from a Compose host to a pager with its tab
 * strip, are each located by id into slots 1 to 13 of the array that mapBindings returns. The
 * private constructor copies those slots into public final fields; the root takes slot 0 and is
 * not kept. invalidateAll then marks one dirty bit and requests a rebind, and executeBindings has
 * nothing to write and just clears that bit, which is what hasPendingBindings reports.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.gartavio.womancalendar.R;
import com.gartavio.womancalendar.story.list.ui.StoryListView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binds fr_selfcare. Slot 0 is the root, matched by its layout tag; slots 1..13 are found by id.
 */
public class FrSelfcareBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each slot number here must equal the index the constructor reads for that view; changing
        // one without the other casts the wrong view.
        sViewsWithIds.put(R.id.composeView, 1);
        sViewsWithIds.put(R.id.storyList, 2);
        sViewsWithIds.put(R.id.card3, 3);
        sViewsWithIds.put(R.id.card4, 4);
        sViewsWithIds.put(R.id.card1, 5);
        sViewsWithIds.put(R.id.cvGuide, 6);
        sViewsWithIds.put(R.id.tvEbooks, 7);
        sViewsWithIds.put(R.id.text3, 8);
        sViewsWithIds.put(R.id.note, 9);
        sViewsWithIds.put(R.id.text4, 10);
        sViewsWithIds.put(R.id.description, 11);
        sViewsWithIds.put(R.id.viewPager, 12);
        sViewsWithIds.put(R.id.tabLayout, 13);
    }

    /**
     * Each field is assigned exactly once, from the slot registered for the id of the same name.
     */
    public final ComposeView composeView;
    public final StoryListView storyList;
    public final MaterialCardView card3;
    public final MaterialCardView card4;
    public final MaterialCardView card1;
    public final MaterialCardView cvGuide;
    public final MaterialTextView tvEbooks;
    public final MaterialTextView text3;
    public final MaterialTextView note;
    public final MaterialTextView text4;
    public final MaterialTextView description;
    public final ViewPager2 viewPager;
    /**
     * Declared last and filled from slot 13, the highest index; the array size of 14 below depends
     * on it.
     */
    public final TabLayout tabLayout;

    public FrSelfcareBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is one more than the highest slot (13).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private FrSelfcareBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed local fields: nothing in this layout is watched for changes.
        super(bindingComponent, root, 0);
        // Casts follow the declared field types. The four card fields share MaterialCardView and
        // the five text fields share MaterialTextView, so swapping two slots within a group still
        // compiles but binds the wrong view.
        this.composeView = (ComposeView) bindings[1];
        this.storyList = (StoryListView) bindings[2];
        this.card3 = (MaterialCardView) bindings[3];
        this.card4 = (MaterialCardView) bindings[4];
        this.card1 = (MaterialCardView) bindings[5];
        this.cvGuide = (MaterialCardView) bindings[6];
        this.tvEbooks = (MaterialTextView) bindings[7];
        this.text3 = (MaterialTextView) bindings[8];
        this.note = (MaterialTextView) bindings[9];
        this.text4 = (MaterialTextView) bindings[10];
        this.description = (MaterialTextView) bindings[11];
        this.viewPager = (ViewPager2) bindings[12];
        this.tabLayout = (TabLayout) bindings[13];
        setRootTag(root);
        // Comes last, so the dirty flag is set only once every field is in place.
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
            // The lock guards the flag against a concurrent invalidateAll; the early return inside
            // it releases the lock on exit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
