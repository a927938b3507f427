/*
 * Renders and decodes a painted picture's finished image in a coroutine, then hands the bitmap to
 * the main thread. create builds a fresh instance holding the same task, activity and id for each
 * run. invoke starts that instance's invokeSuspend, which does the file work under the task's lock
 * and posts the view update and the delayed finish step (SwitchRunnable2 kind 10) to the
 * activity's handler.
 */
package com.norsalix.art.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.ixvonix.lib.CrashReporter;
import com.ixvonix.lib.PaintingRenderer;
import com.ixvonix.lib.SwitchRunnable2;
import com.norsalix.art.model.PaintingTask;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Runs on the I/O dispatcher once a picture is painted: draws its finished image (PaintingRenderer)
 * and shows it in the painting screen's save view; 500 ms later the screen finishes the picture.
 */
public final class FinishedImageLoadTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PaintingTask task;
    public final PaintingTaskActivity activity;
    public final String taskId;

    public FinishedImageLoadTask(PaintingTask task, PaintingTaskActivity activity, String taskId,
            Continuation<? super FinishedImageLoadTask> continuation) {
        super(2, (Continuation) continuation);
        this.task = task;
        this.activity = activity;
        this.taskId = taskId;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        // A new instance per start, so each run has its own continuation.
        return (Continuation<Unit>) (Continuation) new FinishedImageLoadTask(task, activity, taskId, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FinishedImageLoadTask) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        // Rethrows before any work if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(obj);
        Context context = activity.getApplicationContext();
        Bitmap image = null;
        // the finish is told of each fill's steps, so one picture may be drawn more than once: one at a time
        synchronized (task) {
            // Any failure while rendering or decoding is reported and leaves image null; the
            // finish step is still posted below.
            try {
                // PaintingTaskActivity.onTaskFinished renders under the same task lock, so the two
                // never write the image file at once.
                PaintingRenderer.renderFinishedImage(context, task);
                // decodeFile returns null when the file is missing or unreadable, which also skips
                // the view update.
                image = BitmapFactory.decodeFile(PaintingTask.getFinishedImagePath(context, taskId));
            } catch (Exception e) {
                CrashReporter.report(e);
            }
        }
        // A final copy of image, so the lambda below can capture it.
        Bitmap shown = image;
        // Views may be touched only on the main thread, so the update goes through the activity's
        // main-looper handler.
        activity.handler.post(() -> {
            if (shown != null) {
                activity.ivSave.setImageBitmap(shown);
            }
            // Queued after the image is set, so the 500 ms count from when the picture shows.
            activity.handler.postDelayed(new SwitchRunnable2(10, activity, task, taskId), 500L);
        });
        return Unit.INSTANCE;
    }
}
