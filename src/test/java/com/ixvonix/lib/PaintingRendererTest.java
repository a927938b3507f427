package com.ixvonix.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import com.color.by.numbers.coloring.events.R;
import com.google.gson.Gson;
import com.norsalix.art.activity.PaintingTaskActivity;
import com.norsalix.art.model.PaintingTask;
import com.norsalix.art.model.PaintingTaskBrief;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Files;

/**
 * Finishing a picture in the painting screen draws its finished image with PaintingRenderer: the
 * section fills in their group colours, then the contour on top.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PaintingRendererTest {
    private static void write(String path, String text) throws IOException {
        try (FileWriter writer = new FileWriter(path)) {
            writer.write(text);
        }
    }

    private static PaintingTask.SectionGroup group(int id, int color, String pathData) {
        PaintingTask.SectionGroup group = new PaintingTask.SectionGroup();
        group.setId(id);
        group.setColor(color);
        group.getSectionList().add(new PaintingSection(id, pathData));
        return group;
    }

    @Test
    public void finishingAPictureWritesTheSectionColours() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String id = "render_test";
        // A 1024 x 1024 picture: the left half red, the right half blue.
        PaintingTask task = new PaintingTask();
        task.setId(id);
        task.getSectionGroupSet().add(group(1, Color.RED, "M0 0 H512 V1024 H0 Z"));
        task.getSectionGroupSet().add(group(2, Color.BLUE, "M512 0 H1024 V1024 H512 Z"));
        write(PaintingTaskViewModel.taskFile(app, id).getPath(), new Gson().toJson(task));
        // The contour (2048 units wide): a black bar around the middle, x 1000 to 1048.
        write(PaintingTask.getContourImagePath(app, id),
                "<svg xmlns=\"http://www.w3.org/2000/svg\" viewBox=\"0 0 2048 2048\">"
                        + "<path fill=\"#000\" d=\"M1000 0 H1048 V2048 H1000 Z\"/></svg>");

        PaintingTaskActivity activity = Robolectric.buildActivity(PaintingTaskActivity.class,
                PaintingTaskActivity.createIntent(app, new PaintingTaskBrief(id), "test")).setup().get();
        activity.findViewById(R.id.tv_done).performClick();
        long deadline = System.currentTimeMillis() + 20_000;
        while (!activity.isFinishing() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(activity.isFinishing());

        File finished = new File(PaintingTask.getFinishedImagePath(app, id));
        assertTrue(finished.exists());
        byte[] png = Files.readAllBytes(finished.toPath());
        Bitmap bitmap = BitmapFactory.decodeByteArray(png, 0, png.length);
        assertNotNull(bitmap);
        assertEquals(1024, bitmap.getWidth());
        assertEquals(Color.RED, bitmap.getPixel(100, 500));
        assertEquals(Color.BLUE, bitmap.getPixel(900, 500));
        assertEquals(Color.BLACK, bitmap.getPixel(512, 500));
    }
}
