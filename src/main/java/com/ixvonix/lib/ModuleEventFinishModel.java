/*
 * Keeps a finish page's event id, which is empty until set, and a lazily made LiveData of the
 * loaded event wrapped in a PagedResult.
 */
package com.ixvonix.lib;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.norsalix.art.model.ModuleEvent;

import kotlin.Lazy;
import kotlin.LazyKt;

/** The module event of a finish page: its id and its loaded event with the groups. */
public final class ModuleEventFinishModel extends ViewModel {
    public String eventId = "";
    public final Lazy<MutableLiveData<PagedResult<ModuleEvent>>> eventLiveData = LazyKt.lazy(MutableLiveData::new);
}
