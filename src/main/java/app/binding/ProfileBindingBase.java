/*
 * Holds twenty-two views of a profile layout as public final fields, so callers reach them
 * directly without lookups. The single constructor first forwards the component, root and
 * observed-field count to ViewDataBinding, then stores each view argument in its same-named field.
 * The class binds nothing itself. A subclass maps the layout, casts the views and supplies them in
 * the parameter order declared here.
 */
package app.binding;

import android.view.View;

public abstract class ProfileBindingBase extends androidx.databinding.ViewDataBinding {

    /**
     * Fields are final, so each reference is fixed for the life of the binding, and replacing a
     * view needs a new binding.
     */
    public final com.google.android.material.button.MaterialButton primaryButton;
    public final com.google.android.material.button.MaterialButton secondaryButton;
    public final androidx.constraintlayout.widget.ConstraintLayout topContainer;
    public final androidx.constraintlayout.widget.ConstraintLayout bottomContainer;
    public final com.google.android.material.card.MaterialCardView cardFirst;
    public final com.google.android.material.card.MaterialCardView cardSecond;
    public final com.google.android.material.card.MaterialCardView cardThird;
    public final com.google.android.material.card.MaterialCardView cardFourth;
    /**
     * avatar, photo, photoSecond and photoThird share the ShapeableImageView type, so if two of
     * them are passed in swapped order, nothing in the types catches it.
     */
    public final com.google.android.material.imageview.ShapeableImageView avatar;
    /**
     * The seven plain ImageView icons likewise match by type only, so argument order alone decides
     * which field gets which view.
     */
    public final android.widget.ImageView iconFirst;
    public final android.widget.ImageView iconSecond;
    public final android.widget.ImageView iconThird;
    public final com.google.android.material.imageview.ShapeableImageView photo;
    public final com.google.android.material.imageview.ShapeableImageView photoSecond;
    public final android.widget.ImageView iconFourth;
    public final android.widget.ImageView iconFifth;
    public final android.widget.ImageView iconSixth;
    public final android.widget.ImageView iconSeventh;
    public final com.google.android.material.imageview.ShapeableImageView photoThird;
    public final android.widget.Space spacer;
    public final com.google.android.material.textview.MaterialTextView titleText;
    public final com.google.android.material.textview.MaterialTextView subtitleText;

    /**
     * Arguments are stored without null checks: a null passed for a view stays null in its field
     * and fails only when it is used.
     */
    protected ProfileBindingBase(Object bindingComponent, View root, int localFieldCount
        , com.google.android.material.button.MaterialButton primaryButton
        , com.google.android.material.button.MaterialButton secondaryButton
        , androidx.constraintlayout.widget.ConstraintLayout topContainer
        , androidx.constraintlayout.widget.ConstraintLayout bottomContainer
        , com.google.android.material.card.MaterialCardView cardFirst
        , com.google.android.material.card.MaterialCardView cardSecond
        , com.google.android.material.card.MaterialCardView cardThird
        , com.google.android.material.card.MaterialCardView cardFourth
        , com.google.android.material.imageview.ShapeableImageView avatar
        , android.widget.ImageView iconFirst
        , android.widget.ImageView iconSecond
        , android.widget.ImageView iconThird
        , com.google.android.material.imageview.ShapeableImageView photo
        , com.google.android.material.imageview.ShapeableImageView photoSecond
        , android.widget.ImageView iconFourth
        , android.widget.ImageView iconFifth
        , android.widget.ImageView iconSixth
        , android.widget.ImageView iconSeventh
        , com.google.android.material.imageview.ShapeableImageView photoThird
        , android.widget.Space spacer
        , com.google.android.material.textview.MaterialTextView titleText
        , com.google.android.material.textview.MaterialTextView subtitleText
    ) {
        // localFieldCount sizes ViewDataBinding's table of observed data fields, and it must be
        // passed up before any field is assigned.
        super(bindingComponent, root, localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.topContainer = topContainer;
        this.bottomContainer = bottomContainer;
        this.cardFirst = cardFirst;
        this.cardSecond = cardSecond;
        this.cardThird = cardThird;
        this.cardFourth = cardFourth;
        this.avatar = avatar;
        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
        this.iconThird = iconThird;
        this.photo = photo;
        this.photoSecond = photoSecond;
        this.iconFourth = iconFourth;
        this.iconFifth = iconFifth;
        this.iconSixth = iconSixth;
        this.iconSeventh = iconSeventh;
        this.photoThird = photoThird;
        this.spacer = spacer;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

}
