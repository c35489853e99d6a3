/*
 * Reads Parcelable, Serializable and sparse-array values from a Bundle or Intent. On Android 13
 * (TIRAMISU) and later it uses the typed getter, and on older versions the deprecated untyped one.
 * Every getter returns null when the receiver is null. The last two functions convert between
 * ValueMap and Bundle.
 */
package app.util

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.SparseArray
import app.common.ValueMap
import java.io.Serializable

fun <T : Parcelable> Bundle?.getParcelableCompat(key: String, clazz: Class<T>): T? {
    return when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> this?.getParcelable(key, clazz)
        else -> {
            @Suppress("DEPRECATION") this?.getParcelable(key)
        }
    }
}

fun <T : Parcelable> Intent?.getParcelableExtraCompat(key: String, clazz: Class<T>): T? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        this?.getParcelableExtra(key, clazz)
    } else {
        @Suppress("DEPRECATION")
        this?.getParcelableExtra(key)
    }
}

fun Bundle?.getSparseParcelableArrayCompat(key: String, clazz: Class<Parcelable>): SparseArray<Parcelable>? {
    return when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> this?.getSparseParcelableArray(key, clazz)
        else -> @Suppress("DEPRECATION") this?.getSparseParcelableArray(key)
    }
}

fun <T : java.io.Serializable> Bundle?.getSerializableCompat(key: String, clazz: Class<T>): T? {
    return when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> this?.getSerializable(key, clazz)
        else -> @Suppress("DEPRECATION", "UNCHECKED_CAST") this?.getSerializable(key) as T?
    }
}

fun ValueMap?.toBundle(): Bundle {
    val bundle = Bundle()
    // The order of the checks matters because String and Int are both Serializable, so they must
    // be tested first to get putString and putInt. A value of any other non-serializable type is
    // silently dropped, and a null map gives an empty Bundle.
    this?.forEach { (key, value) ->
        when (value) {
            is String -> bundle.putString(key, value)
            is Int -> bundle.putInt(key, value)
            is Serializable -> bundle.putSerializable(key, value)
        }
    }
    return bundle
}

fun Bundle?.toMap(): ValueMap {
    // Every key is read with getString, so a key holding a non-String value maps to null. A null
    // Bundle gives an empty ValueMap.
    return this?.keySet()
        ?.associate { key ->
            key to this.getString(key)
        }
        ?.let { ValueMap(it) }
        ?: ValueMap()
}
