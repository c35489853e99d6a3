/*
 * A card that lets the user pick a state note and an action note to compare, driven by an
 * EventAnalysisPresenter through the EventAnalysisView callbacks. The constructor injects the
 * presenter and inflates the layout. Attaching to a window creates a Moxy delegate under the
 * parent delegate given by setDelegate and attaches the presenter. Taps on the note slots ask the
 * presenter for a category, and showNoteSelection opens a dialog whose choice goes back to
 * presenter.setNotes, while setStateNote and setActionNote redraw the slots. Filter changes and
 * button taps in the restricted state leave through the listeners set by setListeners.
 */
package com.gartavio.womancalendar.statistics.analysis.card.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.gartavio.womancalendar.R;
import com.gartavio.womancalendar.databinding.EventAnalysisCardBinding;
import com.gartavio.womancalendar.databinding.NoteItemBinding;
import app.di2.Injector;
import com.gartavio.womancalendar.domain.note.NoteAnalysisItem;
import com.gartavio.womancalendar.domain.note.NoteFilter;
import com.gartavio.womancalendar.statistics.analysis.card.di.DaggerComponentBuilder;
import com.gartavio.womancalendar.statistics.analysis.card.di.EventAnalysisModule;
import com.gartavio.womancalendar.statistics.analysis.card.mvp.EventAnalysisPresenter;
import com.gartavio.womancalendar.statistics.analysis.card.mvp.EventAnalysisView;
import com.gartavio.womancalendar.statistics.analysis.dialog.ui.NoteAnalysisDialog;
import com.gartavio.womancalendar.ui.note.type.NoteIconInfo;
import com.gartavio.womancalendar.ui.note.type.NoteTypeMapper;
import utils.DimensionUtils;

import java.text.NumberFormat;

import javax.inject.Inject;

import moxy.MvpDelegate;
import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

public class EventAnalysisCardView extends FrameLayout implements EventAnalysisView {

	public interface OnFiltersChangedListener {
		void onFiltersChanged(NoteFilter oldFilter, NoteFilter newFilter);
	}

	/**
	 * Shared by all cards and tied to the default locale, so a count of 1234 shows as "1,234"
	 * under an English locale.
	 */
	private static final NumberFormat numberFormat = NumberFormat.getInstance();

	/**
	 * Set by Dagger in injectDependencies; Moxy reads it through providePresenter and writes its
	 * presenter back into this field through the binder.
	 */
	@Inject
	@InjectPresenter
	EventAnalysisPresenter presenter;

	/**
	 * Pixel widths fixed at construction: the first is taken off the notes container width to cap
	 * a note title, and the second is given back when the slot has no count badge.
	 */
	private final int noteWidthOffset = DimensionUtils.dpToPx(getResources(), 120.0f);
	private final int emptyWidthOffset = DimensionUtils.dpToPx(getResources(), 42.0f);

	private View.OnClickListener clickListener;
	private OnFiltersChangedListener filtersListener;

	private MvpDelegate<EventAnalysisCardView> delegate;
	/**
	 * Read only when getDelegate first builds the delegate, so setDelegate must come before the
	 * first attach to a window.
	 */
	private MvpDelegate<?> parentDelegate;

	/**
	 * Passes the dialog's previous and new picks straight to the presenter.
	 */
	private final NoteAnalysisDialog.NoteAnalysisDialogListener dialogListener = new NoteAnalysisDialog.NoteAnalysisDialogListener() {
		@Override
		public void onNoteChanged(@Nullable NoteAnalysisItem oldItem, @Nullable NoteAnalysisItem newItem) {
			presenter.setNotes(oldItem, newItem);
		}
	};
	private EventAnalysisCardBinding binding;

	public EventAnalysisCardView(@NonNull Context context) {
		super(context);
		initView();
	}

