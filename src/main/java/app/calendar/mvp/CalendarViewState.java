/*
 * Records each call made on the calendar view as a Moxy command and forwards it to every attached
 * view, so a view that attaches later can be brought up to date by replaying the stored commands.
 * Each public method builds its command and passes it to viewCommands.beforeApply so the command's
 * strategy can update the queue. It then makes the same call on each view and finally calls
 * afterApply. With no view attached, the method returns right after beforeApply and leaves the
 * queue as the strategy left it. Each nested command keeps its arguments and, in apply, repeats
 * the call on the view it is given.
 */
package app.calendar.mvp;

import app.analytics.events.AnalyticsSource;
import dayinfo.DayInfoSheetState;
import app.cycle3.CycleDay;
import java.util.List;
import java.util.TreeMap;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;
import org.threeten.bp.LocalDate;
import org.threeten.bp.YearMonth;

/**
 * views and viewCommands come from MvpViewState; views may hold several attached views, and every
 * loop below calls each one in turn with the same arguments.
 */
public class CalendarViewState extends MvpViewState<CalendarView2> implements CalendarView2 {
	@Override
	public void showSaveError() {
		StartUpdateAnimationCommand startUpdateAnimationCommand = new StartUpdateAnimationCommand();
		// beforeApply runs before the view check, so the command is queued or dropped according to
		// its strategy even when no view is attached yet.
		viewCommands.beforeApply(startUpdateAnimationCommand);

		// Returning here skips afterApply, so with OneExecutionStateStrategy the command stays
		// queued and runs once when a view attaches.
		if (hasNotView()) {
			return;
		}

		for (CalendarView2 view : views) {
			view.showSaveError();
		}

		viewCommands.afterApply(startUpdateAnimationCommand);
	}

	public class StartUpdateAnimationCommand extends ViewCommand<CalendarView2> {
		StartUpdateAnimationCommand() {
			// Under OneExecutionStateStrategy the command sits in the queue only until it has
			// reached the views; afterApply then removes it, so a view that attaches later does
			// not get showSaveError again.
			super("startUpdateAnimation", OneExecutionStateStrategy.class);
		}

		@Override
		public void apply(CalendarView2 mvpView) {
			mvpView.showSaveError();
		}
	}

	@Override
	public void showSource(AnalyticsSource editData) {
		ShowEditModeCommand showEditModeCommand = new ShowEditModeCommand(editData);
		viewCommands.beforeApply(showEditModeCommand);

		if (hasNotView()) {
			return;
		}

		for (CalendarView2 view : views) {
			view.showSource(editData);
		}

		viewCommands.afterApply(showEditModeCommand);
	}

	public class ShowEditModeCommand extends ViewCommand<CalendarView2> {
		public final AnalyticsSource editData;

		ShowEditModeCommand(AnalyticsSource editData) {
			// AddToEndSingleStrategy keeps only the newest command of this kind in the queue, so a
			// newly attached view receives just the last AnalyticsSource passed.
			super("showEditMode", AddToEndSingleStrategy.class);
			this.editData = editData;
		}

		@Override
		public void apply(CalendarView2 mvpView) {
			mvpView.showSource(editData);
		}
	}

	@Override
	public void showDate(LocalDate date) {
		UpdateSelectedDateCommand updateSelectedDateCommand = new UpdateSelectedDateCommand(date);
		viewCommands.beforeApply(updateSelectedDateCommand);

		if (hasNotView()) {
			return;
		}

		for (CalendarView2 view : views) {
			view.showDate(date);
		}

		viewCommands.afterApply(updateSelectedDateCommand);
	}

	public class UpdateSelectedDateCommand extends ViewCommand<CalendarView2> {
		public final LocalDate date;

		UpdateSelectedDateCommand(LocalDate date) {
			// For example, showDate(a) followed by showDate(b) leaves only the command for b, and
			// replay calls showDate(b) once.
			super("updateSelectedDate", AddToEndSingleStrategy.class);
			this.date = date;
		}

