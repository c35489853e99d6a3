/*
 * Records each call to the cycle-length view as a replayable Moxy command and forwards it to every
 * attached view, so a view that attaches later still receives the latest values. Each method
 * builds a command holding its arguments, registers it with beforeApply, returns early when no
 * view is attached, and otherwise calls the same method on each view before afterApply. Every
 * command uses AddToEndSingleStrategy, so the queue keeps only the newest command of each kind:
 * two showPeriodLengths calls leave just the second set of numbers for the next attach.
 */
package app.cycle.length;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class CycleLengthViewState extends MvpViewState<CycleLengthView>
    implements CycleLengthView {

  @Override
  public void showCycleLengths(int min, int max, int mean) {
    SetCycleLengthCommand command =
        new SetCycleLengthCommand(min, max, mean);
    // Registered before the view check so the call is kept for replay even when no view is
    // attached yet.
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }
    for (CycleLengthView view : views) {
      view.showCycleLengths(min, max, mean);
    }

    // Reached only after a real delivery, since the early return above skips it.
    viewCommands.afterApply(command);
  }

  @Override
  public void showPeriodLengths(int min, int max, int mean) {
    SetPeriodLengthCommand command =
        new SetPeriodLengthCommand(min, max, mean);
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }
    for (CycleLengthView view : views) {
      view.showPeriodLengths(min, max, mean);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void showDefaults() {
    SetOkResultCommand command = new SetOkResultCommand();
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }
    for (CycleLengthView view : views) {
      view.showDefaults();
    }

    viewCommands.afterApply(command);
  }

  /**
   * The three final fields keep the arguments so a replay calls showPeriodLengths with exactly the
   * values first passed.
   */
  public class SetPeriodLengthCommand extends ViewCommand<CycleLengthView> {

    public final int min;
    public final int max;
    public final int mean;

    SetPeriodLengthCommand(int min, int max, int mean) {
      super("setPeriodLength", AddToEndSingleStrategy.class);
      this.min = min;
      this.max = max;
      this.mean = mean;
    }

    @Override
    public void apply(CycleLengthView view) {
      view.showPeriodLengths(min, max, mean);
    }
  }

  public class SetCycleLengthCommand extends ViewCommand<CycleLengthView> {

    public final int min;
    public final int max;
    public final int mean;

    SetCycleLengthCommand(int min, int max, int mean) {
      super("setCycleLength", AddToEndSingleStrategy.class);
      this.min = min;
      this.max = max;
      this.mean = mean;
    }

    @Override
    public void apply(CycleLengthView view) {
      view.showCycleLengths(min, max, mean);
    }
  }

  /**
   * Takes no arguments, so a replay only repeats the showDefaults call.
   */
  public class SetOkResultCommand extends ViewCommand<CycleLengthView> {

    SetOkResultCommand() {
      super("setOkResult", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(CycleLengthView view) {
      view.showDefaults();
    }
  }
}
