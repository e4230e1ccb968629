package vipdiagnose

/**
 * One VIP entry's diagnosis: whether it can show (null when the check is unavailable), why, and
 * each condition checked.
 */
data class DiagnosisReport(
    val case: String,
    val canShow: Boolean?,
    val detail: String,
    val items: List<ConditionItem>,
)

/** One condition of a diagnosis: its name, whether it passed (null when unknown) and why. */
data class ConditionItem(
    val name: String,
    val passed: Boolean?,
    val detail: String,
)
