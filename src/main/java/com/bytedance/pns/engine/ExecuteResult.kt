/*
 * Holds what native validation returns, with nullable, mutable fields.
 */
package com.bytedance.pns.engine

data class ExecuteResult(
    var errorMsg: String? = null,
    var statistics: DecisionStatistics? = null,
    var triggerId: String? = null,
    var results: List<StrategyResult>? = null
)
