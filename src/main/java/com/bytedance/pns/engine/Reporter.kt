/*
 * Receives RuleEngineService events with optional metrics and category JSON.
 */
package com.bytedance.pns.engine

import org.json.JSONObject

interface Reporter {
    fun report(eventName: String, metrics: JSONObject?, category: JSONObject?)
}
