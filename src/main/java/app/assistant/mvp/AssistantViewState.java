/*
 * Records calls made to a WellbeingView and replays them, so a view that attaches later still
 * reaches the current screen state. Each method wraps its arguments in a command and passes it to
 * viewCommands.beforeApply, which updates the stored queue according to the command's strategy. It
 * then forwards the call to every attached view and finally calls afterApply. With
 * AddToEndSingleStrategy, only the newest command of a type stays queued. SkipStrategy commands
 * are never queued.
 */
package app.assistant.mvp;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

public class AssistantViewState extends MvpViewState<WellbeingView> implements WellbeingView {
	@Override
	public void showSaveButton() {
		final AssistantViewState.SetUnlockedStateCommand updateCommand
				= new AssistantViewState.SetUnlockedStateCommand();
		viewCommands.beforeApply(updateCommand);

		// Returning here still leaves the command queued by beforeApply, so the next view that
		// attaches receives it on replay. afterApply is skipped.
		if (hasNotView()) return;

		for (WellbeingView view : views) {
			view.showSaveButton();
		}

		viewCommands.afterApply(updateCommand);
	}

	@Override
	public void showPayWall(String reasonPostfix) {
		// The paywall command uses SkipStrategy, so only views attached at call time see it. It is
		// not shown again when a view reattaches.
		final AssistantViewState.LaunchPayWallCommand payWallCommand = new AssistantViewState.LaunchPayWallCommand(reasonPostfix);
		viewCommands.beforeApply(payWallCommand);

		if (hasNotView()) return;

		for (WellbeingView view : views) {
			view.showPayWall(reasonPostfix);
		}

		viewCommands.afterApply(payWallCommand);
	}

	@Override
	public void showWellbeingStats(int weight, int mood, int fatigue, int energy) {
		final AssistantViewState.UpdateChartCommand updateChartCommand
				= new AssistantViewState.UpdateChartCommand(weight, mood, fatigue, energy);
		viewCommands.beforeApply(updateChartCommand);

		if (hasNotView()) return;

		for (WellbeingView view : views) {
			view.showWellbeingStats(weight, mood, fatigue, energy);
		}

		viewCommands.afterApply(updateChartCommand);
	}

	@Override
	public void setBottomBarVisible(boolean visible) {
		final AssistantViewState.ManageVisibilityCommand visibilityCommand
				= new AssistantViewState.ManageVisibilityCommand(visible);
		viewCommands.beforeApply(visibilityCommand);

		if (hasNotView()) return;

		for (WellbeingView view : views) {
			view.setBottomBarVisible(visible);
		}

		viewCommands.afterApply(visibilityCommand);
	}

	@Override
	public void showEmptyState() {
		final AssistantViewState.SetLockedStateCommand command
				= new AssistantViewState.SetLockedStateCommand();
		viewCommands.beforeApply(command);

		if (hasNotView()) return;

		for (WellbeingView view : views) {
			view.showEmptyState();
		}

		viewCommands.afterApply(command);
	}

	/**
	 * Only the newest set of four stats is kept for replay. For example, calling with weight 60
	 * and then 61 replays just the call with 61.
	 */
	public class UpdateChartCommand extends ViewCommand<WellbeingView> {
		public final int weight;
		public final int mood;
		public final int fatigue;
		public final int energy;

		UpdateChartCommand(int weight, int mood, int fatigue, int energy) {
			super("updateChart", AddToEndSingleStrategy.class);
			this.weight = weight;
			this.mood = mood;
			this.fatigue = fatigue;
			this.energy = energy;
		}

		@Override
		public void apply(WellbeingView mvpView) {
			mvpView.showWellbeingStats(weight, mood, fatigue, energy);
		}
	}

	/**
	 * This command is a different type from SetLockedStateCommand, so a later showEmptyState does
	 * not remove it. If both have been called, both replay, in the order of their latest calls.
	 */
	public class SetUnlockedStateCommand extends ViewCommand<WellbeingView> {
		SetUnlockedStateCommand() {
			super("setUnlockedState", AddToEndSingleStrategy.class);
		}

		@Override
		public void apply(WellbeingView mvpView) {
			mvpView.showSaveButton();
		}
	}

	/**
	 * Replay restores only the last requested bottom bar visibility.
	 */
	public class ManageVisibilityCommand extends ViewCommand<WellbeingView> {
		public final boolean visible;

		ManageVisibilityCommand(boolean visible) {
			super("manageVisibility", AddToEndSingleStrategy.class);
			this.visible = visible;
		}

		@Override
		public void apply(WellbeingView mvpView) {
			mvpView.setBottomBarVisible(visible);
		}
	}

	public class SetLockedStateCommand extends ViewCommand<WellbeingView> {
		SetLockedStateCommand() {
			super("setLockedState", AddToEndSingleStrategy.class);
		}

		@Override
		public void apply(WellbeingView mvpView) {
			mvpView.showEmptyState();
		}
	}

	public class LaunchPayWallCommand extends ViewCommand<WellbeingView> {
		public final String reasonPostfix;

		LaunchPayWallCommand(String reasonPostfix) {
			super("launchPayWall", SkipStrategy.class);
			this.reasonPostfix = reasonPostfix;
		}

		@Override
		public void apply(WellbeingView mvpView) {
			mvpView.showPayWall(reasonPostfix);
		}
	}
}
