package com.gartavio.womancalendar.onboarding.step.goal.reminder.dradario.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;

import com.gartavio.womancalendar.R;
import com.gartavio.womancalendar.reminder.dradario.ui.BaseReminderView;

/**
 * Base of the reminder views that the reminder dialog builds in code, one per contraception
 * method. The subclass builds its views in initViews, which runs from this constructor.
 */
@SuppressLint("ViewConstructor")
public abstract class DradarioReminderBaseView extends BaseReminderView {

    /**
     * Lets a reminder view ask its host to expand, so an edited text field is not hidden.
     */
    public interface DradarioReminderBaseViewConfig {
        void onExpandRequested();
    }

    private final DradarioReminderBaseViewConfig config;

    /**
     * Set on the notification text fields: touching one asks the host to expand. It returns
     * false, so the field still handles the touch itself.
     */
    protected final View.OnTouchListener touchListener = this::onTextFieldTouch;

    public DradarioReminderBaseView(Context context, DradarioReminderBaseViewConfig config) {
        super(context, null);
        this.config = config;
        initViews();
    }

    protected abstract void initViews();

    private boolean onTextFieldTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            config.onExpandRequested();
        }
        return false;
    }

    protected void initDropdown(
            AutoCompleteTextView view,
            String[] items,
            AdapterView.OnItemClickListener onItemClickListener
    ) {
        view.setAdapter(new ArrayAdapter<>(getContext(), R.layout.view_dropdown_item, items));
        view.setOnItemClickListener(onItemClickListener);
    }
}
