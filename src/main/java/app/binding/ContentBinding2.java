/*
 * Holds final references to the views of a content screen. These are a toolbar, header and content
 * layouts, two guidelines, four images, two circular progress indicators, a badge card with its
 * layout, an action button and seven text views. A subclass resolves the views and passes them to
 * the protected constructor, which only assigns them; nothing here reads or changes their state.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

public abstract class ContentBinding2  extends ViewDataBinding{
    public final MaterialButton actionButton;
    public final ConstraintLayout badgeLayout;
    public final ConstraintLayout contentLayout;
    public final ConstraintLayout headerLayout;
    public final MaterialCardView badgeCard;
    public final Guideline endGuideline;
    public final MaterialTextView firstText;
    public final MaterialTextView fifthText;
    public final ImageView fourthImage;
    public final MaterialTextView fourthText;
    public final CircularProgressIndicator firstProgress;
    public final ImageView firstImage;
    public final CircularProgressIndicator secondProgress;
    public final ImageView secondImage;
    public final Guideline startGuideline;
    public final MaterialTextView secondText;
    public final MaterialTextView subtitleText;
    public final ImageView thirdImage;
    public final MaterialTextView thirdText;
    public final MaterialToolbar toolbar;
    public final MaterialTextView titleText;

    /**
     * Several parameters carry generic names, so position alone sets the mapping. The first text
     * argument becomes titleText and view becomes actionButton, while the second text becomes
     * subtitleText. guideline and guideline2 become startGuideline and endGuideline, imageView and
     * imageView2 become firstImage and secondImage, and materialTextView3, placed after toolbar,
     * becomes firstText. A subclass that reorders arguments of the same type would swap those
     * views without any compile error.
     */
    protected ContentBinding2(Object localFieldCount, View obj, int i, MaterialTextView materialTextView, MaterialButton view, MaterialTextView materialTextView2, ConstraintLayout headerLayout, ConstraintLayout contentLayout, Guideline guideline, Guideline guideline2, ImageView imageView, ImageView imageView2, ImageView thirdImage, ImageView fourthImage, ConstraintLayout badgeLayout, MaterialCardView badgeCard, CircularProgressIndicator firstProgress, CircularProgressIndicator secondProgress, MaterialToolbar toolbar, MaterialTextView materialTextView3, MaterialTextView secondText, MaterialTextView thirdText, MaterialTextView fourthText, MaterialTextView fifthText) {
        super(localFieldCount, obj, i);
        this.titleText = materialTextView;
        this.actionButton = view;
        this.subtitleText = materialTextView2;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.startGuideline = guideline;
        this.endGuideline = guideline2;
        this.firstImage = imageView;
        this.secondImage = imageView2;
        this.thirdImage = thirdImage;
        this.fourthImage = fourthImage;
        this.badgeLayout = badgeLayout;
        this.badgeCard = badgeCard;
        this.firstProgress = firstProgress;
        this.secondProgress = secondProgress;
        this.toolbar = toolbar;
        this.firstText = materialTextView3;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
    }
}
