package app.binding;

public abstract class AbstractStatsBinding extends androidx.databinding.ViewDataBinding {

    /**
     * A Barrier only shapes the layout of the views it references. It shows no content, and
     * changing the views it references moves the views constrained to it.
     */
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.Barrier barrier;
    @androidx.annotation.NonNull
    public final com.google.android.material.textview.MaterialTextView titleText;
    /**
     * The four cards share one type and differ only in position. firstCard through fourthCard are
     * fixed by the argument order the subclass uses.
     */
    @androidx.annotation.NonNull
    public final com.google.android.material.card.MaterialCardView firstCard;
    @androidx.annotation.NonNull
    public final com.google.android.material.card.MaterialCardView secondCard;
    @androidx.annotation.NonNull
    public final com.google.android.material.card.MaterialCardView thirdCard;
    @androidx.annotation.NonNull
    public final com.google.android.material.card.MaterialCardView fourthCard;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.Guideline startGuideline;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.Guideline endGuideline;
    @androidx.annotation.NonNull
    public final android.widget.ProgressBar progressBar;
    /**
     * valueOne through valueSeven are all MaterialTextViews. Which statistic each one shows is
     * decided only by the position at which the subclass passes it.
     */
    @androidx.annotation.NonNull
    public final com.google.android.material.textview.MaterialTextView valueOne;
    @androidx.annotation.NonNull
    public final com.google.android.material.textview.MaterialTextView valueTwo;
    @androidx.annotation.NonNull
    public final com.google.android.material.textview.MaterialTextView valueThree;
    @androidx.annotation.NonNull
    public final com.google.android.material.textview.MaterialTextView valueFour;
    @androidx.annotation.NonNull
    public final com.google.android.material.textview.MaterialTextView valueFive;
    @androidx.annotation.NonNull
    public final com.google.android.material.textview.MaterialTextView valueSix;
    @androidx.annotation.NonNull
    public final com.google.android.material.textview.MaterialTextView valueSeven;

    /**
     * With four cards, two guidelines and eight text views sharing types, a misordered call
     * compiles cleanly. The error would only show up as values appearing in the wrong place.
     */
    protected AbstractStatsBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , androidx.constraintlayout.widget.Barrier barrier
        , com.google.android.material.textview.MaterialTextView titleText
        , com.google.android.material.card.MaterialCardView firstCard
        , com.google.android.material.card.MaterialCardView secondCard
        , com.google.android.material.card.MaterialCardView thirdCard
        , com.google.android.material.card.MaterialCardView fourthCard
        , androidx.constraintlayout.widget.Guideline startGuideline
        , androidx.constraintlayout.widget.Guideline endGuideline
        , android.widget.ProgressBar progressBar
        , com.google.android.material.textview.MaterialTextView valueOne
        , com.google.android.material.textview.MaterialTextView valueTwo
        , com.google.android.material.textview.MaterialTextView valueThree
        , com.google.android.material.textview.MaterialTextView valueFour
        , com.google.android.material.textview.MaterialTextView valueFive
        , com.google.android.material.textview.MaterialTextView valueSix
        , com.google.android.material.textview.MaterialTextView valueSeven
    ) {
        // ViewDataBinding receives the root view and local field count before the sixteen
        // assignments, as Java requires.
        super(_bindingComponent, _root, _localFieldCount);
        this.barrier = barrier;
        this.titleText = titleText;
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.thirdCard = thirdCard;
        this.fourthCard = fourthCard;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.progressBar = progressBar;
        this.valueOne = valueOne;
        this.valueTwo = valueTwo;
        this.valueThree = valueThree;
        this.valueFour = valueFour;
        this.valueFive = valueFive;
        this.valueSix = valueSix;
        this.valueSeven = valueSeven;
    }

}
