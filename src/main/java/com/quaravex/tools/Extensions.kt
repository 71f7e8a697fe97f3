/*
 * Extension helpers for JSON-to-list conversion, map merging, placeholder substitution in strings
 * from ConfigRepo, HTML unescaping and sorting.
 */
package com.quaravex.tools

import androidx.core.text.HtmlCompat
import com.quaravex.repositories.ConfigRepo
import org.json.JSONArray
import org.json.JSONObject

inline fun <reified T> JSONObject.optList(key: String): List<T>? {
    return optJSONArray(key)?.let {
        val arrayList = ArrayList<T>()

        for(index in 0 until it.length()) {
            // Elements that are not of type T are silently dropped.
            it[index].also { array ->
                if(array is T)
                    arrayList.add(array)
            }
        }

        arrayList
    }
}

fun <Key, Value> MutableMap<Key, Value>.mergeToDict(dict: Map<Key, Value>) {
    // Keys in dict overwrite existing entries.
    for(item in dict) this[item.key] = item.value
}

inline fun <reified T> JSONArray.toList(): List<T> {
    val array = ArrayList<T>()
    for (i in 0 until this.length())
        this[i]?.also {
            if(it is T)
                array.add(it)
        }
    return array
}

fun <I, O: Any> kotlinMap(input: Collection<I>, transform: (I) -> O?): List<O> =
     input.mapNotNull(transform)

fun ConfigRepo.localized(key: String, vararg replacements: String): String {
    var value = this.getValue(key)

    // Each positional replacement fills the next %{...} placeholder in order, so "Hi %{a}, %{b}"
    // with "X" and "Y" gives "Hi X, Y"; escapeReplacement keeps $ and backslashes literal.
    val regex = Regex("""\%\{[^{]*\}""")

    for (replacement in replacements)
        value = regex.replaceFirst(value, Regex.escapeReplacement(replacement))
    return value
}

fun ConfigRepo.localized(key: String, vararg replacements: Pair<String, String>): String {
    var value = this.getValue(key)

    for (replacement in replacements)
       // Every occurrence of the named placeholder is replaced.
       value = value.replace("%{${replacement.first}}", replacement.second)

    return value
}

fun String.unescape(): String {
    // Legacy mode strips HTML tags and decodes entities into plain text.
    return HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
}

fun <T> List<T>.sort(comparator: Comparator<T>): List<T> {
    return this.sortedWith(comparator)
}
