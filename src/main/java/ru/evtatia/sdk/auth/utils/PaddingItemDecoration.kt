package ru.evtatia.sdk.auth.utils

import androidx.recyclerview.widget.RecyclerView

/**
 * The padding decoration of the older account list; how much padding it gives no line tells, so
 * only its marker is here.
 */
abstract class PaddingItemDecoration : RecyclerView.ItemDecoration() {

    /** A row that the decoration sets apart from its neighbours (AccountHolder). */
    interface Separated
}
