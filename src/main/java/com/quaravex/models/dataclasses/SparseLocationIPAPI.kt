package com.quaravex.models.dataclasses

/**
 * Location result from an IP lookup service; region and zip are codes that may hold letters.
 */
data class SparseLocationIPAPI (
    val status: String,
    val country: String,
    val countryCode: String,
    val region: String,
    val regionName: String,
    val city: String,
    val zip: String,
    val lat: Double,
    val lon: Double,
    val timezone: String,
    val isp: String,
    val org: String,
    val query: String
)
