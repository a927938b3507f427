/*
 * Keeps the hint balance. Reward hints are one persisted count, mirrored into the reward store's
 * LiveData. While periodical hints are enabled, they top up that same count, but only after more
 * than a day since the last fill. A separate unlimited-hints flag is persisted and mirrored into
 * its own LiveData. Defaults depend on FeatureFlags.targetHighArpu, and the base amount may come
 * from Firebase Remote Config. setPeriodicalHintEnabled and grantPeriodicalHints both end in
 * grantRewardHints, so every grant passes through the one counter.
 */
package com.ixvonix.lib

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.norsalix.art.utils.FirebaseRemoteConfigManager
import java.util.concurrent.TimeUnit

/**
 * 提示次数管理工具
 */
object HintManager {
    /**
     * These defaults split on FeatureFlags.targetHighArpu and are read once, when HintManager is
     * first initialized; for example, this count is 5 when the flag is true and 15 otherwise.
     */
    val periodicalHintDefaultCount: Int =
            if (FeatureFlags.targetHighArpu) 5
            else 15

    val periodicalHintIntervalDays: Int =
            if (FeatureFlags.targetHighArpu) 8
            else 15

    @JvmField
    val rewardHintDefaultAmount: Int =
            if (FeatureFlags.targetHighArpu) 1
            else 5

    /** The hints each fill of a weekly or monthly subscription grants: the periodical default. */
    @JvmField
    val weeklyHintCount: Int = periodicalHintDefaultCount

    @JvmField
    val monthlyHintCount: Int = periodicalHintDefaultCount

    @JvmField
    val periodicalHintEnabledDefault: Int =
            if (FeatureFlags.targetHighArpu) 1
            else 0

    val rewardHintStore by lazy { RewardHintStore() }
    val periodicalHintStore by lazy { PeriodicalHintStore() }

    /**
     * 默认提示次数 开关打开时读取远程配置
     */
    val hintAmountProvider: Lazy<Int> = lazy {
        // This is computed only once, so later Remote Config updates are not seen; in this branch
        // the fallback is the Remote Config default stored under the same key.
        if (FeatureFlags.isFirebaseNumberTest) {
            val manager = FirebaseRemoteConfigManager.getInstance()
            manager.getLong(
                "PaintingTaskActivity_HintAmount",
                manager.defaults["PaintingTaskActivity_HintAmount"] as Long,
            ).toInt()
        } else {
            if (FeatureFlags.targetHighArpu) 3 else 5
        }
    }

    /**
     * 是否无限提示
     */
    val unlimitedHintsLiveData = MutableLiveData<Boolean>()
    private const val prefRewardHintCount = "prefRewardHintCount"
    private const val prefPeriodicalHintFillTimestamp = "prefPeriodicalHintFillTimestamp"

    /**
     * 无限提示的存储键
     */
    private const val PREF_GRANT_UNLIMITED_HINTS = "prefGrantUnlimitedHints"

    private const val prefPeriodicalHintCount = "prefPeriodicalHintCount"
    private const val prefPeriodicalHintEnable = "prefPeriodicalHintEnable"

    /**
     * This runs on first access to HintManager and calls LiveData.setValue, which must run on the
     * main thread.
     */
    init {
        unlimitedHintsLiveData.value = PrefUtils.getBoolean(PREF_GRANT_UNLIMITED_HINTS, false)
    }

    fun setPeriodicalHintEnabled(initialCap: Int, enable: Boolean) {
        periodicalHintStore.run {
            // Only a real change rewrites the flag, resets the stored count to initialCap when
            // enabling or to 0 when disabling, and reloads the store; grantPeriodicalHints below
            // runs either way.
            if (enable != PrefUtils.getBoolean(prefPeriodicalHintEnable, false)) {
                PrefUtils.putBoolean(prefPeriodicalHintEnable, enable)
                PrefUtils.putInt(if (enable) initialCap else 0, prefPeriodicalHintCount)
                PeriodicalHintStore.reloadPeriodicalHint()
            }
        }
        grantPeriodicalHints()
    }

    /**
     * 给提示
     */
    @JvmStatic
    fun grantRewardHints(amount: Int) {
        if (amount <= 0) {
            return
        }
        val store = rewardHintStore
        if (amount > 0) {
            // A balance never written starts from getHintAmount(); for example, with no stored
            // count, the number test off and targetHighArpu false, granting 15 stores and posts
            // 20.
            val currentHintCount = PrefUtils.getPreferences().getInt(prefRewardHintCount, getHintAmount()) + amount
            PrefUtils.putInt(currentHintCount, prefRewardHintCount)
            store.currentRewardHintCount.value = currentHintCount
        }
    }

    /** Sets the reward hints held to [count], as a used hint leaves them. */
    fun setRewardHintCount(count: Int) {
        PrefUtils.putInt(count, prefRewardHintCount)
        rewardHintStore.currentRewardHintCount.value = count
    }

    /**
     * 填满提示次数
     */
    fun grantPeriodicalHints() {
        grantRewardHints(
                periodicalHintStore.run {
                    val now = System.currentTimeMillis()
                    val delta = now - PeriodicalHintStore.periodicalHint.lastFillTime
                    // The timestamp is saved before the grant, so a second call within a day
                    // yields 0, which grantRewardHints ignores.
                    if (PeriodicalHintStore.periodicalHint.enable && delta > TimeUnit.DAYS.toMillis(1)) {
                        PeriodicalHintStore.periodicalHint.lastFillTime = now
                        PrefUtils.setPref(prefPeriodicalHintFillTimestamp, now)
                        PeriodicalHintStore.periodicalHint.countPerTime
                    } else 0
                },
        )
    }

    fun getHintAmount(): Int = hintAmountProvider.value

    fun setUnlimitedHints(context: Context, unlimitedHints: Boolean) {
        // The pref is written and the change broadcast only when the value differs, but the
        // LiveData is set on every call.
        val original = PrefUtils.getPreferenceB(context, PREF_GRANT_UNLIMITED_HINTS, false)
        if (original != unlimitedHints) {
            PrefUtils.putPreferenceB(context, PREF_GRANT_UNLIMITED_HINTS, unlimitedHints)
            SharedPrefsHelper.notifyChanged(context, "type_shared_preference")
        }
        unlimitedHintsLiveData.value = unlimitedHints
    }
}
