/*
 * Base binding that holds five views of a PIN entry layout as public final fields: a back button,
 * an animated image, the PIN input view, a spacer and a title. They are set once by the
 * constructor, which passes the component, root and local field count to ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatTextView;

import com.gartavio.womancalendar.onboarding.common.OnBoardingAnimatedImageView;
import com.gartavio.womancalendar.pin.extras.PinInputView;

import androidx.databinding.ViewDataBinding;

public abstract class PinInputBinding extends ViewDataBinding {

    public final ImageButton backButton;

    public final OnBoardingAnimatedImageView animatedImage;

    public final PinInputView pinInput;

    public final Space spacer;

    public final AppCompatTextView titleText;

    /**
     * Arguments are stored as given, with no null check.
     */
    protected PinInputBinding(
            final Object bindingComponent,
            final View root,
            final int localFieldCount,
            final ImageButton backButton,
            final OnBoardingAnimatedImageView animatedImage,
            final PinInputView pinInput,
            final Space spacer,
            final AppCompatTextView titleText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.animatedImage = animatedImage;
        this.pinInput = pinInput;
        this.spacer = spacer;
        this.titleText = titleText;
    }
}
