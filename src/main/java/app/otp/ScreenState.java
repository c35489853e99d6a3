package app.otp;

import android.content.res.Resources;

/**
 * Base of the pay screen's states (InitialScreenState and ContentScreenState): the text of its
 * confirm button and whether the button to pay another way shows (ScreenStateRenderer). A state
 * made without them (the state before any content) has no text (Resources.ID_NULL) and no such
 * button.
 */
public abstract class ScreenState {

    private final int textResId;

    private final boolean showPayOtherButton;

    protected ScreenState() {
        this(Resources.ID_NULL, false);
    }

    protected ScreenState(int textResId, boolean showPayOtherButton) {
        this.textResId = textResId;
        this.showPayOtherButton = showPayOtherButton;
    }

    public int getTextResId() {
        return textResId;
    }

    public boolean getShowPayOtherButton() {
        return showPayOtherButton;
    }
}
