package com.quaravex.models.v2

/**
 * Data class for an answer to a filter question
 *
 * @property localizationKey the i18n message key
 * @property label the name of the answer
 * @property postReqKey the filter identifier for the post search request
 */
data class Choice(val localizationKey: String? = null, val label: String?,
                  val postReqKey: String)
