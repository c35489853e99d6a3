// Stand-in for the chaos PinView (com.chaos.view:pinview, not served by the registry)
package com.chaos.view;

import android.content.Context;
import android.util.AttributeSet;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

/** A PIN entry field: a plain edit text. The animation flag is kept; typing is not animated. */
public class PinView extends AppCompatEditText {

    private boolean animationEnable;

    public PinView(Context context) {
        super(context);
    }

    public PinView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PinView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAnimationEnable(boolean enable) {
        animationEnable = enable;
    }

    public boolean isAnimationEnable() {
        return animationEnable;
    }
}
