package app.binding;

public abstract class AbstractProfileBinding extends androidx.databinding.ViewDataBinding {

    @androidx.annotation.NonNull
    public final com.google.android.material.button.MaterialButton actionButton;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout footerLayout;
    @androidx.annotation.NonNull
    public final android.widget.ImageView imageView;
    /**
     * Here avatarImage is NonNull, whereas the cycle details binding marks its avatarImage
     * Nullable. Code shared between the two cannot assume the same nullability.
     */
    @androidx.annotation.NonNull
    public final com.google.android.material.imageview.ShapeableImageView avatarImage;
    @androidx.annotation.NonNull
    public final com.google.android.material.imageview.ShapeableImageView coverImage;
    /**
     * Nullable, so check for null before adding children or changing visibility.
     */
    @androidx.annotation.Nullable
    public final android.widget.LinearLayout container;
    @androidx.annotation.NonNull
    public final android.widget.Space spacer;
    @androidx.annotation.NonNull
    public final com.google.android.material.textview.MaterialTextView titleText;
    @androidx.annotation.Nullable
    public final com.google.android.material.textview.MaterialTextView subtitleText;
    @androidx.annotation.NonNull
    public final com.google.android.material.textview.MaterialTextView valueText;
    /**
     * captionText is Nullable here, while AbstractCardBinding and AbstractCycleDayBinding mark
     * their captionText NonNull.
     */
    @androidx.annotation.Nullable
    public final com.google.android.material.textview.MaterialTextView captionText;
    @androidx.annotation.Nullable
    public final com.google.android.material.textview.MaterialTextView hintText;

    /**
     * The five trailing MaterialTextView parameters are bound by position alone. Keep the order
     * title, subtitle, value, caption, hint when calling this constructor.
     */
    protected AbstractProfileBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , com.google.android.material.button.MaterialButton actionButton
        , androidx.constraintlayout.widget.ConstraintLayout contentLayout
        , androidx.constraintlayout.widget.ConstraintLayout footerLayout
        , android.widget.ImageView imageView
        , com.google.android.material.imageview.ShapeableImageView avatarImage
        , com.google.android.material.imageview.ShapeableImageView coverImage
        , android.widget.LinearLayout container
        , android.widget.Space spacer
        , com.google.android.material.textview.MaterialTextView titleText
        , com.google.android.material.textview.MaterialTextView subtitleText
        , com.google.android.material.textview.MaterialTextView valueText
        , com.google.android.material.textview.MaterialTextView captionText
        , com.google.android.material.textview.MaterialTextView hintText
    ) {
        // The super call must come first so ViewDataBinding holds the root before any field is
        // assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.imageView = imageView;
        this.avatarImage = avatarImage;
        this.coverImage = coverImage;
        this.container = container;
        this.spacer = spacer;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.captionText = captionText;
        this.hintText = hintText;
    }

}
