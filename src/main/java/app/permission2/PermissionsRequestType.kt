/*
 * Request types for GetPermissionsToRequestUseCase; All asks for every missing permission.
 */
package app.permission2

sealed interface PermissionsRequestType {
    data object All : PermissionsRequestType {
        override fun toString(): String {
            return "All"
        }
    }
}
