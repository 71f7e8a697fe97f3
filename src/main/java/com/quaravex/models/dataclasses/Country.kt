/*
 * Country identified by code and name; its distance starts at -1.
 */
package com.quaravex.models.dataclasses

data class Country (
    val countryCode: String,
    val countryName: String
) {
    var distanceToUser: Float = -1f
}
