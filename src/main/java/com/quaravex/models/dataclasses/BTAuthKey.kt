/*
 * Holds one credential; the secondary constructor uses organiserKey whenever it is non-null,
 * otherwise authToken, with null becoming an empty string.
 */
package com.quaravex.models.dataclasses

data class BTAuthKey(var key: String, var type: BTAuthKeyType) {
    constructor(authToken: String?, organiserKey: String?) : this(authToken ?: "", BTAuthKeyType.AuthToken) {
        if (organiserKey != null) {
            key = organiserKey
            type = BTAuthKeyType.OrganiserKey
        }
    }
}
