/*
 * Sits between a presenter and the cycle calendar screen. Every CycleCalendarView call is wrapped
 * in a ViewCommand, offered to the inherited command queue through viewCommands.beforeApply,
 * forwarded to every attached view, and then reported through afterApply. The strategy each
 * command passes to its ViewCommand constructor decides what happens to it. AddToEndSingleStrategy
 * keeps only the newest command of that type for replay when a view attaches.
 * OneExecutionStateStrategy keeps a command only until it has run once. SkipStrategy never stores
 * a command, so it is lost when no view is attached.
 */
package app.viewstate;

import java.util.List;

import app.analytics.calendar.AnalyticsScreen;
import app.analytics.events.AnalyticsSource;
import app.common.StoryId;
import app.content.scripts.ScriptTrigger;
import app.content.scripts.EntryPoint;
import app.content.scripts.PeriodScript;
import app.content.scripts.SymptomScript;
import app.cycle.CycleDayInfo;
import app.cycle3.CycleDay;
import app.cycle3.TagPeriods;
import app.beldebex.BeldeBexInfo;
import calendar.cycle.UpdateReason;
import insight.InsightType;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;
import predictions.UpdateStage;
import app.analytics.conception.ConceptionSource;
import com.gartavio.womancalendar.cycle.details.CycleDetailsSource;
import assessment.Assessment;

import org.threeten.bp.LocalDate;

public class HomeViewState extends MvpViewState<CycleCalendarView> implements CycleCalendarView {

    /**
     * showPopupHint is sent with SkipStrategy, so only views attached right now see it; with none
     * attached, the hint is lost rather than queued.
     */
    @Override
    public void showPopupHint() {
        ViewCommand<CycleCalendarView> command = new LaunchQuasaTraDialogCommand();
        // beforeApply must run before the attachment check so that storing strategies record the
        // command even when no view is present.
        viewCommands.beforeApply(command);
        // With no view attached, the method returns before afterApply. This leaves a
        // OneExecutionStateStrategy command in the queue until a view attaches, while a
        // SkipStrategy command is simply dropped.
        if (hasNotView()) return;

        // views holds every currently attached view, and each one receives the same call.
        for (CycleCalendarView view : views) {
            view.showPopupHint();
        }
        // afterApply lets the strategy clean up after delivery, for example by removing a one-shot
        // command so it does not fire again on the next attach.
        viewCommands.afterApply(command);
    }

    /**
     * Uses AddToEndSingleStrategy: a later showWeekSummary replaces the stored one, and the stored
     * call is replayed to a view that attaches afterwards.
     */
    @Override
    public void showWeekSummary() {
        ViewCommand<CycleCalendarView> command = new UpdateCardsWhenCyclesChangedCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) return;

