/*
 * Orders the PG co-registration block as a scope of steps: it starts with the ad step, built from
 * the profile passed in, and may follow it with the explain step. Each step's result decides
 * whether another step follows, and the scope always ends by returning the same profile as its
 * result.
 */
package com.gartavio.womancalendar.onboarding.app.step.coregestrationCampaign.pg.mvp;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pgstep.PGStep;

import pgblock.PGBlockView;

import app.onboarding3.BriravikDataProfile;

import com.gartavio.womancalendar.onboarding.common.scope.mvp.OnBoardingScopePresenter;

import kotlin.NoWhenBranchMatchedException;

import scope.ScopeResult;

public final class PGBlockPresenter extends OnBoardingScopePresenter<PGStep, PGBlockView> {

    /**
     * Set by setProfileData; if that has not run before createFirstStep, the ad step gets null.
     */
    private BriravikDataProfile profileData;

    @Override
    @NonNull
    public PGStep.Ad createFirstStep() {
        return new PGStep.Ad(profileData);
    }

    @Nullable
    @Override
    public PGStep nextStep(@NonNull PGStep currentStep, @NonNull ScopeResult result) {
        if (currentStep instanceof PGStep.Ad) {
            // An ad step that ends with Finished closes the scope (null); any other result leads
            // to the explain step.
            return result instanceof ScopeResult.Finished ? null : PGStep.Explain.INSTANCE;
        } else if (currentStep instanceof PGStep.Explain) {
            return null;
        } else {
            // Any other PGStep subtype is rejected with an exception.
            throw new NoWhenBranchMatchedException();
        }
    }

    @Override
    @NonNull
    public ScopeResult.Completed resolveScopeResult(@NonNull PGStep currentStep, @NonNull ScopeResult stepResult) {
        // The outcome does not depend on which step ended or how: it always carries the stored
        // profile.
        return new ScopeResult.Completed(profileData);
    }

    public void setProfileData(@NonNull BriravikDataProfile parentData) {
        profileData = parentData;
    }
}
