package app.otp;

import android.content.res.Resources;

/**
 * Base of the pay screen's states (InitialScreenState and ContentScreenState): the text of its
 * confirm button and whether the button to pay another way shows (ScreenStateRenderer). No state
 * here carries content, so there is no text (Resources.ID_NULL) and no such button.
 */
public abstract class ScreenState {

    public int getTextResId() {
        return Resources.ID_NULL;
    }

    public boolean getShowPayOtherButton() {
        return false;
    }
}
