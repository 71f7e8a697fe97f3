package com.quaravex.models.v2

/**
 * Class to hold all the data for a filter question
 *
 * @property postReqKey the filter identifier for the post search request
 * @property localeKey the i18n message key
 * @property selection the currently selected choice
 * @property choices list of choices for a question
 * @property orgFilter organization filter list
 */
data class Question(val postReqKey: String, val localeKey: String,
                    var selection: Int? = null, val choices: List<Choice>?,
                    val orgFilter: List<String>?)
