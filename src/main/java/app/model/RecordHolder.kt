/*
 * Binds the ParamUseCase type arguments to Any and Record for subclasses.
 */
package app.model

import usecase.ParamUseCase

abstract class RecordHolder : ParamUseCase<Any, Record>()
