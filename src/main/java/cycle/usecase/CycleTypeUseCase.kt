/*
 * Abstract SafeUseCase base that takes an AnalyticsEvent and returns Unit.
 */
package cycle.usecase

import app.analytics5.AnalyticsEvent
import usecase.SafeUseCase

abstract class CycleTypeUseCase : SafeUseCase<AnalyticsEvent, Unit>()
