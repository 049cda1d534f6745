package app.planner.print

/** One printed table row: at most one task header for each weight column; an empty cell is "". */
class WeightRow(
    var best: String = "",
    var good: String = "",
    var bad: String = "",
    var worst: String = "",
)
