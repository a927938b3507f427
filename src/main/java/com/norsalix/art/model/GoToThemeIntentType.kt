/*
 * Tells the theme screen which of two entry paths the caller took.
 */
package com.norsalix.art.model

/** The two ways a theme is opened: straight to the theme, or through its painting in progress. */
enum class GoToThemeIntentType {
    Direct, Process
}
