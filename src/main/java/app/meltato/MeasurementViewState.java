/*
 * Moxy view state for a height and weight screen: each call from the presenter is wrapped in a
 * command object, handed to the command queue, and then forwarded to every attached MeltaToView.
 * Height, weight, their validation flags, the save button state and the unit system use
 * AddToEndSingleStrategy. The queue therefore keeps only the latest command of each kind, and a
 * view that attaches later is brought up to date by replaying them. The step result uses
 * SkipStrategy, so it reaches only views attached at that moment and is never replayed.
 */
package app.meltato;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

import app.onboarding.toolbar.OnBoardingStepResult;

public class MeasurementViewState extends MvpViewState<MeltaToView> implements MeltaToView {

    @Override
    public void showHeightValidation(boolean isValid, Boolean isEmpty) {
        // The command is queued before the view check, so the latest height validation survives
        // while no view is attached.
        ManageHeightStateCommand command = new ManageHeightStateCommand(isValid, isEmpty);
        viewCommands.beforeApply(command);

        // With no attached views the call ends here, and the queued command waits to be replayed
        // when a view attaches.
        if (hasNotView()) return;

        // Attached views get the call directly; the command's apply is used only when the queue is
        // replayed.
        for (MeltaToView view : views) {
            view.showHeightValidation(isValid, isEmpty);
        }

        // afterApply runs only when views were present, after each of them has been updated.
        viewCommands.afterApply(command);
    }
    public class ManageHeightStateCommand extends ViewCommand<MeltaToView> {
        public final boolean isValid;
        /**
         * Boxed Boolean, so the flag may be null and is passed through to the view unchanged.
         */
        public final Boolean isEmpty;

        ManageHeightStateCommand(boolean isValid, Boolean isEmpty) {
            // The first argument is the command tag; AddToEndSingleStrategy replaces any earlier
            // queued command of this class with this one and puts it at the end.
            super("manageHeightState", AddToEndSingleStrategy.class);
            this.isValid = isValid;
            this.isEmpty = isEmpty;
        }

        @Override
        public void apply(MeltaToView view) {
            view.showHeightValidation(isValid, isEmpty);
        }
    }

    @Override
    public void showHeight(Double height, boolean isAnimate) {
        // Height arrives as a boxed Double that may be null; it is stored with the animate flag,
        // so a replay repeats both exactly as last sent.
        SetHeightCommand command = new SetHeightCommand(height, isAnimate);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (MeltaToView view : views) {
            view.showHeight(height, isAnimate);
        }

        viewCommands.afterApply(command);
    }
    public class SetHeightCommand extends ViewCommand<MeltaToView> {
        public final Double height;
        public final boolean isAnimate;

        SetHeightCommand(Double height, boolean isAnimate) {
            super("setHeight", AddToEndSingleStrategy.class);
            this.height = height;
            this.isAnimate = isAnimate;
        }

        @Override
        public void apply(MeltaToView view) {
            view.showHeight(height, isAnimate);
        }
    }

    @Override
    public void showWeight(Float weight, boolean isAnimate) {
        SetWeightCommand command = new SetWeightCommand(weight, isAnimate);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (MeltaToView view : views) {
            view.showWeight(weight, isAnimate);
        }

        viewCommands.afterApply(command);
    }
    public class SetWeightCommand extends ViewCommand<MeltaToView> {
        public final Float weight;
        public final boolean isAnimate;

        SetWeightCommand(Float weight, boolean isAnimate) {
            super("setWeight", AddToEndSingleStrategy.class);
            this.weight = weight;
            this.isAnimate = isAnimate;
        }

        @Override
        public void apply(MeltaToView view) {
            view.showWeight(weight, isAnimate);
        }
    }

    @Override
    public void setButtonEnabled(boolean enabled) {
        // The save button state is queued like the other setters, so a view that attaches later
        // receives the last enabled flag.
        ManageSaveButtonCommand command = new ManageSaveButtonCommand(enabled);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (MeltaToView view : views) {
            view.setButtonEnabled(enabled);
        }

        viewCommands.afterApply(command);
    }
    public class ManageSaveButtonCommand extends ViewCommand<MeltaToView> {
        public final boolean enabled;

        ManageSaveButtonCommand(boolean enabled) {
            super("manageSaveBtn", AddToEndSingleStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void apply(MeltaToView view) {
            view.setButtonEnabled(enabled);
        }
    }

    @Override
    public void showWeightValidation(boolean isValid) {
        ManageWeightStateCommand command = new ManageWeightStateCommand(isValid);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (MeltaToView view : views) {
            view.showWeightValidation(isValid);
        }

        viewCommands.afterApply(command);
    }
    public class ManageWeightStateCommand extends ViewCommand<MeltaToView> {
        public final boolean isValid;

        ManageWeightStateCommand(boolean isValid) {
            super("manageWeightState", AddToEndSingleStrategy.class);
            this.isValid = isValid;
        }

        @Override
        public void apply(MeltaToView view) {
            view.showWeightValidation(isValid);
        }
    }

    @Override
    public void showMetricSystem(boolean isMetric) {
        // Each new command of a kind moves to the end of the queue, so a replay restores the unit
        // system and the values in the order of their latest calls, not their first ones.
        ManageMeasurementSystemCommand command = new ManageMeasurementSystemCommand(isMetric);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (MeltaToView view : views) {
            view.showMetricSystem(isMetric);
        }

        viewCommands.afterApply(command);
    }
    public class ManageMeasurementSystemCommand extends ViewCommand<MeltaToView> {
        public final boolean isMetric;

        ManageMeasurementSystemCommand(boolean isMetric) {
            super("manageMeasurementSystem", AddToEndSingleStrategy.class);
            this.isMetric = isMetric;
        }

        @Override
        public void apply(MeltaToView view) {
            view.showMetricSystem(isMetric);
        }
    }

    @Override
    public void showResult(OnBoardingStepResult step) {
        // Under SkipStrategy beforeApply keeps nothing, so a result issued while no view is
        // attached is lost rather than replayed.
        CompleteStepCommand command = new CompleteStepCommand(step);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (MeltaToView view : views) {
            view.showResult(step);
        }

        viewCommands.afterApply(command);
    }
    public class CompleteStepCommand extends ViewCommand<MeltaToView> {
        public final OnBoardingStepResult step;

        CompleteStepCommand(OnBoardingStepResult step) {
            // SkipStrategy keeps this command out of the queue, so each result is delivered only
            // to the views attached at call time.
            super("completeStep", SkipStrategy.class);
            this.step = step;
        }

        @Override
        public void apply(MeltaToView view) {
            view.showResult(step);
        }
    }
}
