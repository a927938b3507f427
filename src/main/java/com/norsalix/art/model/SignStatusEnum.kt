/*
 * Each state's value is its integer code, from 0 for disabled to 2 for signed.
 */
package com.norsalix.art.model

/** The state of one day of the daily sign-in. */
enum class SignStatusEnum(val value: Int) {
    SIGN_STATUS_DISABLE(0), SIGN_STATUS_ENABLED(1), SIGN_STATUS_SIGNED(2)
}
