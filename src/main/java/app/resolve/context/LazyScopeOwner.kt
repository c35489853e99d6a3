package app.resolve.context

import scopes.LazyScope

/**
 * Context owned some lazy [scope]
 */
interface LazyScopeOwner : Context2 {
    /**
     * May be null, so callers must handle a context without a scope.
     */
    val scope: LazyScope?
}
