package app.milestone2

import cycle.tracking.MilestoneProgress

/**
 * Holds the progress the screen was opened with; no intent changes it.
 */
data class MilestoneDetailUiState(val progress: MilestoneProgress)
