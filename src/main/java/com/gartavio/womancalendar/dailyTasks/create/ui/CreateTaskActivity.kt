/*
 * Hosts the Compose task editor. Each intent factory sets exactly one extra: either a date as text
 * or a task instance id. onCreate reads both, falls back to defaults for whichever is absent, and
 * passes them to the screen.
 */
package com.gartavio.womancalendar.dailyTasks.create.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import dailytasks.create.ui.CreateTaskScreen as renderCreateTaskScreen
import org.threeten.bp.LocalDate

class CreateTaskActivity : ComponentActivity() {
    companion object {
        private const val EXTRA_SELECTED_DATE = "extra_selected_date"
        private const val EXTRA_TASK_INSTANCE_ID = "extra_task_instance_id"

        fun createIntent(context: Context, selectedDate: LocalDate): Intent {
            return Intent(context, CreateTaskActivity::class.java)
                .putExtra(EXTRA_SELECTED_DATE, selectedDate.toString())
        }

        fun createIntentForTaskInstance(context: Context, taskInstanceId: Int): Intent {
            return Intent(context, CreateTaskActivity::class.java)
                .putExtra(EXTRA_TASK_INSTANCE_ID, taskInstanceId)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val selectedDateExtra = intent.getStringExtra(EXTRA_SELECTED_DATE)
        // An intent from createIntentForTaskInstance carries no date, so the screen starts on
        // today.
        val initialDate = selectedDateExtra?.let { LocalDate.parse(it) } ?: LocalDate.now()
        // An intent from createIntent carries no id, so taskId is -1.
        val taskInstanceId = intent.getIntExtra(EXTRA_TASK_INSTANCE_ID, -1)

        enableEdgeToEdge()
        setContent {
            renderCreateTaskScreen(
                selectedDate = initialDate,
                taskId = taskInstanceId
            )
        }
    }
}
