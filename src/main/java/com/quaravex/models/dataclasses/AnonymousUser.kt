/*
 * Holds the profile choices and flags of a user who has not logged in.
 */
package com.quaravex.models.dataclasses

class AnonymousUser {

    var phoneNumber: String? = null
    var city: City? = null
    var country: Country? = null
    var interestedCategories: List<String>? = null
    var interestedSubcategories: List<String>? = null
    var isOrganiser: Boolean = false
}