	/**
	 * Binds one note slot; a null item gives the plus icon, the nothing-selected title and a
	 * hidden count.
	 */
	private void bindNoteItem(@NonNull NoteItemBinding noteBinding, @Nullable NoteAnalysisItem item) {
		NoteIconInfo iconInfo = getNoteTypeInfo(item);
		noteBinding.noteIcon.setImageResource(getIconResId(iconInfo));
		noteBinding.noteTitle.setText(getTitleResId(iconInfo, item));
		noteBinding.noteCount.setVisibility(item != null ? View.VISIBLE : View.GONE);

		// Without a count badge the title may take the badge's space as well
		int buttonWidth = binding.notesContainer.getWidth() - noteWidthOffset + ((item == null) ? emptyWidthOffset : 0);
		// Example at 2x density: a 600 px container gives 600 - 240 = 360 px with an item, and 360
		// + 84 = 444 px without one.
		noteBinding.noteTitle.setMaxWidth(buttonWidth);
		if (item != null) {
			noteBinding.noteCount.setText(numberFormat.format(item.count));
		}
	}

	private void showDialog(@NonNull DialogFragment dialog) {
		// The cast requires the view to be built with an AppCompatActivity context; any other
		// context throws ClassCastException.
		FragmentManager fm = ((AppCompatActivity) getContext()).getSupportFragmentManager();
		fm.beginTransaction().add(dialog, "").commit();
	}

	@StringRes
	private int getTitleResId(@Nullable NoteIconInfo iconInfo, @Nullable NoteAnalysisItem item) {
		// Both must be present, and the title then depends on the selected subtype; otherwise the
		// nothing-selected text is used.
		if (iconInfo != null && item != null) {
			return iconInfo.getTitleRes(item.noteFilter.subType);
		}
		return R.string.statistics_cycle_analysis_nothing_selected;
	}

	@DrawableRes
	private int getIconResId(@Nullable NoteIconInfo iconInfo) {
		return (iconInfo != null) ? iconInfo.getIconRes() : R.drawable.ic_emoji_plus;
	}

	private MvpDelegate<EventAnalysisCardView> getDelegate() {
		// Created lazily and reused on later attaches; the view id becomes this child's key under
		// the parent delegate.
		if (delegate == null) {
			delegate = new MvpDelegate<>(this);
			delegate.setParentDelegate(parentDelegate, String.valueOf(getId()));
		}

		return delegate;
	}

	private void initView() {
		// Injection runs before inflation and before the switch listener is set, so presenter is
		// filled before any callback here can use it.
		injectDependencies();

		LayoutInflater layoutInflater = LayoutInflater.from(getContext());
		binding = DataBindingUtil.inflate(layoutInflater, R.layout.view_event_analysis_card, this, true);
		binding.analysisSwitch.setOnCheckedChangeListener(this::onSwitchChanged);
	}

	private void injectDependencies() {
		DaggerComponentBuilder.builder()
						.appComponent(Injector.getInstance().getAppComponent())
						.eventAnalysisModule(new EventAnalysisModule())
						.build()
						.inject(this);
	}

	/**
	 * The switch tells the presenter whether the selection applies, and also dims or restores the
	 * notes and the button.
	 */
	private void onSwitchChanged(CompoundButton button, boolean isChecked) {
		presenter.applyNoteSelection(isChecked);
		applyEnabledState(isChecked);
	}

	/**
	 * In the available state the main button opens the same state category as the state slot.
	 */
	private void onAddNoteClick(View view) {
		presenter.showNoteCategory("state");
	}

	private void onStateNoteClick(View view) {
		presenter.showNoteCategory("state");
	}

	private void onActionNoteClick(View view) {
		presenter.showNoteCategory("action");
	}

	private void onEditClick(View view) {
		if (clickListener != null) {
			clickListener.onClick(view);
		}
	}

	/**
	 * Enabled gives alpha 1 and disabled gives 0.5, each animated over 150 ms; the switch itself
	 * stays enabled so the user can turn the state back.
	 */
	private void applyEnabledState(boolean isEnabled) {
		float alpha = isEnabled ? 1f : 0.5f;
		binding.notesContainer.animate().alpha(alpha).setDuration(150).start();
		binding.actionButton.animate().alpha(alpha).setDuration(150).start();

		binding.actionNote.noteContainer.setEnabled(isEnabled);
		binding.stateNote.noteContainer.setEnabled(isEnabled);
		binding.actionButton.setEnabled(isEnabled);
	}

