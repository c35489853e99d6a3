/*
 * Holds references to the views of an onboarding layout with a next button, an image, a card
 * LinearLayout, four ConstraintLayouts and eight text views. A subclass hands the views to the
 * protected constructor, which assigns each to a final field and does nothing else.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class OnboardingBinding extends ViewDataBinding {
    public final MaterialButton nextButton;
    public final ConstraintLayout firstLayout;
    public final MaterialTextView footerText;
    public final MaterialTextView firstText;
    public final MaterialTextView fifthText;
    public final MaterialTextView fourthText;
    public final ImageView imageView;
    public final ConstraintLayout secondLayout;
    public final MaterialTextView secondText;
    public final MaterialTextView subtitleText;
    public final ConstraintLayout thirdLayout;
    public final MaterialTextView thirdText;
    public final ConstraintLayout fourthLayout;
    public final LinearLayout cardLayout;
    public final MaterialTextView titleText;

    /**
     * Generic parameter names are resolved by position. materialButton is nextButton, and the
     * first text argument is footerText, ahead of titleText and subtitleText. materialTextView2
     * through materialTextView6 then fill firstText through fifthText in order. Passing text views
     * in another order would put them in the wrong fields with no type error, since all of them
     * are MaterialTextView.
     */
    protected OnboardingBinding(Object localFieldCount, View obj, int i, MaterialButton materialButton, ConstraintLayout firstLayout, ConstraintLayout secondLayout, ConstraintLayout thirdLayout, ConstraintLayout fourthLayout, ImageView imageView, LinearLayout cardLayout, MaterialTextView materialTextView, MaterialTextView titleText, MaterialTextView subtitleText, MaterialTextView materialTextView2, MaterialTextView materialTextView3, MaterialTextView materialTextView4, MaterialTextView materialTextView5, MaterialTextView materialTextView6) {
        super(localFieldCount, obj, i);
        this.nextButton = materialButton;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.fourthLayout = fourthLayout;
        this.imageView = imageView;
        this.cardLayout = cardLayout;
        this.footerText = materialTextView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.firstText = materialTextView2;
        this.secondText = materialTextView3;
        this.thirdText = materialTextView4;
        this.fourthText = materialTextView5;
        this.fifthText = materialTextView6;
    }
}
