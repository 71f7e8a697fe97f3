/*
 * The sign-in methods a user can choose from.
 */
package com.quaravex.models.dataclasses

enum class LoginProviders {
    Facebook,
    Google,
    Billetto
}
