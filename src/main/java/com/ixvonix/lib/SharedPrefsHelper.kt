/*
 * Keeps the local app data and the signed-in Firebase account in step. Each entry point first
 * reads the current uid, and most then run checkDevice, which compares the account's last writing
 * device with this one and records SAME_DEVICE or OTHER_DEVICE. An upload sets SYNCING, serializes
 * the preferences to JSON and puts them into CloudStore; the upload listener handles the outcome.
 * Sync and device states are written to preferences and posted to lazily created LiveData holders,
 * so they can be set from any thread.
 */
package com.ixvonix.lib

import android.app.Activity
import android.content.Context
import com.google.firebase.auth.FirebaseAuth
import com.google.gson.Gson
import com.norsalix.art.utils.FirebaseRemoteConfigManager
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The sync of the user's works and settings with the signed-in account: the sign-in state, the
 * sync state ("NONE", "SYNCING", "SYNCED", "FAILED", "LOGGING_OUT"), the device check (whether
 * another device wrote the account's data last), and the upload of the app's data of a type
 * ("type_shared_preference", "type_unlock_task", "type_settings") when it changes. The account
 * comes from the sign-in service; without a signed-in account nothing is uploaded.
 */
object SharedPrefsHelper {
    const val TAG = "CloudSync"

    /**
     * Lets Java callers reach the object as SharedPrefsHelper.instance.
     */
    @JvmField
    val instance: SharedPrefsHelper = this

    /**
     * The holder is created on first use, and setSyncState posts to its state LiveData.
     */
    @JvmField
    val syncStateHolder: Lazy<SyncStateHolder> = lazy { SyncStateHolder() }

    @JvmField
    val deviceStateHolder: Lazy<DeviceStateHolder> = lazy { DeviceStateHolder() }

    /** How a sign-in or a device check ended. */
    interface LoginCallback {
        fun onSuccess()
        fun onFailure(t: Throwable)
        fun onCancel()

        /** The account's data was last written on another device: the user must log in again. */
        fun onLoginRequired()
    }

    /** What a sync start found for the signed-in account. */
    interface Listener {
        /** Another device wrote the account's data last. */
        fun onDeviceCheck()

        /** The account has data to sync with. */
        fun onLoginWithSync()

        /** The account has no data yet. */
        fun onLoginWithoutSync()
        fun onFailure(th: Throwable)
    }

    /** How an upload ended. */
    interface UploadListener {
        fun onSuccess()
        fun onFailure(th: Throwable)
    }

    /** How a sync ended. */
    interface AuthListener {
        fun onSuccess()
        fun onError(error: Throwable)
    }

    /** Told once the account is signed out. */
    fun interface LogoutListener {
        fun onLogout()
    }

    /**
     * Any failure in reaching FirebaseAuth counts as being signed out.
     */
    private fun currentUid(): String? = try {
        FirebaseAuth.getInstance().currentUser?.uid
    } catch (e: Exception) {
        null
    }

    private fun deviceId(context: Context): String = DeviceUtils.getDeviceId(context) ?: ""

    /** Whether the sign-in entry is offered (remote config "login_enable", on by default). */
    @JvmStatic
    fun isLoginEnabled(): Boolean = FirebaseRemoteConfigManager.getInstance().getBoolean("login_enable", true)

    @JvmStatic
    fun isLoggedIn(): Boolean = currentUid() != null

    /** Stores the sync state with the time it was set, and shows it to the observers. */
    @JvmStatic
    fun setSyncState(context: Context, state: String) {
        // The time has minute precision, and Locale.US keeps its digits in ASCII whatever the
        // device language.
        val time = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(Date())
        PrefUtils.putString(context, "prefLastSyncState", state)
        PrefUtils.putString(context, "prefLastSyncTimeString", time)
        // postValue lets callers on any thread set the state. Observers receive it later on the
        // main thread, and only the last of several quickly repeated states.
        syncStateHolder.value.state.postValue(SyncStatus(state, time))
    }

    private fun setDeviceState(context: Context, state: String) {
        PrefUtils.putString(context, DeviceStateHolder.PREF_KEY, state)
        deviceStateHolder.value.state.postValue(state)
    }

    /** At launch: with a signed-in account, checks which device wrote its data last. */
    @JvmStatic
    fun init(context: Context, type: String) {
        // Without a signed-in account the launch does nothing, and the stored device state is left
        // as it was.
        val uid = currentUid() ?: return
        Logger2.i(TAG, "init $type")
        checkDevice(context, uid)
    }

    private fun checkDevice(context: Context, uid: String): Boolean {
        // A null answer counts as this device. For example, a last device of "A" checked on device
        // "B" records OTHER_DEVICE and returns true.
        val last = CloudStore.lastDevice(uid)
        val other = last != null && last != deviceId(context)
        setDeviceState(context, if (other) "OTHER_DEVICE" else "SAME_DEVICE")
        return other
    }

    /**
     * The app's data of the type changed: with a signed-in account that is not held by another
     * device, it is uploaded and the sync state follows.
     */
    @JvmStatic
    fun requestSync(context: Context, type: String) = notifyChanged(context, type)

    /**
     * Takes the same path as requestSync; both only forward to notifyChanged.
     */
    @JvmStatic
    fun backup(context: Context, type: String) = notifyChanged(context, type)

    @JvmStatic
    fun notifyChanged(context: Context, type: String) {
        val uid = currentUid() ?: return
        // Data held by another device is never overwritten from here, so the change stays only on
        // this device.
        if (checkDevice(context, uid)) return
        upload(context, uid, type, UploadCallback(type, context))
    }

    private fun upload(context: Context, uid: String, type: String, listener: UploadListener) {
        // SYNCING is set before the upload, so observers see it even when the upload fails at
        // once.
        setSyncState(context, "SYNCING")
        try {
            // The whole preference map from PrefUtils is sent whatever the type; the type is only
            // passed along beside it.
            val data = Gson().toJson(PrefUtils.getSharedPreferences(context).all)
            CloudStore.put(uid, type, deviceId(context), data)
            listener.onSuccess()
        } catch (e: Exception) {
            // Failures, including JSON and store errors, go to the listener rather than to the
            // caller.
            listener.onFailure(e)
        }
    }

    /**
     * Signs in with the device's account; with [useSync] the app's data is uploaded. The sign-in
     * service offers no account unless one is signed in already.
     */
    @JvmStatic
    fun startLogin(activity: Activity, callback: LoginCallback, useSync: Boolean) {
        val uid = currentUid()
        if (uid == null) {
            // FAILED is recorded before the callback learns of the failure.
            setSyncState(activity, "FAILED")
            callback.onFailure(IllegalStateException("No account to sign in with"))
            return
        }
        if (useSync) {
            // An upload failure reaches only UploadCallback; the sign-in below still reports
            // success.
            upload(activity, uid, "type_shared_preference", UploadCallback("type_shared_preference", activity))
        } else {
            setSyncState(activity, "NONE")
        }
        // A fresh sign-in claims the account for this device without asking CloudStore.
        setDeviceState(activity, "SAME_DEVICE")
        callback.onSuccess()
    }

    /** Whether the signed-in account's data was last written on this device. */
    @JvmStatic
    fun startDeviceCheck(activity: Activity, callback: LoginCallback) {
        val uid = currentUid()
        if (uid == null) {
            // With no account, the check is reported as cancelled rather than failed.
            callback.onCancel()
            return
        }
        // checkDevice records the device state before the callback runs.
        if (checkDevice(activity, uid)) callback.onLoginRequired() else callback.onSuccess()
    }

    /** Starts the sync of the signed-in account: tells the listener what the account holds. */
    @JvmStatic
    fun startSync(activity: Activity, listener: Listener) {
        val uid = currentUid()
        // The order matters: the device check runs before CloudStore.hasData, so an account held
        // elsewhere is reported through onDeviceCheck even when it has data.
        when {
            uid == null -> listener.onFailure(IllegalStateException("Not signed in"))
            checkDevice(activity, uid) -> listener.onDeviceCheck()
            CloudStore.hasData(uid) -> listener.onLoginWithSync()
            else -> listener.onLoginWithoutSync()
        }
    }

    /** Asks whether to go on without logging in (the works are then not synced); confirming tells [callback]. */
    @JvmStatic
    fun showChoiceDialog(activity: Activity, callback: ChoiceDialog.Callback) {
        ChoiceDialog.show(activity, com.color.by.numbers.coloring.events.R.string.log_in_later_confirm, callback)
    }

    /** Signs the account out; the sync state goes back to "NONE". */
    @JvmStatic
    fun logout(activity: Activity, listener: LogoutListener?) {
        try {
            // A sign-out failure is only logged; the states below are reset and the listener is
            // told regardless.
            FirebaseAuth.getInstance().signOut()
        } catch (e: Exception) {
            Logger2.i(TAG, "sign out: $e")
        }
        setSyncState(activity, "NONE")
        setDeviceState(activity, "NONE")
        listener?.onLogout()
    }
}
