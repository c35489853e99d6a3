/*
 * A bottom-sheet dialog with a number picker of method titles and back, next and close buttons.
 * Picker values are indices that go to the presenter, which echoes them with setSelectedIndex,
 * reports the chosen name on Next through onMethodChosen to the selection listener, and asks for
 * closing on Back. Closing means hiding the sheet, and the sheet callback dismisses the dialog
 * once it is hidden. Dagger fills the fields in onAttach, the theme is picked in onCreate, and the
 * sheet is set up when the dialog shows.
 */
package com.gartavio.womancalendar.onboarding.step.goal.dradario.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.gartavio.womancalendar.R;
import com.gartavio.womancalendar.databinding.ViewDradarioMethodDialogBinding;
import onboarding7.ThemeProvider;
import com.gartavio.womancalendar.onboarding.step.goal.dradario.mvp.DradarioMethodMvpView;
import com.gartavio.womancalendar.onboarding.step.goal.dradario.mvp.DradarioMethodPresenter;
import com.gartavio.womancalendar.onboarding.step.goal.ui.ReminderCallback;

import dagger.android.support.AndroidSupportInjection;

import eu.rekisoft.android.numberpicker.NumberPicker;

import javax.inject.Inject;

import moxy.MvpBottomSheetDialogFragment;
import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

public class DradarioMethodDialog extends MvpBottomSheetDialogFragment
        implements DradarioMethodMvpView {

    /**
     * Dagger fills it, and providePresenter passes that instance to Moxy.
     */
    @Inject
    @InjectPresenter
    DradarioMethodPresenter presenter;

    @Inject
    ThemeProvider themeProvider;

    /**
     * Set in onCreateView; methods touching the picker need the view created.
     */
    private ViewDradarioMethodDialogBinding binding;
    private ReminderCallback goalListener;
    /**
     * Set only when the dialog shows; before that hideBottomSheet does nothing.
     */
    private BottomSheetBehavior<View> bottomSheetBehavior;
    /**
     * Gets the chosen name on Next, while goalListener is told on Back.
     */
    private MethodSelectionListener selectionListener;

    private void setupViews() {
        binding.btnBack.setOnClickListener(this::onBackButtonClicked);
        binding.btnNext.setOnClickListener(this::onSaveClicked);
        binding.btnClose.setOnClickListener(this::onCloseClicked);
        String[] methodsTitles = getResources().getStringArray(R.array.on_boarding_dradario_methods);
        binding.methodPicker.setDisplayedValues(methodsTitles);
        binding.methodPicker.setMinValue(0);
        // Picker values run from 0 to the title count minus 1 (0 to 4 for five titles) and are
        // used as indices into the presenter's method list, so both must share order and length.
        binding.methodPicker.setMaxValue(methodsTitles.length - 1);
        binding.methodPicker.setOnValueChangedListener(this::onPickerValueChanged);
    }

    private void onBackButtonClicked(View v) {
        presenter.onBackClicked();
    }

    private void onSaveClicked(View v) {
        presenter.onNextClicked();
    }

    private void onCloseClicked(View v) {
        // Hiding leads to dismissal through the sheet callback.
        hideBottomSheet();
    }

    private void hideBottomSheet() {
        if (bottomSheetBehavior != null) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        }
    }

    private void onPickerValueChanged(NumberPicker picker, int oldValue, int newValue) {
        // Only the new value matters; it is an index into the titles.
        presenter.onMethodSelected(newValue);
    }

    private void setupBottomSheet(DialogInterface dialogInterface) {
        // The sheet container is the material bottom-sheet frame holding the inflated root, looked
        // up from the root's parent when the dialog shows.
        final FrameLayout sheetContainer = ((View) binding.getRoot().getParent())
                .findViewById(R.id.design_bottom_sheet);

        bottomSheetBehavior = BottomSheetBehavior.from(sheetContainer);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

        bottomSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // A collapsed sheet is pushed back to expanded, so the sheet only rests expanded
                // or hidden.
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    // Allows dismissal even after the fragment's state is saved, since hiding can
                    // finish at any time.
                    dismissAllowingStateLoss();
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                //do nothing
            }
        });
    }

    @Override
    public void onMethodChosen(String method) {
        // Without a listener the name is dropped; the dialog stays open either way.
        if (selectionListener != null) {
            selectionListener.onMethodSelected(method);
        }
    }

    @Override
    public void setSelectedIndex(final int selectedIndex) {
        binding.methodPicker.setValue(selectedIndex);
    }

    @Override
    public void onAttach(Context context) {
        // Injected before super.onAttach so the fields, presenter included, are set before later
        // lifecycle steps use them.
        AndroidSupportInjection.inject(this);

        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The style must be set here, before onCreateDialog builds the dialog with it.
        setStyle(STYLE_NORMAL,
                themeProvider.isDarkTheme()
                        ? R.style.WomanCalendar_Theme_GoalDialogDark
                        : R.style.WomanCalendar_Theme_GoalDialogLight);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Sheet setup waits for the show event.
        dialog.setOnShowListener(this::setupBottomSheet);

        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.view_dradario_method_dialog, container, false);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupViews();
    }

    @ProvidePresenter
    DradarioMethodPresenter providePresenter() {
        return presenter;
    }

    public void setSelectionListener(MethodSelectionListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    public void setGoalListener(ReminderCallback goalListener) {
        this.goalListener = goalListener;
    }

    @Override
    public void closeDialog() {
        // The goal listener hears of completion before the sheet hides.
        if (goalListener != null) {
            goalListener.onCompleted();
        }
        hideBottomSheet();
    }

    public interface MethodSelectionListener {
        void onMethodSelected(String method);
    }
}
