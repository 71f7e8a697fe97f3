/*
 * Tells which of the two credential kinds a BTAuthKey carries.
 */
package com.quaravex.models.dataclasses

enum class BTAuthKeyType {
    OrganiserKey,
    AuthToken
}
