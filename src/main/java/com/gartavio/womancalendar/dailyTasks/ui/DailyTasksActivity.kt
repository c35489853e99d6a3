/*
 * Hosts the daily tasks list in Compose. createIntent builds an explicit intent with no extras,
 * and onCreate turns on edge-to-edge drawing before setting DailyTasksContent as the content.
 */
package com.gartavio.womancalendar.dailyTasks.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import dailytasks.ui.DailyTasksContent

class DailyTasksActivity : ComponentActivity() {

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, DailyTasksActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContent {
            DailyTasksContent()
        }
    }

}
