package presentation.factory

import app.resources.AssistantLauncher

/**
 * The factory reads the AssistantLauncher.EntryParam stored under this exact object.
 */
val creationExtraKey = object : r5.a_2.c_2<AssistantLauncher.EntryParam> {}
