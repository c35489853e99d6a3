package app.script.interactor

import flow.WelreNix
import usecase.SafeUseCase

/**
 * Maps a WelreNix.ContextItem to an untyped value; subclasses define how.
 */
abstract class ScriptParamUseCase : SafeUseCase<WelreNix.ContextItem, Any>()
