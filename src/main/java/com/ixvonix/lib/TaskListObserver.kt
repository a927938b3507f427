/*
 * Dispatches list changes by the runtime type of the target screen, so one observer class serves
 * several screens.
 */
package com.ixvonix.lib

import android.app.Activity
import androidx.lifecycle.Observer
import androidx.paging.PagedList
import com.norsalix.art.activity.CardEventActivity
import com.norsalix.art.activity.ModuleDetailActivity
import com.norsalix.art.activity.fragment.DailyTaskFragment
import com.norsalix.art.model.PaintingTaskBrief

/**
 * Observes a screen's task list. On the card event screen, a change of the daily tasks (which may
 * grant props) brings its buttons up to date.
 */
class TaskListObserver(private val target: Any) : Observer<Any?> {
    /** [kind] picks the list on a screen that observes several: 2 is the module screen's module list. */
    constructor(target: Any, kind: Int) : this(target) {
        // This body runs after the primary constructor has set kind to 0, so the given kind is
        // kept.
        this.kind = kind
    }

    private var kind = 0

    /** On the daily tab ([activity] its host): the daily list as loaded. */
    constructor(target: DailyTaskFragment, activity: Activity) : this(target as Any)

    /**
     * The module screen gets a new ModuleTasksObserver on every change. The casts are unchecked,
     * so a value of another type fails here. An unsupported target fails only on its first change,
     * not when the observer is built.
     */
    override fun onChanged(value: Any?) {
        when (val screen = target) {
            is CardEventActivity -> screen.updateFloatingButton()
            is DailyTaskFragment -> screen.onTaskListChanged(value as PagedResult<*>?)
            is ModuleDetailActivity -> ModuleTasksObserver(kind, screen, screen.model.moduleKey)
                .onChanged(value as PagedResult<PagedList<PaintingTaskBrief>>?)
            else -> throw IllegalArgumentException("No task list observer for ${screen.javaClass.name}")
        }
    }
}
