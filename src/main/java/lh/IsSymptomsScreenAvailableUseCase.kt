package lh

import usecase.ParamUseCase

/**
 * Whether the symptoms screen that takes over basal temperature entry is available. That screen
 * (SymptomListExpActivity) exists in no file of this app, so it never is and the day card stays in
 * charge of basal temperature.
 */
class IsSymptomsScreenAvailableUseCase : ParamUseCase<Any?, Boolean>() {

    override fun execute(param: Any?): Boolean = false
}
