/*
 * Whether a login began during onboarding or directly.
 */
package com.quaravex.models.dataclasses

enum class LoginSource {
    Onboarding,
    Direct
}
