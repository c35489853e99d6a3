package app.report.base

/**
 * A chart style whose length label is the bare number, placed on the side opposite the date label.
 */
interface MirroredChartView
