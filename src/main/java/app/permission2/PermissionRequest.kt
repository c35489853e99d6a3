package app.permission2

/**
 * The permission requests that screens make, by the screen's occasion.
 */
object PermissionRequest {
    /**
     * The goals step asks for every permission, as the in-build goals step does.
     */
    val GOALS_ERROR: PermissionsRequestType = PermissionsRequestType.All
}
