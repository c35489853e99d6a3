/*
 * Holds direct references to the views of one screen for the AndroidX data binding library: one
 * button, three ConstraintLayout containers, three guidelines, an image, a space and ten text
 * views. A subclass finds the views and hands them to the constructor. The constructor forwards
 * the first three arguments to ViewDataBinding and stores the rest in public final fields that
 * callers read directly.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class BaseScreenBinding extends ViewDataBinding {
    public final MaterialButton actionButton;

    public final ConstraintLayout topContainer;

    public final ConstraintLayout middleContainer;

    public final ConstraintLayout bottomContainer;

    public final Guideline startGuideline;

    public final Guideline centerGuideline;

    public final Guideline endGuideline;

    public final ImageView headerImage;

    public final Space spacerView;

    public final MaterialTextView titleText;

    public final MaterialTextView subtitleText;

    public final MaterialTextView valueText;

    public final MaterialTextView dateText;

    public final MaterialTextView descriptionText;

    /**
     * The only text field typed as AppCompatTextView rather than MaterialTextView; since
     * MaterialTextView extends AppCompatTextView, either kind of view can be passed here.
     */
    public final AppCompatTextView labelText;

    public final MaterialTextView infoText;

    public final MaterialTextView noteText;

    public final MaterialTextView footerText;

    public final MaterialTextView hintText;

    /**
     * Callable only from a subclass, which must pass the views in this parameter order. Parameters
     * of the same type, such as the three containers, the three guidelines or the nine
     * MaterialTextViews, are told apart only by position, so swapped arguments still compile but
     * wire the wrong view to a field.
     */
    protected BaseScreenBinding(Object component, View root,
                                int bindingFieldCount, MaterialButton actionButton, ConstraintLayout topContainer,
                                ConstraintLayout middleContainer, ConstraintLayout bottomContainer,
                                Guideline startGuideline, Guideline centerGuideline, Guideline endGuideline, ImageView headerImage,
                                Space spacerView, MaterialTextView titleText, MaterialTextView subtitleText, MaterialTextView valueText,
                                MaterialTextView dateText, MaterialTextView descriptionText, AppCompatTextView labelText, MaterialTextView infoText,
                                MaterialTextView noteText, MaterialTextView footerText, MaterialTextView hintText) {
        // ViewDataBinding receives the component, the root view and the count of observable fields
        // it tracks. None of the arguments is checked, so a null view simply leaves its field
        // null.
        super(component, root, bindingFieldCount);
        this.actionButton = actionButton;
        this.topContainer = topContainer;
        this.middleContainer = middleContainer;
        this.bottomContainer = bottomContainer;
        this.startGuideline = startGuideline;
        this.centerGuideline = centerGuideline;
        this.endGuideline = endGuideline;
        this.headerImage = headerImage;
        this.spacerView = spacerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.dateText = dateText;
        this.descriptionText = descriptionText;
        this.labelText = labelText;
        this.infoText = infoText;
        this.noteText = noteText;
        this.footerText = footerText;
        this.hintText = hintText;
    }
}