		@Override
		public void apply(CalendarView2 mvpView) {
			mvpView.showDate(date);
		}
	}

	@Override
	public void close() {
		CloseCommand closeCommand = new CloseCommand();
		viewCommands.beforeApply(closeCommand);

		// With SkipStrategy nothing is stored, so a close() made while no view is attached is lost
		// rather than replayed later.
		if (hasNotView()) {
			return;
		}

		for (CalendarView2 view : views) {
			view.close();
		}

		viewCommands.afterApply(closeCommand);
	}

	public class CloseCommand extends ViewCommand<CalendarView2> {
		CloseCommand() {
			super("close", SkipStrategy.class);
		}

		@Override
		public void apply(CalendarView2 mvpView) {
			mvpView.close();
		}
	}

	@Override
	public void showState(DayInfoSheetState dayInfo) {
		ManageDayInfoCommand manageDayInfoCommand = new ManageDayInfoCommand(dayInfo);
		viewCommands.beforeApply(manageDayInfoCommand);

		if (hasNotView()) {
			return;
		}

		for (CalendarView2 view : views) {
			view.showState(dayInfo);
		}

		viewCommands.afterApply(manageDayInfoCommand);
	}

	public class ManageDayInfoCommand extends ViewCommand<CalendarView2> {
		public final DayInfoSheetState dayInfo;

		ManageDayInfoCommand(DayInfoSheetState dayInfo) {
			super("manageDayInfo", AddToEndSingleStrategy.class);
			this.dayInfo = dayInfo;
		}

		@Override
		public void apply(CalendarView2 mvpView) {
			mvpView.showState(dayInfo);
		}
	}

	@Override
	public void hideProgress() {
		ScrollToTodayCommand scrollToTodayCommand = new ScrollToTodayCommand();
		viewCommands.beforeApply(scrollToTodayCommand);

		if (hasNotView()) {
			return;
		}

		for (CalendarView2 view : views) {
			view.hideProgress();
		}

		viewCommands.afterApply(scrollToTodayCommand);
	}

	public class ScrollToTodayCommand extends ViewCommand<CalendarView2> {
		ScrollToTodayCommand() {
			// Kept as the latest of its kind, so every newly attached view gets hideProgress
			// replayed.
			super("scrollToToday", AddToEndSingleStrategy.class);
		}

		@Override
		public void apply(CalendarView2 mvpView) {
			mvpView.hideProgress();
		}
	}

	@Override
	public void showEmptyState() {
		RecreateScreenCommand recreateScreenCommand = new RecreateScreenCommand();
		viewCommands.beforeApply(recreateScreenCommand);

		if (hasNotView()) {
			return;
		}

		for (CalendarView2 view : views) {
			view.showEmptyState();
		}

		viewCommands.afterApply(recreateScreenCommand);
	}

	public class RecreateScreenCommand extends ViewCommand<CalendarView2> {
		RecreateScreenCommand() {
			// Like StartUpdateAnimationCommand, this runs once: if no view is attached it waits in
			// the queue, and after reaching the views it is removed.
			super("recreateScreen", OneExecutionStateStrategy.class);
		}

		@Override
		public void apply(CalendarView2 mvpView) {
			mvpView.showEmptyState();
		}
	}

	@Override
	public void showLoading() {
		ShowViewModeCommand showViewModeCommand = new ShowViewModeCommand();
		viewCommands.beforeApply(showViewModeCommand);

		if (hasNotView()) {
			return;
		}

		for (CalendarView2 view : views) {
			view.showLoading();
		}

		viewCommands.afterApply(showViewModeCommand);
	}

	public class ShowViewModeCommand extends ViewCommand<CalendarView2> {
		ShowViewModeCommand() {
			// Each later showLoading replaces the queued one, so replay calls showLoading at most
			// once.
			super("showViewMode", AddToEndSingleStrategy.class);
		}

		@Override
		public void apply(CalendarView2 mvpView) {
			mvpView.showLoading();
		}
	}

