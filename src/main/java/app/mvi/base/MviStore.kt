package app.mvi.base

import app.analytics5.AnalyticsEvent as CustomEvent
import usecase.ParamUseCase

/**
 * Binds the ParamUseCase type arguments to CustomEvent and Unit; the result is nullable so callers
 * can pass null as the default.
 */
abstract class MviStore : ParamUseCase<CustomEvent, Unit?>()
