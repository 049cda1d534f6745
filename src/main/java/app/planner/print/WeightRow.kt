package app.planner.print

/** One printed table row: at most one task header for each weight column. */
class WeightRow(
    var best: String? = null,
    var good: String? = null,
    var bad: String? = null,
    var worst: String? = null,
)
