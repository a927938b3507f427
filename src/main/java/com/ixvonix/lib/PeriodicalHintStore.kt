/*
 * Keeps the periodical hint setting in memory as one shared object. It is read from the
 * preferences when the companion is first used, and again on each reload.
 */
package com.ixvonix.lib

/**
 * The periodical hint fill as stored in the preferences: whether it is on, how many hints each
 * fill grants, and when the last fill was.
 */
class PeriodicalHintStore {
    class PeriodicalHint(
        var enable: Boolean,
        var countPerTime: Int,
        var lastFillTime: Long,
    )

    companion object {
        /**
         * Writes to the preferences are not seen here until reloadPeriodicalHint is called.
         */
        var periodicalHint: PeriodicalHint = load()

        /** Reads the setting again after it was written. */
        fun reloadPeriodicalHint() {
            periodicalHint = load()
        }

        private fun load(): PeriodicalHint {
            val prefs = PrefUtils.getPreferences()
            // Missing keys read as off, zero hints and a last fill time of 0.
            return PeriodicalHint(
                prefs.getBoolean("prefPeriodicalHintEnable", false),
                prefs.getInt("prefPeriodicalHintCount", 0),
                prefs.getLong("prefPeriodicalHintFillTimestamp", 0L),
            )
        }
    }
}
