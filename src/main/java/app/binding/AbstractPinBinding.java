package app.binding;

import com.gartavio.womancalendar.pin.extras.PinInputView;

public abstract class AbstractPinBinding extends androidx.databinding.ViewDataBinding {

    @androidx.annotation.NonNull
    public final android.widget.ImageView imageView;
    @androidx.annotation.NonNull
    public final PinInputView pinInput;
    @androidx.annotation.NonNull
    public final android.widget.Space spacer;
    /**
     * The title is a plain TextView, not a MaterialTextView as in the other bindings.
     */
    @androidx.annotation.NonNull
    public final android.widget.TextView titleText;

    protected AbstractPinBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.ImageView imageView
        , PinInputView pinInput
        , android.widget.Space spacer
        , android.widget.TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.pinInput = pinInput;
        this.spacer = spacer;
        this.titleText = titleText;
    }

}
