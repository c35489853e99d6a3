/*
 * Collects a self-care feature and a chosen score, then hands both to the scoring use case and
 * closes the view. setFeature and setScore must run before submit; otherwise submit sends a null
 * feature or the default score of 0.
 */
package com.gartavio.womancalendar.selfcare.score.mvp;

import selfcare.ScoreFeature;

import selfcareusecase.SetFeatureScoredUseCase;

import scoreview.ScoreFeatureView;

import moxy.MvpPresenter;

public final class ScoreFeaturePresenter extends MvpPresenter<ScoreFeatureView> {

    private final SetFeatureScoredUseCase scoreUseCase;

    private ScoreFeature selfCareFeature;
    private int score;

    public ScoreFeaturePresenter(SetFeatureScoredUseCase setFeatureScoredUseCase) {
        this.scoreUseCase = setFeatureScoredUseCase;
    }

    public void setFeature(ScoreFeature feature) {
        selfCareFeature = feature;
    }

    /**
     * Stores the score for submit and echoes it to the view so the selection shows.
     */
    public void setScore(int score) {
        this.score = score;
        getViewState().selectScore(score);
    }

    public void submit() {
        // The use case runs before close, so the score is recorded even though the view goes away.
        scoreUseCase.execute(new SetFeatureScoredUseCase.Params(selfCareFeature, score));
        getViewState().close();
    }
}
