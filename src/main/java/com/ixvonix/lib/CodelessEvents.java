/*
 * Logs an analytics event whenever a mapped view is clicked or an adapter item is tapped, while
 * keeping the host's own listener working. Each wrapper listener stores the listener that was
 * already on the view and calls it first. If both of its weakly held views still exist, it then
 * passes its mapping and those views to logCodelessEvent. That method builds the parameter bundle
 * on the calling thread and runs the actual logging on the FacebookSdk executor. The logging path
 * is wrapped in CrashShield checks and catches, so its failures are reported and swallowed rather
 * than thrown back into the UI callback.
 */
package com.ixvonix.lib;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.facebook.FacebookSdk;

import java.lang.ref.WeakReference;

@RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
public final class CodelessEvents {

    public static void logCodelessEvent(final EventMapping mapping, View view, View view2) {
        // Once CrashShield has flagged this class, no more events are logged; the wrappers have
        // already called the original listener by the time they get here.
        if (CrashShield.isObjectCrashing(CodelessEvents.class)) {
            return;
        }
        try {
            // The name is read into a final local so the Runnable below captures it, not the
            // mapping.
            final String str = mapping.eventName;
            // Parameters are extracted from both views on the calling thread, while the views are
            // still current.
            final Bundle parameters = CodelessParameters.getParameters(mapping, view, view2);
            // The extracted bundle stores _valueToSum as a string, so it is replaced with its
            // double form; when the key is absent nothing is added.
            if (parameters.containsKey("_valueToSum")) {
                parameters.putDouble("_valueToSum", ValueParser.toDouble(parameters.getString("_valueToSum")));
            }
            // Every event sent from this path carries this flag.
            parameters.putString("_is_fb_codeless", "1");
            // Logging is moved off the calling thread, and the task captures only the finished
            // bundle and name.
            FacebookSdk.getExecutor().execute(new Runnable() {

                @Override
                public void run() {
                    // The task needs its own guard keyed on itself, because exceptions thrown on
                    // the executor never reach the outer catch.
                    if (CrashShield.isObjectCrashing(this)) {
                        return;
                    }
                    try {
                        new EventsLogger(FacebookSdk.getApplicationContext()).delegate.logEvent(parameters, str);
                    } catch (Throwable th) {
                        CrashShield.handleThrowable(this, th);
                    }
                }
            });
        } catch (Throwable th) {
            CrashShield.handleThrowable(CodelessEvents.class, th);
        }
    }

    // Item-click listener that is installed on an AdapterView in place of its previous listener
    // and logs the mapped event after forwarding the click.
    public static final class AdapterItemClickWrapper implements AdapterView.OnItemClickListener {
        /**
         * Both views are held weakly, so the wrapper does not keep them alive after they are
         * discarded.
         */
        public WeakReference<AdapterView> adapterViewRef;
        @Nullable
        public AdapterView.OnItemClickListener onItemClickListener;
        public EventMapping mapping;
        public boolean delegateSet = false;
        public WeakReference<View> hostViewRef;

        public AdapterItemClickWrapper(EventMapping mapping, View view, AdapterView adapterView) {
            // The previous listener has to be read before this wrapper is set on the adapter view,
            // otherwise the wrapper would capture and call itself; it stays null if none was set.
            this.onItemClickListener = adapterView.getOnItemClickListener();
            this.mapping = mapping;
            this.adapterViewRef = new WeakReference<AdapterView>(adapterView);
            this.hostViewRef = new WeakReference<View>(view);
            this.delegateSet = true;
        }

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
            // Unlike ViewClickWrapper, the original listener is called before, and outside of, any
            // CrashShield check.
            AdapterView.OnItemClickListener onItemClickListener = this.onItemClickListener;
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(adapterView, view, i, j);
            }
            // If either view has been collected, the original listener has still run but no event
            // is logged.
            if (this.hostViewRef.get() == null || this.adapterViewRef.get() == null) {
                return;
            }
            if (!CrashShield.isObjectCrashing(CodelessEvents.class)) {
                try {
                    // The constructor's first view goes first and the adapter view second, the
                    // same order ViewClickWrapper uses with its root and host views.
                    CodelessEvents.logCodelessEvent(this.mapping, this.hostViewRef.get(), this.adapterViewRef.get());
                } catch (Throwable th) {
                    CrashShield.handleThrowable(CodelessEvents.class, th);
                }
            }
        }
    }

    // Click listener that takes the place of a view's existing OnClickListener, forwards each
    // click to it and then logs the mapped event.
    public static final class ViewClickWrapper implements View.OnClickListener {
        public WeakReference<View> hostViewRef;
        @Nullable
        public View.OnClickListener onClickListener;
        public EventMapping mapping;
        public boolean delegateSet = false;
        public WeakReference<View> rootViewRef;

        public ViewClickWrapper(EventMapping mapping, View view, View view2) {
            // The host view's current listener is captured so that clicks still reach it after
            // this wrapper replaces it.
            this.onClickListener = ViewInspector.getExistingOnClickListener(view2);
            this.mapping = mapping;
            this.hostViewRef = new WeakReference<View>(view2);
            this.rootViewRef = new WeakReference<View>(view);
            this.delegateSet = true;
        }

        @Override
        public void onClick(View view) {
            // Here the whole body is guarded, including the call to the original listener.
            if (CrashShield.isObjectCrashing(this)) {
                return;
            }
            try {
                View.OnClickListener onClickListener = this.onClickListener;
                if (onClickListener != null) {
                    onClickListener.onClick(view);
                }
                if (this.rootViewRef.get() == null || this.hostViewRef.get() == null) {
                    return;
                }
                if (!CrashShield.isObjectCrashing(CodelessEvents.class)) {
                    try {
                        // The root view is passed first and the clicked host view second.
                        CodelessEvents.logCodelessEvent(this.mapping, this.rootViewRef.get(), this.hostViewRef.get());
                    } catch (Throwable th) {
                        CrashShield.handleThrowable(CodelessEvents.class, th);
                    }
                }
            } catch (Throwable th) {
                CrashShield.handleThrowable(this, th);
            }
        }
    }
}
