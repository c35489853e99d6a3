/*
 * Each step is a data object, so it is a single instance that equals only itself and prints as its
 * own name.
 */
package tirednesssteps

import flow.FlowStep

/**
 * The ten question steps of the tiredness assessment, walked in order by TirednessFlowPresenter.
 */
sealed interface TirednessFlowStep : FlowStep {

    /**
     * No step overrides this, so every step reports false.
     */
    override val isExcluded: Boolean
        get() = false

    data object FirstStep : TirednessFlowStep

    data object SecondStep : TirednessFlowStep

    data object ThirdStep : TirednessFlowStep

    data object FourthStep : TirednessFlowStep

    data object FifthStep : TirednessFlowStep

    data object SixthStep : TirednessFlowStep

    data object SeventhStep : TirednessFlowStep

    data object EighthStep : TirednessFlowStep

    data object NinthStep : TirednessFlowStep

    data object TenthStep : TirednessFlowStep
}