	@Override
	public void showCycles(TreeMap<LocalDate, CycleDay> cyclesDays) {
		UpdateCyclesDaysDatesCommand updateCyclesDaysDatesCommand = new UpdateCyclesDaysDatesCommand(cyclesDays);
		viewCommands.beforeApply(updateCyclesDaysDatesCommand);

		if (hasNotView()) {
			return;
		}

		for (CalendarView2 view : views) {
			view.showCycles(cyclesDays);
		}

		viewCommands.afterApply(updateCyclesDaysDatesCommand);
	}

	public class UpdateCyclesDaysDatesCommand extends ViewCommand<CalendarView2> {
		public final TreeMap<LocalDate, CycleDay> cycleDays;

		UpdateCyclesDaysDatesCommand(TreeMap<LocalDate, CycleDay> cycleDays) {
			super("updateCyclesDaysDates", AddToEndSingleStrategy.class);
			// The map is held as the same reference that was passed in, so changes the caller
			// makes to it later show up when the command is replayed.
			this.cycleDays = cycleDays;
		}

		@Override
		public void apply(CalendarView2 mvpView) {
			mvpView.showCycles(cycleDays);
		}
	}

	@Override
	public void showNotes(List<LocalDate> yellow, List<LocalDate> orange, List<LocalDate> priceDates,
						  List<LocalDate> green) {
		// The four lists are passed positionally: yellow, orange, priceDates and green become
		// firstDates through fourthDates.
		UpdateNoteDatesCommand updateNoteDatesCommand = new UpdateNoteDatesCommand(yellow, orange, priceDates, green);
		viewCommands.beforeApply(updateNoteDatesCommand);

		if (hasNotView()) {
			return;
		}

		for (CalendarView2 view : views) {
			view.showNotes(yellow, orange, priceDates, green);
		}

		viewCommands.afterApply(updateNoteDatesCommand);
	}

	public class UpdateNoteDatesCommand extends ViewCommand<CalendarView2> {
		public final List<LocalDate> firstDates;
		public final List<LocalDate> secondDates;
		public final List<LocalDate> thirdDates;
		public final List<LocalDate> fourthDates;

		UpdateNoteDatesCommand(List<LocalDate> firstDates, List<LocalDate> secondDates, List<LocalDate> thirdDates,
							   List<LocalDate> fourthDates) {
			super("updateNoteDates", AddToEndSingleStrategy.class);
			this.firstDates = firstDates;
			this.secondDates = secondDates;
			this.thirdDates = thirdDates;
			this.fourthDates = fourthDates;
		}

		@Override
		public void apply(CalendarView2 mvpView) {
			// apply passes the lists back in the order they were stored, so a replayed call sees
			// the same yellow, orange, priceDates and green arguments.
			mvpView.showNotes(firstDates, secondDates, thirdDates, fourthDates);
		}
	}

	@Override
	public void showPeriod(YearMonth minYearMonth, YearMonth maxYearMonth) {
		InitCalendarCommand initCalendarCommand = new InitCalendarCommand(minYearMonth, maxYearMonth);
		viewCommands.beforeApply(initCalendarCommand);

		if (hasNotView()) {
			return;
		}

		for (CalendarView2 view : views) {
			view.showPeriod(minYearMonth, maxYearMonth);
		}

		viewCommands.afterApply(initCalendarCommand);
	}

	public class InitCalendarCommand extends ViewCommand<CalendarView2> {
		public final YearMonth startMonth;
		public final YearMonth endMonth;

		InitCalendarCommand(YearMonth startMonth, YearMonth endMonth) {
			// minYearMonth is stored as startMonth and maxYearMonth as endMonth, and only the
			// latest pair is kept for replay.
			super("initCalendar", AddToEndSingleStrategy.class);
			this.startMonth = startMonth;
			this.endMonth = endMonth;
		}

		@Override
		public void apply(CalendarView2 mvpView) {
			mvpView.showPeriod(startMonth, endMonth);
		}
	}
}
