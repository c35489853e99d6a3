/*
 * Moxy view state for the weight onboarding step. Each MeltaToView method wraps its arguments in a
 * command, passes the command to viewCommands.beforeApply, forwards the call to every attached
 * view, then calls afterApply. Commands for current weight, height, BMI, weight to lose and the
 * wellbeing summary use AddToEndSingleStrategy, so a view that attaches later gets the latest
 * value of each replayed. The step result uses SkipStrategy and reaches only views attached when
 * it is sent.
 */
package app.onboarding.meltato;

import java.util.ArrayList;

import app.onboarding.toolbar.OnBoardingStepResult;

import com.gartavio.womancalendar.onboarding.common.question.extras.AnswerOption2;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

public class WeightViewState extends MvpViewState<MeltaToView> implements MeltaToView {

    @Override
    public void showCurrentWeight(float weight, boolean swipe) {
        SetWeightCommand command = new SetWeightCommand(weight, swipe);
        // The command is recorded before the attached-view check, so a call made with no view
        // attached is still replayed later. The early return then skips both delivery and
        // afterApply.
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (MeltaToView view : views) {
            // Attached views get the call directly; the stored command is used only when a view
            // attaches later.
            view.showCurrentWeight(weight, swipe);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showSummary(AnswerOption2 condition, ArrayList<AnswerOption2> list, AnswerOption2 related) {
        SetWellbeingCommand command = new SetWellbeingCommand(condition, list, related);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (MeltaToView view : views) {
            view.showSummary(condition, list, related);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showBmi(double weight) {
        // The argument, though named weight, is what showBmi receives; no calculation happens
        // here.
        SetBmiCommand command = new SetBmiCommand(weight);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (MeltaToView view : views) {
            view.showBmi(weight);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showWeight(float weight, boolean spin) {
        // showWeight is recorded as SetWeightToLoseCommand with the tag "setWeightToLose",
        // separate from showCurrentWeight's SetWeightCommand, so each keeps its own latest value.
        SetWeightToLoseCommand command = new SetWeightToLoseCommand(weight, spin);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (MeltaToView view : views) {
            view.showWeight(weight, spin);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showResult(OnBoardingStepResult step) {
        WeightCompleteStepCommand command = new WeightCompleteStepCommand(step);
        viewCommands.beforeApply(command);
        // SkipStrategy does not store this command, so a result sent while no view is attached is
        // lost here.
        if (hasNotView()) {
            return;
        }
        for (MeltaToView view : views) {
            view.showResult(step);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showHeight(double value, boolean spin) {
        SetHeightCommand command = new SetHeightCommand(value, spin);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (MeltaToView view : views) view.showHeight(value, spin);
        viewCommands.afterApply(command);
    }

    public class SetWeightCommand extends ViewCommand<MeltaToView> {
        public final float weight;
        public final boolean spin;

        SetWeightCommand(float weight, boolean spin) {
            // With AddToEndSingleStrategy, calling showCurrentWeight with 60 and then 62 leaves
            // only the 62 command queued, so a view that reattaches sees 62 once.
            super("setWeight", AddToEndSingleStrategy.class);
            this.weight = weight;
            this.spin = spin;
        }

        @Override
        public void apply(MeltaToView mvpView) {
            mvpView.showCurrentWeight(weight, spin);
        }
    }

    public class SetHeightCommand extends ViewCommand<MeltaToView> {
        public final double value;
        public final boolean spin;

        SetHeightCommand(double value, boolean spin) {
            super("setHeight", AddToEndSingleStrategy.class);
            this.value = value;
            this.spin = spin;
        }

        @Override
        public void apply(MeltaToView mvpView) {
            mvpView.showHeight(value, spin);
        }
    }

    public class SetBmiCommand extends ViewCommand<MeltaToView> {
        public final double weight;

        SetBmiCommand(double weight) {
            // The tag is "setBMI", but replay goes through showBmi.
            super("setBMI", AddToEndSingleStrategy.class);
            this.weight = weight;
        }

        @Override
        public void apply(MeltaToView mvpView) {
            mvpView.showBmi(weight);
        }
    }

    public class SetWeightToLoseCommand extends ViewCommand<MeltaToView> {
        public final float weight;
        public final boolean spin;

        SetWeightToLoseCommand(float weight, boolean spin) {
            super("setWeightToLose", AddToEndSingleStrategy.class);
            this.weight = weight;
            this.spin = spin;
        }

        @Override
        public void apply(MeltaToView mvpView) {
            mvpView.showWeight(weight, spin);
        }
    }

    public class SetWellbeingCommand extends ViewCommand<MeltaToView> {
        public final AnswerOption2 condition;
        public final ArrayList<AnswerOption2> list;
        public final AnswerOption2 related;

        SetWellbeingCommand(AnswerOption2 condition, ArrayList<AnswerOption2> list, AnswerOption2 related) {
            super("setWellbeing", AddToEndSingleStrategy.class);
            this.condition = condition;
            // Stores the list reference without copying it, so changes made to the list after the
            // call show up when the command is replayed.
            this.list = list;
            this.related = related;
        }

        @Override
        public void apply(MeltaToView mvpView) {
            mvpView.showSummary(condition, list, related);
        }
    }

    public class WeightCompleteStepCommand extends ViewCommand<MeltaToView> {
        public final OnBoardingStepResult step;

        WeightCompleteStepCommand(OnBoardingStepResult step) {
            // Not kept for replay, so a view that attaches after the step finished never receives
            // this result.
            super("completeStep", SkipStrategy.class);
            this.step = step;
        }

        @Override
        public void apply(MeltaToView mvpView) {
            mvpView.showResult(step);
        }
    }
}
