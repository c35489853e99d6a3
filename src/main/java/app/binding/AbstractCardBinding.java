package app.binding;

public abstract class AbstractCardBinding extends androidx.databinding.ViewDataBinding {

    @androidx.annotation.NonNull
    public final com.google.android.material.button.MaterialButton actionButton;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @androidx.annotation.NonNull
    public final com.google.android.material.card.MaterialCardView card;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.Guideline guideline;
    @androidx.annotation.NonNull
    public final android.widget.ImageView imageView;
    @androidx.annotation.NonNull
    public final com.google.android.material.textview.MaterialTextView titleText;
    /**
     * Unlike titleText, valueText and captionText, this field is Nullable and may hold null. Check
     * it before setting text on it.
     */
    @androidx.annotation.Nullable
    public final com.google.android.material.textview.MaterialTextView subtitleText;
    @androidx.annotation.NonNull
    public final com.google.android.material.textview.MaterialTextView valueText;
    @androidx.annotation.NonNull
    public final com.google.android.material.textview.MaterialTextView captionText;
    /**
     * Nullable like subtitleText, so guard any use with a null check. The other text fields of
     * this card need no such guard.
     */
    @androidx.annotation.Nullable
    public final com.google.android.material.textview.MaterialTextView hintText;

    /**
     * The parameter order matches the field order. A subclass that swaps two same-typed arguments,
     * such as titleText and valueText, would compile but wire the wrong views.
     */
    protected AbstractCardBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , com.google.android.material.button.MaterialButton actionButton
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , com.google.android.material.card.MaterialCardView card
        , androidx.constraintlayout.widget.Guideline guideline
        , android.widget.ImageView imageView
        , com.google.android.material.textview.MaterialTextView titleText
        , com.google.android.material.textview.MaterialTextView subtitleText
        , com.google.android.material.textview.MaterialTextView valueText
        , com.google.android.material.textview.MaterialTextView captionText
        , com.google.android.material.textview.MaterialTextView hintText
    ) {
        // The superclass must be set up before any view field is assigned, because Java demands
        // the super call first.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.rootLayout = rootLayout;
        this.card = card;
        this.guideline = guideline;
        this.imageView = imageView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.captionText = captionText;
        this.hintText = hintText;
    }

}
