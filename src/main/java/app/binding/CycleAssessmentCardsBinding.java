/*
 * Keeps references to the views of a two-card assessment layout. These are a left and a right set
 * of a MaterialCardView, a CycleAssessmentView, an icon and a LinearLayout container, plus a close
 * button, a count TextView and four MaterialTextView lines. A subclass supplies the views to the
 * protected constructor, which stores them in final fields.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.gartavio.womancalendar.cycle.extras.CycleAssessmentView;

public abstract class CycleAssessmentCardsBinding extends ViewDataBinding {
    public final MaterialCardView leftCard;
    public final CycleAssessmentView leftAssessment;
    public final MaterialCardView rightCard;
    public final CycleAssessmentView rightAssessment;
    public final ImageButton closeButton;
    public final MaterialTextView descriptionText;
    public final MaterialTextView footerText;
    public final MaterialTextView titleText;
    public final LinearLayout leftContainer;
    public final LinearLayout rightContainer;
    public final MaterialTextView subtitleText;
    public final TextView countText;
    public final ImageView leftIcon;
    public final ImageView rightIcon;

    /**
     * Arguments are grouped by type rather than by side: both assessment views come first, then
     * both cards, the close button, both icons and both containers, and finally the texts. The
     * ImageButton parameter is stored as closeButton, and countText is the only plain TextView
     * among the texts, so it sits between descriptionText and footerText.
     */
    protected CycleAssessmentCardsBinding(Object localFieldCount, View obj, int i, CycleAssessmentView leftAssessment, CycleAssessmentView rightAssessment, MaterialCardView leftCard, MaterialCardView rightCard, ImageButton imageButton, ImageView leftIcon, ImageView rightIcon, LinearLayout leftContainer, LinearLayout rightContainer, MaterialTextView titleText, MaterialTextView subtitleText, MaterialTextView descriptionText, TextView countText, MaterialTextView footerText) {
        super(localFieldCount, obj, i);
        this.leftAssessment = leftAssessment;
        this.rightAssessment = rightAssessment;
        this.leftCard = leftCard;
        this.rightCard = rightCard;
        this.closeButton = imageButton;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.descriptionText = descriptionText;
        this.countText = countText;
        this.footerText = footerText;
    }
}
