/*
 * Marks a picture as untouched, partly coloured or fully coloured.
 */
package com.norsalix.art.model

/** How far a painting task has been coloured; stored by name in ExecuteState.status. */
enum class ExecuteStatus {
    None, Processing, Done
}
