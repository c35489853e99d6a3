/*
 * Stores a SymptomsResult in a Bundle and reads it back from an Intent under the same key, so both
 * sides must keep that key identical.
 */
package symptoms

import android.content.Intent
import android.os.Build
import android.os.Bundle

fun SymptomsResult.toBundle(): Bundle {
    val bundle = Bundle()
    bundle.putSerializable("question_symptoms_result_key", this)
    return bundle
}

@Suppress("DEPRECATION")
fun Intent.getSymptomsResult(): SymptomsResult? {
    // API 33 and later use the typed getter; older versions cast the untyped result, and a missing
    // extra yields null.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getSerializableExtra("question_symptoms_result_key", SymptomsResult::class.java)
    } else {
        getSerializableExtra("question_symptoms_result_key") as SymptomsResult?
    }
}
