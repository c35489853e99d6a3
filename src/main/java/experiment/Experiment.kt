package experiment

import usecase.SafeUseCase

/**
 * Base class for A/B experiments, each resolving to an [ExperimentResult].
 */
abstract class Experiment : SafeUseCase<Any?, ExperimentResult?>()
