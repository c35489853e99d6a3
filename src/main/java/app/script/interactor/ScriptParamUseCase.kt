package app.script.interactor

import flow.Script
import usecase.SafeUseCase

/**
 * Maps a Script.ContextItem to an untyped value; subclasses define how.
 */
abstract class ScriptParamUseCase : SafeUseCase<Script.ContextItem, Any>()
