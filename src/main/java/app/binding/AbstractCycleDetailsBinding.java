package app.binding;

public abstract class AbstractCycleDetailsBinding extends androidx.databinding.ViewDataBinding {

    @androidx.annotation.NonNull
    public final com.google.android.material.appbar.AppBarLayout appBar;
    /**
     * The two Barrier fields are constraint helpers rather than visible content. They are exposed
     * so code can adjust which views they track, and they show nothing on their own.
     */
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.Barrier startBarrier;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.Barrier endBarrier;
    @androidx.annotation.NonNull
    public final android.widget.ImageButton backButton;
    @androidx.annotation.NonNull
    public final com.google.android.material.button.MaterialButton actionButton;
    @androidx.annotation.NonNull
    public final com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbar;
    @androidx.annotation.NonNull
    public final com.google.android.material.card.MaterialCardView firstCard;
    @androidx.annotation.NonNull
    public final com.google.android.material.card.MaterialCardView secondCard;
    /**
     * historyCard, lengthCard and summaryCard use custom view types. Replacing one of those types
     * changes both its field and the matching constructor parameter.
     */
    @androidx.annotation.NonNull
    public final com.gartavio.womancalendar.torroNix.cards.history.ui.LansaNexCardView historyCard;
    @androidx.annotation.NonNull
    public final com.gartavio.womancalendar.statistics.cycleLengths.ui.CycleLengthCardView lengthCard;
    @androidx.annotation.NonNull
    public final com.gartavio.womancalendar.torroNix.cards.summary.ui.SelneRoCardView summaryCard;
    @androidx.annotation.NonNull
    public final com.gartavio.womancalendar.extras.empty.EmptyDataView emptyView;
    /**
     * Guidelines position other views inside a ConstraintLayout. Changing their offset at runtime
     * moves every view constrained to them.
     */
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.Guideline startGuideline;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.Guideline endGuideline;
    /**
     * Nullable, unlike coverImage and thumbImage. Always null-check this field before loading an
     * image into it.
     */
    @androidx.annotation.Nullable
    public final com.google.android.material.imageview.ShapeableImageView avatarImage;
    @androidx.annotation.NonNull
    public final com.google.android.material.imageview.ShapeableImageView coverImage;
    @androidx.annotation.NonNull
    public final com.google.android.material.imageview.ShapeableImageView thumbImage;
    @androidx.annotation.NonNull
    public final android.widget.ImageView imageView;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    /**
     * Nullable, while contentLayout is NonNull. Do not assume a footer container exists.
     */
    @androidx.annotation.Nullable
    public final androidx.constraintlayout.widget.ConstraintLayout footerLayout;
    @androidx.annotation.NonNull
    public final android.widget.ProgressBar progressBar;
    @androidx.annotation.NonNull
    public final androidx.core.widget.NestedScrollView scrollView;
    /**
     * A ComposeView hosts Compose content inside this classic view hierarchy. Its content is set
     * elsewhere, through the field, after the binding is built.
     */
    @androidx.annotation.NonNull
    public final androidx.compose.ui.platform.ComposeView composeView;
    @androidx.annotation.NonNull
    public final com.google.android.material.appbar.MaterialToolbar toolbar;
    @androidx.annotation.NonNull
    public final com.google.android.material.textview.MaterialTextView titleText;
    /**
     * One of the two Nullable text views. titleText, valueText, captionText, noteText, extraText
     * and footerText are all NonNull.
     */
    @androidx.annotation.Nullable
    public final com.google.android.material.textview.MaterialTextView subtitleText;
    @androidx.annotation.NonNull
    public final com.google.android.material.textview.MaterialTextView valueText;
    @androidx.annotation.NonNull
    public final com.google.android.material.textview.MaterialTextView captionText;
    /**
     * Nullable like subtitleText, so guard every access.
     */
    @androidx.annotation.Nullable
    public final com.google.android.material.textview.MaterialTextView hintText;
    @androidx.annotation.NonNull
    public final com.google.android.material.textview.MaterialTextView noteText;
    @androidx.annotation.NonNull
    public final com.google.android.material.textview.MaterialTextView extraText;
    @androidx.annotation.NonNull
    public final com.google.android.material.textview.MaterialTextView footerText;

    /**
     * The 32 view parameters follow the field order exactly. Several neighbouring parameters share
     * a type: two Barriers, two cards, two Guidelines, three ShapeableImageViews and eight
     * MaterialTextViews. A subclass that misorders them would still compile but bind the wrong
     * views.
     */
    protected AbstractCycleDetailsBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appBar
        , androidx.constraintlayout.widget.Barrier startBarrier
        , androidx.constraintlayout.widget.Barrier endBarrier
        , android.widget.ImageButton backButton
        , com.google.android.material.button.MaterialButton actionButton
        , com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbar
        , com.google.android.material.card.MaterialCardView firstCard
        , com.google.android.material.card.MaterialCardView secondCard
        , com.gartavio.womancalendar.torroNix.cards.history.ui.LansaNexCardView historyCard
        , com.gartavio.womancalendar.statistics.cycleLengths.ui.CycleLengthCardView lengthCard
        , com.gartavio.womancalendar.torroNix.cards.summary.ui.SelneRoCardView summaryCard
        , com.gartavio.womancalendar.extras.empty.EmptyDataView emptyView
        , androidx.constraintlayout.widget.Guideline startGuideline
        , androidx.constraintlayout.widget.Guideline endGuideline
        , com.google.android.material.imageview.ShapeableImageView avatarImage
        , com.google.android.material.imageview.ShapeableImageView coverImage
        , com.google.android.material.imageview.ShapeableImageView thumbImage
        , android.widget.ImageView imageView
        , androidx.constraintlayout.widget.ConstraintLayout contentLayout
        , androidx.constraintlayout.widget.ConstraintLayout footerLayout
        , android.widget.ProgressBar progressBar
        , androidx.core.widget.NestedScrollView scrollView
        , androidx.compose.ui.platform.ComposeView composeView
        , com.google.android.material.appbar.MaterialToolbar toolbar
        , com.google.android.material.textview.MaterialTextView titleText
        , com.google.android.material.textview.MaterialTextView subtitleText
        , com.google.android.material.textview.MaterialTextView valueText
        , com.google.android.material.textview.MaterialTextView captionText
        , com.google.android.material.textview.MaterialTextView hintText
        , com.google.android.material.textview.MaterialTextView noteText
        , com.google.android.material.textview.MaterialTextView extraText
        , com.google.android.material.textview.MaterialTextView footerText
    ) {
        // The super call has to come first. It lets ViewDataBinding keep the root view and the
        // number of local observable fields before any view field is set.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.startBarrier = startBarrier;
        this.endBarrier = endBarrier;
        this.backButton = backButton;
        this.actionButton = actionButton;
        this.collapsingToolbar = collapsingToolbar;
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.historyCard = historyCard;
        this.lengthCard = lengthCard;
        this.summaryCard = summaryCard;
        this.emptyView = emptyView;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.avatarImage = avatarImage;
        this.coverImage = coverImage;
        this.thumbImage = thumbImage;
        this.imageView = imageView;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.progressBar = progressBar;
        this.scrollView = scrollView;
        this.composeView = composeView;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.captionText = captionText;
        this.hintText = hintText;
        this.noteText = noteText;
        this.extraText = extraText;
        this.footerText = footerText;
    }

}