        for (CycleCalendarView view : views) {
            view.showWeekSummary();
        }
        viewCommands.afterApply(command);
    }

    /**
     * The popup request is one-shot. It is queued if no view is attached, delivered once, and then
     * removed by afterApply, so reattaching a view does not run it again.
     */
    @Override
    public void showPopup(SymptomScript symptomScript, ScriptTrigger analyticsEvent, EntryPoint entryPoint, PeriodScript periodScript) {
        ViewCommand<CycleCalendarView> command = new LaunchAssistantCommand(symptomScript, analyticsEvent, entryPoint, periodScript);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;

        for (CycleCalendarView view : views) {
            view.showPopup(symptomScript, analyticsEvent, entryPoint, periodScript);
        }
        viewCommands.afterApply(command);
    }

    /**
     * Gets the same one-shot handling as showPopup; the queued command holds the assessment object
     * until it is delivered.
     */
    @Override
    public void showAssessment(Assessment assessmentData) {
        ViewCommand<CycleCalendarView> command = new LaunchAssessmentCommand(assessmentData);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;

        for (CycleCalendarView view : views) {
            view.showAssessment(assessmentData);
        }
        viewCommands.afterApply(command);
    }

    /**
     * The command stores the arguments under other names and in another order: index becomes week
     * and animate becomes selected, and apply passes them back in the original order. Only the
     * most recent scroll position is kept for replay.
     */
    @Override
    public void scrollToWeek(int index, boolean animate) {
        ViewCommand<CycleCalendarView> command = new UpdateSelectedWeekCommand(index, animate);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;

        for (CycleCalendarView view : views) {
            view.scrollToWeek(index, animate);
        }
        viewCommands.afterApply(command);
    }

    /**
     * Kept for replay with AddToEndSingleStrategy, apart from the dates stored by showDayDetails
     * and updateSelectedDate, since each of these uses its own command type.
     */
    @Override
    public void selectDate(LocalDate date) {
        ViewCommand<CycleCalendarView> command = new UpdateVallaVioCardDateCommand(date);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;

        for (CycleCalendarView view : views) {
            view.selectDate(date);
        }
        viewCommands.afterApply(command);
    }

    /**
     * This navigation call uses SkipStrategy: it is delivered to attached views only and never
     * stored.
     */
    @Override
    public void openSubscription(ConceptionSource source) {
        ViewCommand<CycleCalendarView> command = new LaunchConceptionContentCommand(source);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;

        for (CycleCalendarView view : views) {
            view.openSubscription(source);
        }
        viewCommands.afterApply(command);
    }

    /**
     * The command stores the list reference itself, not a copy. The list must therefore stay
     * unchanged after the call if a later replay is to show the same cards.
     */
    @Override
    public void showCards(List<? extends InsightType> cards) {
        ViewCommand<CycleCalendarView> command = new SetDailyCardsCommand(cards);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;

        for (CycleCalendarView view : views) {
            view.showCards(cards);
        }
        viewCommands.afterApply(command);
    }

    /**
     * The newest date replaces any earlier setToday in the queue and is replayed on attach.
     */
    @Override
    public void setToday(LocalDate date) {
        ViewCommand<CycleCalendarView> command = new SetTodayCalendarIconCommand(date);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;

        for (CycleCalendarView view : views) {
            view.setToday(date);
        }
        viewCommands.afterApply(command);
    }

    /**
     * Skipped when no view is attached; the cycle day is not kept for later.
     */
    @Override
    public void showCycleDayDetails(CycleDay cycleDay) {
        ViewCommand<CycleCalendarView> command = new LaunchCycleDecodeCommand(cycleDay);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;

        for (CycleCalendarView view : views) {
            view.showCycleDayDetails(cycleDay);
        }
        viewCommands.afterApply(command);
    }

    /**
     * This boolean toggle is kept for replay, but only the last value survives, so a view that
     * attaches ends in the latest enabled state.
     */
    @Override
    public void setNotesEnabled(boolean enabled) {
        ViewCommand<CycleCalendarView> command = new ManagePeriodButtonCommand(enabled);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;

        for (CycleCalendarView view : views) {
            view.setNotesEnabled(enabled);
        }
        viewCommands.afterApply(command);
    }

    /**
     * The campaign string travels in a SkipStrategy command, so a screen that is not attached
     * never receives this call.
     */
    @Override
    public void openPayWall(String campaign) {
        ViewCommand<CycleCalendarView> command = new LaunchPayWallCommand(campaign);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;

        for (CycleCalendarView view : views) {
            view.openPayWall(campaign);
        }
        viewCommands.afterApply(command);
    }

    /**
     * A one-shot hint, held until some view has received it once.
     */
    @Override
    public void showCycleDecodeHint() {
        ViewCommand<CycleCalendarView> command = new ShowCycleDecodeHintCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) return;

        for (CycleCalendarView view : views) {
            view.showCycleDecodeHint();
        }
        viewCommands.afterApply(command);
    }

    /**
     * Also one-shot. A queued showCycleDecodeHint and hideHints both run, in call order, when a
     * view attaches.
     */
    @Override
    public void hideHints() {
        ViewCommand<CycleCalendarView> command = new HideHintsCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) return;

        for (CycleCalendarView view : views) {
            view.hideHints();
        }
        viewCommands.afterApply(command);
    }

    /**
     * One-shot like the hint commands, so a finishFlow requested while no view is attached still
     * reaches the next view that attaches.
     */
    @Override
    public void finishFlow() {
        ViewCommand<CycleCalendarView> command = new ShowLogSymptomHintCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) return;

        for (CycleCalendarView view : views) {
            view.finishFlow();
        }
        viewCommands.afterApply(command);
    }

    /**
     * Replayable date state in which the latest call wins.
     */
    @Override
    public void updateSelectedDate(LocalDate date) {
        ViewCommand<CycleCalendarView> command = new UpdateStoryListDateCommand(date);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;

        for (CycleCalendarView view : views) {
            view.updateSelectedDate(date);
        }
        viewCommands.afterApply(command);
    }

    /**
     * Kept with AddToEndSingleStrategy, so a view that attaches later still receives the last
     * resetScroll request.
     */
    @Override
    public void resetScroll() {
        ViewCommand<CycleCalendarView> command = new InitAssistantsEntryCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) return;

        for (CycleCalendarView view : views) {
            view.resetScroll();
        }
        viewCommands.afterApply(command);
    }

    /**
     * The latest date is replayed on attach, and only one such command is kept at a time.
     */
    @Override
    public void showDayDetails(LocalDate date) {
        ViewCommand<CycleCalendarView> command = new SetTitleCommand(date);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;

        for (CycleCalendarView view : views) {
            view.showDayDetails(date);
        }
        viewCommands.afterApply(command);
    }

    /**
     * Each stage is delivered once. OneExecutionStateStrategy does not replace earlier entries, so
     * several stages called while no view is attached are all queued and later run in order.
     */
    @Override
    public void showStage(UpdateStage stage) {
        ViewCommand<CycleCalendarView> command = new StartUpdateAnimationCommand(stage);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;

        for (CycleCalendarView view : views) {
            view.showStage(stage);
        }
        viewCommands.afterApply(command);
    }

    /**
     * Replayable loading state held by its own command type, so it does not displace other stored
     * commands.
     */
    @Override
    public void showDataLoading() {
        ViewCommand<CycleCalendarView> command = new InitSlotHCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) return;

        for (CycleCalendarView view : views) {
            view.showDataLoading();
        }
        viewCommands.afterApply(command);
    }

    /**
     * Stored with AddToEndSingleStrategy: true and false calls replace each other, leaving only
     * the last one for a view that attaches.
     */
    @Override
    public void setDeleteEnabled(boolean enabled) {
        ViewCommand<CycleCalendarView> command = new ManageTodayCommand(enabled);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;

        for (CycleCalendarView view : views) {
            view.setDeleteEnabled(enabled);
        }
        viewCommands.afterApply(command);
    }

    /**
     * The three values are stored together, so a replay restores the day info, the reason and the
     * visibility as one call; tab is stored under the name cycleStatus.
     */
    @Override
    public void updateCycleDay(CycleDayInfo cycle, UpdateReason tab, boolean visible) {
        ViewCommand<CycleCalendarView> command = new UpdateCycleDayCommand(cycle, tab, visible);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;

        for (CycleCalendarView view : views) {
            view.updateCycleDay(cycle, tab, visible);
        }
        viewCommands.afterApply(command);
    }

    /**
     * The flag is stored as available in the command and passed back unchanged to setAddEnabled on
     * replay.
     */
    @Override
    public void setAddEnabled(boolean enabled) {
        ViewCommand<CycleCalendarView> command = new UpdateNoteAnalysisCardAvailabilityCommand(enabled);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;

        for (CycleCalendarView view : views) {
            view.setAddEnabled(enabled);
        }
        viewCommands.afterApply(command);
    }

    /**
     * Requested once: queued while no view is attached, and removed after its first delivery.
     */
    @Override
    public void showDefaultScreen() {
        ViewCommand<CycleCalendarView> command = new RecreateScreenCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) return;

        for (CycleCalendarView view : views) {
            view.showDefaultScreen();
        }
        viewCommands.afterApply(command);
    }

    /**
     * The weeks list reference is stored and replayed as it is, and the newest list replaces the
     * previous one in the queue.
     */
    @Override
    public void showWeeks(List<BeldeBexInfo> weeks) {
        ViewCommand<CycleCalendarView> command = new UpdateWeeksCommand(weeks);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;

        for (CycleCalendarView view : views) {
            view.showWeeks(weeks);
        }
        viewCommands.afterApply(command);
    }

    /**
     * Uses SkipStrategy: the banner call reaches only views attached at the moment of the call.
     */
    @Override
    public void showPaywallBanner() {
        ViewCommand<CycleCalendarView> command = new LaunchCalendarCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) return;

        for (CycleCalendarView view : views) {
            view.showPaywallBanner();
        }
        viewCommands.afterApply(command);
    }

    /**
     * screenName uses the AnalyticsScreen type from the events package, written fully qualified
     * because the imported AnalyticsScreen comes from the calendar package. The call is skipped
     * when no view is attached.
     */
    @Override
    public void openStory(StoryId id, LocalDate date, app.analytics.events.AnalyticsScreen screenName, boolean autoPlay) {
        ViewCommand<CycleCalendarView> command = new LaunchStoryViewerCommand(id, date, screenName, autoPlay);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;

        for (CycleCalendarView view : views) {
            view.openStory(id, date, screenName, autoPlay);
        }
        viewCommands.afterApply(command);
    }

    /**
     * Opening the chart is not stored, so the call is lost if no view is attached.
     */
    @Override
    public void showChart(TagPeriods cycle, CycleDetailsSource details) {
        ViewCommand<CycleCalendarView> command = new LaunchCycleDetailsCommand(cycle, details);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;

        for (CycleCalendarView view : views) {
            view.showChart(cycle, details);
        }
        viewCommands.afterApply(command);
    }

    /**
     * Delivered exactly once, even if it is requested while no view is attached.
     */
    @Override
    public void notifyDataChanged() {
        ViewCommand<CycleCalendarView> command = new LaunchNoteAnalysisCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) return;

        for (CycleCalendarView view : views) {
            view.notifyDataChanged();
        }
        viewCommands.afterApply(command);
    }

    /**
     * Takes the events-package AnalyticsScreen, not the imported one. It is queued as a one-shot,
     * so a view that attaches later still receives it exactly once.
     */
    @Override
    public void openStories(app.analytics.events.AnalyticsScreen listener) {
        ViewCommand<CycleCalendarView> command = new AddStoriesListLoadedListenerCommand(listener);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;

        for (CycleCalendarView view : views) {
            view.openStories(listener);
        }
        viewCommands.afterApply(command);
    }

    /**
     * Skipped when no view is attached; attached views get both the analytics source and the date
     * unchanged.
     */
    @Override
    public void openPeriodStart(AnalyticsSource editRequest, LocalDate date) {
        ViewCommand<CycleCalendarView> command = new LaunchCyclesEditCommand(editRequest, date);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;

        for (CycleCalendarView view : views) {
            view.openPeriodStart(editRequest, date);
        }
        viewCommands.afterApply(command);
    }

    /**
     * Uses the imported calendar-package AnalyticsScreen. The call is one-shot, so it is delivered
     * once even if it arrives before a view attaches.
     */
    @Override
    public void openDayEditor(LocalDate date, AnalyticsScreen filter) {
        ViewCommand<CycleCalendarView> command = new LaunchSymptomListCommand(date, filter);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;

        for (CycleCalendarView view : views) {
            view.openDayEditor(date, filter);
        }
        viewCommands.afterApply(command);
    }

    /**
     * Replays showDayDetails with the stored date under the tag setTitle, and its strategy keeps
     * only the newest instance. Like every command here, it is a non-static inner class, so each
     * instance keeps a reference to this HomeViewState.
     */
    public class SetTitleCommand extends ViewCommand<CycleCalendarView> {

        public final LocalDate date;

        SetTitleCommand(LocalDate date) {
            super("setTitle", AddToEndSingleStrategy.class);
            this.date = date;
        }

        @Override
        public void apply(CycleCalendarView mvpView) {
            mvpView.showDayDetails(date);
        }
    }


    /**
     * Carries the flag for setDeleteEnabled, and at most one sits in the queue at a time.
     */
    public class ManageTodayCommand extends ViewCommand<CycleCalendarView> {

        public final boolean enabled;

        ManageTodayCommand(boolean enabled) {
            super("manageToday", AddToEndSingleStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void apply(CycleCalendarView mvpView) {
            mvpView.setDeleteEnabled(enabled);
        }
    }


    /**
     * Holds the date for setToday and is replaced by the next command of its type.
     */
    public class SetTodayCalendarIconCommand extends ViewCommand<CycleCalendarView> {

        public final LocalDate date;

        SetTodayCalendarIconCommand(LocalDate date) {
            super("setTodayCalendarIcon", AddToEndSingleStrategy.class);
            this.date = date;
        }

        @Override
        public void apply(CycleCalendarView mvpView) {
            mvpView.setToday(date);
        }
    }


    /**
     * The constructor takes week first, then selected, mirroring scrollToWeek(index, animate), and
     * apply keeps that order.
     */
    public class UpdateSelectedWeekCommand extends ViewCommand<CycleCalendarView> {

        public final boolean selected;


        public final int week;

        UpdateSelectedWeekCommand(int week, boolean selected) {
            super("updateSelectedWeek", AddToEndSingleStrategy.class);
            this.week = week;
            this.selected = selected;
        }

        @Override
        public void apply(CycleCalendarView mvpView) {
            mvpView.scrollToWeek(week, selected);
        }
    }


    /**
     * Keeps the weeks list given to showWeeks and replays it to any view that attaches later.
     */
    public class UpdateWeeksCommand extends ViewCommand<CycleCalendarView> {

        public final List<BeldeBexInfo> weeks;

        UpdateWeeksCommand(List<BeldeBexInfo> weeks) {
            super("updateWeeks", AddToEndSingleStrategy.class);
            this.weeks = weeks;
        }

        @Override
        public void apply(CycleCalendarView mvpView) {
            mvpView.showWeeks(weeks);
        }
    }


    /**
     * Bundles the three updateCycleDay arguments, and apply passes them in constructor order:
     * cycleDay, cycleStatus, visible.
     */
    public class UpdateCycleDayCommand extends ViewCommand<CycleCalendarView> {

        public final UpdateReason cycleStatus;

        public final CycleDayInfo cycleDay;

        public final boolean visible;

        UpdateCycleDayCommand(CycleDayInfo cycleDay, UpdateReason cycleStatus, boolean visible) {
            super("updateCycleDay", AddToEndSingleStrategy.class);
            this.cycleDay = cycleDay;
            this.cycleStatus = cycleStatus;
            this.visible = visible;
        }

        @Override
        public void apply(CycleCalendarView mvpView) {
            mvpView.updateCycleDay(cycleDay, cycleStatus, visible);
        }
    }


    /**
     * Replays updateSelectedDate with the latest stored date.
     */
    public class UpdateStoryListDateCommand extends ViewCommand<CycleCalendarView> {

        public final LocalDate date;

        UpdateStoryListDateCommand(LocalDate date) {
            super("updateStoryListDate", AddToEndSingleStrategy.class);
            this.date = date;
        }

        @Override
        public void apply(CycleCalendarView mvpView) {
            mvpView.updateSelectedDate(date);
        }
    }


    /**
     * Replays selectDate; it is separate from the other date commands, so each keeps its own
     * latest value.
     */
    public class UpdateVallaVioCardDateCommand extends ViewCommand<CycleCalendarView> {

        public final LocalDate date;

        UpdateVallaVioCardDateCommand(LocalDate date) {
            super("updateVallaVioCardDate", AddToEndSingleStrategy.class);
            this.date = date;
        }

        @Override
        public void apply(CycleCalendarView mvpView) {
            mvpView.selectDate(date);
        }
    }


    /**
     * Carries no data: storing it only records that showWeekSummary was requested, and one
     * instance is enough for replay.
     */
    public class UpdateCardsWhenCyclesChangedCommand extends ViewCommand<CycleCalendarView> {

        UpdateCardsWhenCyclesChangedCommand() {
            super("updateCardsWhenCyclesChanged", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(CycleCalendarView mvpView) {
            mvpView.showWeekSummary();
        }
    }


    /**
     * The available flag is what setAddEnabled receives on replay, and a new call replaces it.
     */
    public class UpdateNoteAnalysisCardAvailabilityCommand extends ViewCommand<CycleCalendarView> {

        public final boolean available;

        UpdateNoteAnalysisCardAvailabilityCommand(boolean available) {
            super("updateNoteAnalysisCardAvailability", AddToEndSingleStrategy.class);
            this.available = available;
        }

        @Override
        public void apply(CycleCalendarView mvpView) {
            mvpView.setAddEnabled(available);
        }
    }


    /**
     * Keeps the same list reference passed to showCards and hands it back unchanged on replay.
     */
    public class SetDailyCardsCommand extends ViewCommand<CycleCalendarView> {

        public final List<? extends InsightType> cards;

        SetDailyCardsCommand(List<? extends InsightType> cards) {
            super("setDailyCards", AddToEndSingleStrategy.class);
            this.cards = cards;
        }

        @Override
        public void apply(CycleCalendarView mvpView) {
            mvpView.showCards(cards);
        }
    }


    /**
     * Stores the flag under the name visible and passes it to setNotesEnabled.
     */
    public class ManagePeriodButtonCommand extends ViewCommand<CycleCalendarView> {

        public final boolean visible;

        ManagePeriodButtonCommand(boolean visible) {
            super("managePeriodButton", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(CycleCalendarView mvpView) {
            mvpView.setNotesEnabled(visible);
        }
    }


    /**
     * One-shot carrier for showStage, removed from the queue after it has been applied once.
     */
    public class StartUpdateAnimationCommand extends ViewCommand<CycleCalendarView> {

        public final UpdateStage animation;


        StartUpdateAnimationCommand(UpdateStage animation) {
            super("startUpdateAnimation", OneExecutionStateStrategy.class);
            this.animation = animation;
        }

        @Override
        public void apply(CycleCalendarView mvpView) {
            mvpView.showStage(animation);
        }
    }


    /**
     * SkipStrategy never queues this command, so delivery happens only through the direct call in
     * openPeriodStart; apply would run only if the command were ever queued.
     */
    public class LaunchCyclesEditCommand extends ViewCommand<CycleCalendarView> {

        public final AnalyticsSource editRequest;


        public final LocalDate date;


        LaunchCyclesEditCommand(AnalyticsSource editRequest, LocalDate date) {
            super("launchCyclesEdit", SkipStrategy.class);
            this.editRequest = editRequest;
            this.date = date;
        }

        @Override
        public void apply(CycleCalendarView mvpView) {
            mvpView.openPeriodStart(editRequest, date);
        }
    }


    /**
     * A skipped command with no data, whose apply forwards to showPaywallBanner.
     */
    public class LaunchCalendarCommand extends ViewCommand<CycleCalendarView> {

        LaunchCalendarCommand() {
            super("launchCalendar", SkipStrategy.class);
        }

        @Override
        public void apply(CycleCalendarView mvpView) {
            mvpView.showPaywallBanner();
        }
    }


    /**
     * Keeps the date and the calendar-package AnalyticsScreen filter until openDayEditor has been
     * delivered once.
     */
    public class LaunchSymptomListCommand extends ViewCommand<CycleCalendarView> {

        public final LocalDate date;


        public final AnalyticsScreen filter;


        LaunchSymptomListCommand(LocalDate date, AnalyticsScreen filter) {
            super("launchSymptomList", OneExecutionStateStrategy.class);
            this.date = date;
            this.filter = filter;
        }

        @Override
        public void apply(CycleCalendarView mvpView) {
            mvpView.openDayEditor(date, filter);
        }
    }


    /**
     * Holds all four openStory arguments and passes them back as story, date, listener, autoPlay;
     * SkipStrategy means it is never kept.
     */
    public class LaunchStoryViewerCommand extends ViewCommand<CycleCalendarView> {

        public final boolean autoPlay;

        public final StoryId story;


        public final LocalDate date;


        public final app.analytics.events.AnalyticsScreen listener;


        LaunchStoryViewerCommand(StoryId story, LocalDate date, app.analytics.events.AnalyticsScreen listener, boolean autoPlay) {
            super("launchStoryViewer", SkipStrategy.class);
            this.story = story;
            this.date = date;
            this.listener = listener;
            this.autoPlay = autoPlay;
        }

        @Override
        public void apply(CycleCalendarView mvpView) {
            mvpView.openStory(story, date, listener, autoPlay);
        }
    }


    /**
     * A one-shot with no data that triggers notifyDataChanged once.
     */
    public class LaunchNoteAnalysisCommand extends ViewCommand<CycleCalendarView> {

        LaunchNoteAnalysisCommand() {
            super("launchNoteAnalysis", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CycleCalendarView mvpView) {
            mvpView.notifyDataChanged();
        }
    }


    /**
     * The skipped command with no data behind showPopupHint.
     */
    public class LaunchQuasaTraDialogCommand extends ViewCommand<CycleCalendarView> {

        LaunchQuasaTraDialogCommand() {
            super("launchQuasaTraDialog", SkipStrategy.class);
        }

        @Override
        public void apply(CycleCalendarView mvpView) {
            mvpView.showPopupHint();
        }
    }


    /**
     * Holds the campaign string under the name source, for openPayWall.
     */
    public class LaunchPayWallCommand extends ViewCommand<CycleCalendarView> {

        public final String source;

        LaunchPayWallCommand(String source) {
            super("launchPayWall", SkipStrategy.class);
            this.source = source;
        }

        @Override
        public void apply(CycleCalendarView mvpView) {
            mvpView.openPayWall(source);
        }
    }


    /**
     * A one-shot with no data, whose apply calls showDefaultScreen.
     */
    public class RecreateScreenCommand extends ViewCommand<CycleCalendarView> {

        RecreateScreenCommand() {
            super("recreateScreen", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CycleCalendarView mvpView) {
            mvpView.showDefaultScreen();
        }
    }


    /**
     * Holds the assessment until its single delivery to showAssessment.
     */
    public class LaunchAssessmentCommand extends ViewCommand<CycleCalendarView> {

        public final Assessment assessment;

        LaunchAssessmentCommand(Assessment assessment) {
            super("launchAssessment", OneExecutionStateStrategy.class);
            this.assessment = assessment;
        }

        @Override
        public void apply(CycleCalendarView mvpView) {
            mvpView.showAssessment(assessment);
        }
    }


    /**
     * Keeps the events-package AnalyticsScreen value for one delivery to openStories.
     */
    public class AddStoriesListLoadedListenerCommand extends ViewCommand<CycleCalendarView> {

        public final app.analytics.events.AnalyticsScreen listener;


        AddStoriesListLoadedListenerCommand(app.analytics.events.AnalyticsScreen listener) {
            super("addStoriesListLoadedListener", OneExecutionStateStrategy.class);
            this.listener = listener;
        }

        @Override
        public void apply(CycleCalendarView mvpView) {
            mvpView.openStories(listener);
        }
    }


    /**
     * The fields are declared out of order, but the constructor and apply both use first, second,
     * third, fourth. These match showPopup's symptomScript, analyticsEvent, entryPoint and
     * periodScript.
     */
    public class LaunchAssistantCommand extends ViewCommand<CycleCalendarView> {

        public final app.content.scripts.ScriptTrigger second;



        public final EntryPoint third;

        public final PeriodScript fourth;


        public final SymptomScript first;


        LaunchAssistantCommand(SymptomScript first, app.content.scripts.ScriptTrigger second, EntryPoint third, PeriodScript fourth) {
            super("launchAssistant", OneExecutionStateStrategy.class);
            this.first = first;
            this.second = second;
            this.third = third;
            this.fourth = fourth;
        }

        @Override
        public void apply(CycleCalendarView mvpView) {
            mvpView.showPopup(first, second, third, fourth);
        }
    }


    /**
     * A one-shot with no data, for showCycleDecodeHint.
     */
    public class ShowCycleDecodeHintCommand extends ViewCommand<CycleCalendarView> {

        ShowCycleDecodeHintCommand() {
            super("showCycleDecodeHint", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CycleCalendarView mvpView) {
            mvpView.showCycleDecodeHint();
        }
    }


    /**
     * A one-shot with no data, for hideHints.
     */
    public class HideHintsCommand extends ViewCommand<CycleCalendarView> {

        HideHintsCommand() {
            super("hideHints", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CycleCalendarView mvpView) {
            mvpView.hideHints();
        }
    }


    /**
     * A one-shot with no data, whose apply calls finishFlow.
     */
    public class ShowLogSymptomHintCommand extends ViewCommand<CycleCalendarView> {

        ShowLogSymptomHintCommand() {
            super("showLogSymptomHint", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CycleCalendarView mvpView) {
            mvpView.finishFlow();
        }
    }


    /**
     * Holds the ConceptionSource for openSubscription; it is skipped and never queued.
     */
    public class LaunchConceptionContentCommand extends ViewCommand<CycleCalendarView> {

        public final ConceptionSource content;

        LaunchConceptionContentCommand(ConceptionSource content) {
            super("launchConceptionContent", SkipStrategy.class);
            this.content = content;
        }

        @Override
        public void apply(CycleCalendarView mvpView) {
            mvpView.openSubscription(content);
        }
    }


    /**
     * A replayable command with no data, for showDataLoading, of which at most one instance is
     * kept.
     */
    public class InitSlotHCommand extends ViewCommand<CycleCalendarView> {

        InitSlotHCommand() {
            super("initSlotH", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(CycleCalendarView mvpView) {
            mvpView.showDataLoading();
        }
    }


    /**
     * A replayable command with no data, for resetScroll, of which at most one instance is kept.
     */
    public class InitAssistantsEntryCommand extends ViewCommand<CycleCalendarView> {

        InitAssistantsEntryCommand() {
            super("initAssistantsEntry", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(CycleCalendarView mvpView) {
            mvpView.resetScroll();
        }
    }


    /**
     * Holds the cycle and details arguments of showChart; it is skipped, so it is never replayed.
     */
    public class LaunchCycleDetailsCommand extends ViewCommand<CycleCalendarView> {

        public final TagPeriods cycle;

        public final CycleDetailsSource details;


        LaunchCycleDetailsCommand(TagPeriods cycle, CycleDetailsSource details) {
            super("launchCycleDetails", SkipStrategy.class);
            this.cycle = cycle;
            this.details = details;
        }

        @Override
        public void apply(CycleCalendarView mvpView) {
            mvpView.showChart(cycle, details);
        }
    }


    /**
     * Holds the CycleDay for showCycleDayDetails and is never queued.
     */
    public class LaunchCycleDecodeCommand extends ViewCommand<CycleCalendarView> {

        public final CycleDay cycle;

        LaunchCycleDecodeCommand(CycleDay cycle) {
            super("launchCycleDecode", SkipStrategy.class);
            this.cycle = cycle;
        }

        @Override
        public void apply(CycleCalendarView mvpView) {
            mvpView.showCycleDayDetails(cycle);
        }
    }
}
