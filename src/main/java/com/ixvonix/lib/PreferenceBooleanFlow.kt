/*
 * Turns a DataStore Preferences flow into a Flow of one boolean key, emitting once for each
 * upstream Preferences value.
 */
package com.ixvonix.lib

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PreferenceBooleanFlow(
    private val source: Flow<Preferences>,
    private val key: String,
    private val defaultValue: Boolean?,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(BooleanPreferenceCollector(collector, key, defaultValue))
    }

    class BooleanPreferenceCollector(
        private val collector: FlowCollector<Boolean>,
        private val key: String,
        private val defaultValue: Boolean?,
    ) : FlowCollector<Preferences> {
        override suspend fun emit(value: Preferences) {
            // Uses the stored value first, then defaultValue, then false; for example, an absent
            // key with a null defaultValue emits false.
            val bol = value[booleanPreferencesKey(key)] ?: defaultValue ?: false
            collector.emit(bol)
        }
    }
}
