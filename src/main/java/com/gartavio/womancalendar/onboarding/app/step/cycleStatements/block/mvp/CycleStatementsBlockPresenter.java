/*
 * Defines a fixed sequence of five cycle-statement screens inside an onboarding scope. The order
 * is First, Second, Third, Fourth, Fifth whatever each step returns, and the scope always
 * completes with a null payload.
 */
package com.gartavio.womancalendar.onboarding.app.step.cycleStatements.block.mvp;

import cyclestatements.CycleStatementsStep;

import statementsblock.CycleStatementsBlockView;

import com.gartavio.womancalendar.onboarding.common.scope.mvp.OnBoardingScopePresenter;

import kotlin.NoWhenBranchMatchedException;

import scope.ScopeResult;

public final class CycleStatementsBlockPresenter extends OnBoardingScopePresenter<CycleStatementsStep, CycleStatementsBlockView> {

    @Override
    public CycleStatementsStep.First createFirstStep() {
        return CycleStatementsStep.First.INSTANCE;
    }

    @Override
    public CycleStatementsStep nextStep(CycleStatementsStep currentStep, ScopeResult result) {
        // The step result is ignored, so the order never branches; for example, after Third this
        // always returns Fourth. A null after Fifth marks the end of the sequence, and any step
        // type other than these five throws NoWhenBranchMatchedException.
        if (currentStep instanceof CycleStatementsStep.First) {
            return CycleStatementsStep.Second.INSTANCE;
        } else if (currentStep instanceof CycleStatementsStep.Second) {
            return CycleStatementsStep.Third.INSTANCE;
        } else if (currentStep instanceof CycleStatementsStep.Third) {
            return CycleStatementsStep.Fourth.INSTANCE;
        } else if (currentStep instanceof CycleStatementsStep.Fourth) {
            return CycleStatementsStep.Fifth.INSTANCE;
        } else if (currentStep instanceof CycleStatementsStep.Fifth) {
            return null; // no next step
        }
        throw new NoWhenBranchMatchedException();
    }

    @Override
    public ScopeResult.Completed resolveScopeResult(CycleStatementsStep currentStep, ScopeResult stepResult) {
        // Both arguments are ignored, so completing this scope never passes answers or data to the
        // caller.
        return new ScopeResult.Completed(null);
    }
}
