package app.mvi.base

import event.CustomEvent
import usecase.ParamUseCase

/**
 * Binds the ParamUseCase type arguments to CustomEvent and Unit.
 */
abstract class MviStore : ParamUseCase<CustomEvent, Unit>()