	/**
	 * true shows the notes container, hides the placeholder, sets 28 dp side margins and the start
	 * text; false does the reverse with 6 dp margins and the add-notes text.
	 */
	private void updateEmptyState(boolean isEmpty) {
		binding.notesContainer.setVisibility(isEmpty ? VISIBLE : GONE);
		binding.placeholderView.setVisibility(isEmpty ? GONE : VISIBLE);

		int margin = DimensionUtils.dpToPx(getResources(), isEmpty ? 28.0f : 6.0f);
		RelativeLayout.LayoutParams buttonParams = (RelativeLayout.LayoutParams) binding.actionButton.getLayoutParams();
		buttonParams.rightMargin = buttonParams.leftMargin = margin;
		binding.actionButton.setLayoutParams(buttonParams);

		binding.actionButton.setText(isEmpty ? R.string.statistics_cycle_analysis_start : R.string.statistics_cycle_analysis_add_notes);
	}

	@Nullable
	private NoteIconInfo getNoteTypeInfo(@Nullable NoteAnalysisItem item) {
		return (item == null) ? null : NoteTypeMapper.map(item.noteFilter.noteType);
	}

	@Override
	public void showAvailableState() {
		// Available state: a one-line description, visible notes, and each slot prompting what to
		// compare until a note is bound.
		binding.descriptionText.setMaxLines(1);
		updateEmptyState(true);
		binding.actionButton.setOnClickListener(this::onAddNoteClick);

		binding.stateNote.noteTitle.setText(R.string.statistics_cycle_analysis_what_compare);
		binding.actionNote.noteTitle.setText(R.string.statistics_cycle_analysis_with_what_compare);

		binding.stateNote.noteContainer.setOnClickListener(this::onStateNoteClick);
		binding.actionNote.noteContainer.setOnClickListener(this::onActionNoteClick);
	}

	@Override
	public void setNoteFilters(NoteFilter oldFilter, NoteFilter newFilter) {
		// Only forwarded; with no listener set the change is dropped.
		if (filtersListener != null) {
			filtersListener.onFiltersChanged(oldFilter, newFilter);
		}
	}

	@Override
	public void showNoteSelection(@Nullable NoteAnalysisItem selectedState, @Nullable NoteAnalysisItem selectedAction, String filterCategory) {
		// The dialog is seeded with the current picks and the category, and reports its choice
		// through dialogListener.
		NoteAnalysisDialog dialog = NoteAnalysisDialog.newInstance(selectedState, selectedAction, filterCategory);
		dialog.setListener(dialogListener);
		showDialog(dialog);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Each attach runs onCreate and then onAttach on the same delegate; each detach saves
		// state before detaching.
		getDelegate().onCreate();
		getDelegate().onAttach();
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		getDelegate().onSaveInstanceState();
		getDelegate().onDetach();
	}

	@Override
	public void showRestrictedState() {
		// Restricted state hides the notes, shows the placeholder and routes the button to the
		// outside click listener.
		updateEmptyState(false);
		binding.actionButton.setOnClickListener(this::onEditClick);
	}

	@Override
	public void setActionNote(@Nullable NoteAnalysisItem item) {
		bindNoteItem(binding.actionNote, item);
		// Binding any action note, even a null one, switches the button text to edit.
		binding.actionButton.setText(R.string.statistics_cycle_analysis_edit);
	}

	public void setDelegate(@NonNull MvpDelegate<?> parentDelegate) {
		this.parentDelegate = parentDelegate;
	}

	@Override
	public void setStateNote(@Nullable NoteAnalysisItem item) {
		bindNoteItem(binding.stateNote, item);
	}

	@ProvidePresenter
	EventAnalysisPresenter providePresenter() {
		return presenter;
	}

	public void setListeners(View.OnClickListener clickListener, OnFiltersChangedListener filtersListener) {
		this.clickListener = clickListener;
		this.filtersListener = filtersListener;
	}
}
