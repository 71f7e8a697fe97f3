package com.quaravex.models.dataclasses

/**
 * Location result from an IP lookup service; region and zip are parsed as integers.
 */
data class SparseLocationIPAPI (
    val status: String,
    val country: String,
    val countryCode: String,
    val region: Int,
    val regionName: String,
    val city: String,
    val zip: Int,
    val lat: Double,
    val lon: Double,
    val timezone: String,
    val isp: String,
    val org: String,
    val query: String
)
