/*
 * Declares the locale lookup; subclasses supply the locale list for resolving scripts.
 */
package app.script.interactor

import java.util.Locale
import usecase.SafeUseCase

abstract class GetScriptLocaleUseCase : SafeUseCase<Unit, List<Locale>>()
