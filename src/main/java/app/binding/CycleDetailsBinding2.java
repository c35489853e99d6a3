/*
 * Exposes the views of a layout with three cards as final fields, filled once by a protected
 * constructor that a subclass calls with views it has already looked up. Each card's card view,
 * assessment view and container arrive as parallel groups of three arguments. The fields are
 * declared in a different order from the parameters, so the constructor, not the field list,
 * decides which argument lands in which field.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.gartavio.womancalendar.cycle.extras.CycleAssessmentView;
import com.gartavio.womancalendar.extras.MaterialLinkedTextView;

/**
 * View references for a three-card details layout. Each card has its own card view, assessment
 * view and container.
 */
public abstract class CycleDetailsBinding2 extends ViewDataBinding {
    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;
    public final MaterialTextView noteText;
    public final MaterialCardView firstCard;
    public final MaterialTextView labelText;
    /**
     * firstAssessment, secondAssessment and thirdAssessment come first in the parameter list,
     * ahead of the buttons, even though they are declared here among the cards.
     */
    public final CycleAssessmentView firstAssessment;
    public final MaterialCardView secondCard;
    public final MaterialTextView extraText;
    public final MaterialLinkedTextView linkText;
    public final CycleAssessmentView secondAssessment;
    public final MaterialCardView thirdCard;
    public final MaterialTextView valueText;
    public final CycleAssessmentView thirdAssessment;
    public final Group detailsGroup;
    /**
     * closeButton is an ImageButton, a different type from the two MaterialButton fields, so it
     * cannot be swapped with them without a compile error.
     */
    public final ImageButton closeButton;
    public final MaterialTextView footerText;
    public final MaterialTextView titleText;
    public final LinearLayout firstContainer;
    public final LinearLayout secondContainer;
    public final LinearLayout thirdContainer;
    public final MaterialTextView subtitleText;
    /**
     * countText is a plain TextView, not a MaterialTextView. It sits between the second and third
     * generic text views in the parameter list.
     */
    public final TextView countText;

    /**
     * Arguments are positional and mix types. Swapping two MaterialTextView arguments compiles but
     * binds the wrong view, so subclasses must keep this exact order.
     */
    protected CycleDetailsBinding2(Object localFieldCount, View obj, int i, CycleAssessmentView firstAssessment, CycleAssessmentView secondAssessment, CycleAssessmentView thirdAssessment, MaterialButton primaryButton, MaterialButton secondaryButton, MaterialCardView firstCard, MaterialCardView secondCard, MaterialCardView thirdCard, Group detailsGroup, ImageButton closeButton, LinearLayout firstContainer, LinearLayout secondContainer, LinearLayout thirdContainer, MaterialTextView materialTextView, MaterialTextView materialTextView2, TextView countText, MaterialTextView materialTextView3, MaterialLinkedTextView materialLinkedTextView, MaterialTextView materialTextView4, MaterialTextView materialTextView5, MaterialTextView materialTextView6, MaterialTextView materialTextView7) {
        // Despite the names, localFieldCount carries the binding component, obj the root view and
        // i the local field count. All three go to ViewDataBinding in that order.
        super(localFieldCount, obj, i);
        this.firstAssessment = firstAssessment;
        this.secondAssessment = secondAssessment;
        this.thirdAssessment = thirdAssessment;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.thirdCard = thirdCard;
        this.detailsGroup = detailsGroup;
        this.closeButton = closeButton;
        this.firstContainer = firstContainer;
        this.secondContainer = secondContainer;
        this.thirdContainer = thirdContainer;
        // Generically named text views map by position: materialTextView is title, 2 is subtitle,
        // 3 is label, 4 is value, 5 is extra, 6 is footer and 7 is note.
        this.titleText = materialTextView;
        this.subtitleText = materialTextView2;
        // countText and linkText keep their own parameter names because their types differ from
        // the generic MaterialTextView arguments around them.
        this.countText = countText;
        this.labelText = materialTextView3;
        this.linkText = materialLinkedTextView;
        this.valueText = materialTextView4;
        this.extraText = materialTextView5;
        this.footerText = materialTextView6;
        this.noteText = materialTextView7;
    }
}
