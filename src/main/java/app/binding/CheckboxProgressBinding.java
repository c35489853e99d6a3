/*
 * Gives typed access to a layout with a title, body text, two linked text views, a checkbox, a
 * progress bar, a spacer and a confirm button. The protected constructor takes the views from a
 * subclass and keeps them in final fields.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.Space;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;
import com.gartavio.womancalendar.extras.MaterialLinkedTextView;

public abstract class CheckboxProgressBinding extends ViewDataBinding {
    public final MaterialButton confirmButton;
    public final MaterialCheckBox checkBox;
    public final ConstraintLayout rootLayout;
    public final MaterialLinkedTextView firstLinkText;
    public final MaterialLinkedTextView secondLinkText;
    public final MaterialTextView bodyText;
    public final MaterialTextView titleText;
    public final ProgressBar progressBar;
    public final Space spacer;

    /**
     * Parameter order differs from field order: progressBar and spacer come right after
     * rootLayout, and the two MaterialLinkedTextView arguments sit on either side of bodyText.
     * That makes firstLinkText the seventh view argument and secondLinkText the ninth.
     */
    protected CheckboxProgressBinding(Object localFieldCount, View obj, int i, MaterialButton confirmButton, MaterialCheckBox checkBox, ConstraintLayout rootLayout, ProgressBar progressBar, Space spacer, MaterialTextView titleText, MaterialLinkedTextView firstLinkText, MaterialTextView bodyText, MaterialLinkedTextView secondLinkText) {
        super(localFieldCount, obj, i);
        this.confirmButton = confirmButton;
        this.checkBox = checkBox;
        this.rootLayout = rootLayout;
        this.progressBar = progressBar;
        this.spacer = spacer;
        this.titleText = titleText;
        this.firstLinkText = firstLinkText;
        this.bodyText = bodyText;
        this.secondLinkText = secondLinkText;
    }
}
