package app.location

internal interface LocationHolder {

    /**
     * Nullable; callers must handle having no location.
     */
    val location: Location?
}
