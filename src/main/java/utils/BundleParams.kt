package utils

import android.os.Bundle
import app.util.toMap
import storage.SettingsMap

/**
 * The bundle's entries as params; values are read as in [toMap], and a null bundle gives empty
 * params.
 */
fun Bundle?.toParams(): SettingsMap = SettingsMap(toMap())
