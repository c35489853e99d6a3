/*
 * Sealed request kind with one member, All; GetPermissionRequestsUseCase treats a null type as
 * All.
 */
package notification.permission

sealed interface PermissionsRequestType {

    data object All : PermissionsRequestType {

        override fun toString(): String {
            return "All"
        }
    }
}
