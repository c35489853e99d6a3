package com.gartavio.womancalendar.extras;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.gartavio.womancalendar.R;
import com.google.android.material.button.MaterialButton;

/**
 * The action row at the bottom of the onboarding reminder sheets: cancel on the left, save or
 * next on the right. It is shown only while its sheet is fully expanded.
 */
public class ReminderActionsView extends LinearLayout {

    private static final long DURATION = 150L;

    private final MaterialButton leftButton;
    private final MaterialButton rightButton;

    public ReminderActionsView(@NonNull Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        leftButton = new MaterialButton(context);
        leftButton.setText(R.string.cancel);
        rightButton = new MaterialButton(context);
        addView(leftButton, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        addView(rightButton, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
    }

    public void setClickListeners(View.OnClickListener onRightClick, View.OnClickListener onLeftClick) {
        rightButton.setOnClickListener(onRightClick);
        leftButton.setOnClickListener(onLeftClick);
    }

    /**
     * Pins the row to the bottom of the sheet's container; call after it was added.
     */
    public void initLayout() {
        setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public void setRightButtonParams(@StringRes int textRes) {
        rightButton.setText(textRes);
    }

    public void showActions() {
        animate().cancel();
        setVisibility(VISIBLE);
        animate().alpha(1f).translationY(0f).setDuration(DURATION).start();
    }

    public void hideActions() {
        animate().cancel();
        animate().alpha(0f).translationY(getHeight()).setDuration(DURATION)
                .withEndAction(() -> setVisibility(INVISIBLE)).start();
    }

    /**
     * Hides the row at once, as its sheet goes away.
     */
    public void close() {
        animate().cancel();
        setVisibility(GONE);
    }
}
