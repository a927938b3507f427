/*
 * Each value is the string that a task's targetPage holds, as in the default task_list_config.
 */
package com.norsalix.art.model

/** The page a daily task sends the user to, as the task config names it. */
enum class TargetPageEnum(val value: String) {
    TARGET_PAGE_ALL("all"), TARGET_PAGE_CATEGORY("category"), TARGET_PAGE_DAILY("daily"), TARGET_PAGE_RECOMMEND("recommend")
}
