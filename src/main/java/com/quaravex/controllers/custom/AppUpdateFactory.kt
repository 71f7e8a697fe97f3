package com.quaravex.controllers.custom

import com.quaravex.repositories.ConfigRepo

import org.json.JSONObject

class AppUpdateFactory {
    companion object {
        fun getUpdateStrategy(minAppVersions: JSONObject?, configRepo: ConfigRepo): AppUpdateStrategy? {
            // optJSONObject yields null if "android" is missing; optInt yields 0 for a missing key, so
            // unset versions never exceed 124.
            val recommended = minAppVersions?.optJSONObject("android")?.optInt("recommended")
            val required = minAppVersions?.optJSONObject("android")?.optInt("required")

            // 124 is the app version the minimum versions are compared against
            val strategy = when {
                // Required is checked first, so a forced update wins when both thresholds exceed
                // the current version.
                required != null && required > 124 -> ConcreteAppUpdateForcedStrategy
                //recommended may be not set up here
                recommended != null && recommended > 124 -> ConcreteAppUpdateRecommendedStrategy
                else -> null
            }
            strategy?.setMinVersions(required, recommended)
            strategy?.setConfRepo(configRepo)
            return strategy
        }
    }
}
