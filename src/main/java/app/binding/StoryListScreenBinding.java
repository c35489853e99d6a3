/*
 * Holds final references to the 33 views of one data-binding layout built around a constraint
 * layout inside a NestedScrollView. The views include an app bar and toolbar, four cards with four
 * images, a story list, a Compose host, constraint helpers and many text views. The abstract class
 * only stores what a subclass passes through the protected constructor, after ViewDataBinding is
 * initialised with the component, root view and local field count.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.gartavio.womancalendar.story.list.ui.StoryListView;

public abstract class StoryListScreenBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final AppBarLayout appBar;

    /**
     * A Barrier draws nothing; it positions sibling views against the outermost edge of the views
     * it references.
     */
    @NonNull
    public final Barrier barrier;

    @NonNull
    public final MaterialTextView title;

    /**
     * Separate from the _root argument given to ViewDataBinding; nothing here requires the two to
     * be the same view.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final MaterialCardView card1;

    @NonNull
    public final MaterialCardView card2;

    @NonNull
    public final MaterialCardView card3;

    @NonNull
    public final MaterialCardView card4;

    /**
     * Guidelines are invisible constraint anchors. guideline1 to guideline5 share a type and are
     * told apart only by constructor position.
     */
    @NonNull
    public final Guideline guideline1;

    @NonNull
    public final Guideline guideline2;

    @NonNull
    public final Guideline guideline3;

    @NonNull
    public final Guideline guideline4;

    @NonNull
    public final Guideline guideline5;

    @NonNull
    public final ImageView image1;

    @NonNull
    public final ImageView image2;

    @NonNull
    public final ImageView image3;

    @NonNull
    public final ImageView image4;

    @NonNull
    public final NestedScrollView scrollView;

    /**
     * A ComposeView hosts Jetpack Compose content inside this view hierarchy; nothing in this
     * class sets that content.
     */
    @NonNull
    public final ComposeView composeView;

    @NonNull
    public final StoryListView storyList;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final MaterialTextView subtitle;

    @NonNull
    public final MaterialTextView description;

    /**
     * Typed as AppCompatTextView, the parent type of MaterialTextView, unlike the other text
     * fields, so a subclass may pass any AppCompatTextView here.
     */
    @NonNull
    public final AppCompatTextView label;

    @NonNull
    public final MaterialTextView text1;

    @NonNull
    public final MaterialTextView text2;

    @NonNull
    public final MaterialTextView text3;

    @NonNull
    public final MaterialTextView text4;

    @NonNull
    public final MaterialTextView text5;

    @NonNull
    public final MaterialTextView text6;

    @NonNull
    public final MaterialTextView hint;

    @NonNull
    public final MaterialTextView caption;

    @NonNull
    public final MaterialTextView note;

    /**
     * All 33 parameters bind by position. Same-type runs such as card1 to card4, guideline1 to
     * guideline5, image1 to image4 and text1 to text6 mean a misplaced argument compiles, so the
     * field order, this signature and every caller must change together.
     */
    protected StoryListScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppBarLayout appBar, Barrier barrier, MaterialTextView title, ConstraintLayout root,
        MaterialCardView card1, MaterialCardView card2, MaterialCardView card3,
        MaterialCardView card4, Guideline guideline1, Guideline guideline2, Guideline guideline3,
        Guideline guideline4, Guideline guideline5, ImageView image1, ImageView image2,
        ImageView image3, ImageView image4, NestedScrollView scrollView, ComposeView composeView,
        StoryListView storyList, MaterialToolbar toolbar, MaterialTextView subtitle,
        MaterialTextView description, AppCompatTextView label, MaterialTextView text1,
        MaterialTextView text2, MaterialTextView text3, MaterialTextView text4,
        MaterialTextView text5, MaterialTextView text6, MaterialTextView hint,
        MaterialTextView caption, MaterialTextView note) {
        // Base initialisation comes first, so the final fields below are still null while
        // ViewDataBinding's constructor runs.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.barrier = barrier;
        this.title = title;
        this.root = root;
        this.card1 = card1;
        this.card2 = card2;
        this.card3 = card3;
        this.card4 = card4;
        this.guideline1 = guideline1;
        this.guideline2 = guideline2;
        this.guideline3 = guideline3;
        this.guideline4 = guideline4;
        this.guideline5 = guideline5;
        this.image1 = image1;
        this.image2 = image2;
        this.image3 = image3;
        this.image4 = image4;
        this.scrollView = scrollView;
        this.composeView = composeView;
        this.storyList = storyList;
        this.toolbar = toolbar;
        this.subtitle = subtitle;
        this.description = description;
        this.label = label;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
        this.text5 = text5;
        this.text6 = text6;
        this.hint = hint;
        this.caption = caption;
        this.note = note;
    }

}
