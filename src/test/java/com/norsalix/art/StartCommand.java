/*
 * Runs as a program: main passes the steps through a system property and runs the one test method
 * with JUnitCore, exiting 0 on success and 1 otherwise. start points RequestManager at a new
 * BackendServer and pauses the choreographer. It then launches the launcher activity and runs each
 * step. Running activities are held in a stack of ActivityControllers: launch pushes one, and
 * settle advances the app clock, pushes newly started activities, pops finished ones and prints
 * the top screen. Steps find views by id name or exact text across the shown dialogs and the top
 * activity's window.
 */
package com.norsalix.art;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import backend.BackendServer;
import com.norsalix.art.request.RequestManager;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start command (scripts/start), no test: starts the backend stand-in, launches the manifest's
 * launcher under Robolectric (the manifest's Application first), follows every activity it starts and
 * prints each screen. Steps, one argument each: click:ID_OR_TEXT[#N] (a tap on the middle of its shown part),
 * touch:ID=X,Y (a finger's tap at X,Y
 * pixels from the view's top-left), type:ID=TEXT, back (to the shown dialog first), wait:SECONDS,
 * open:CLASS [key=value ...] (i:, l:, b: prefix an int, long or boolean value), link:URI (the launcher
 * with that data, e.g. link:painting://open?bonus=1), shot:FILE (a PNG of the front window). Graphics are
 * drawn for real (the painting). Each screen's printout ends with its shown texts, pictures and clickable
 * views that have no room on it ("no room: ID ...").
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartCommand {
    /**
     * The top of the stack is the shown activity and those below are paused: launch pauses the old
     * top, and settle resumes the next one when the top finishes.
     */
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();

    public static void main(String[] args) {
        // JUnit runs the test method without arguments, so the steps travel in a system property
        // joined by newlines, and start splits them back.
        System.setProperty("start.steps", String.join("\n", args));
        Result result = JUnitCore.runClasses(StartCommand.class);
        // Each failure's stack trace is printed before exiting, since JUnitCore does not print
        // them itself.
        result.getFailures().forEach(f -> System.out.println("FAILED: " + f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        RequestManager.setBaseUrl(BackendServer.start(0).baseUrl());
        // frames come with the clock, as on a device; unpaused, a running animation draws all its frames
        // at once and moves the clock by its whole length (a dialog's 10 s countdown gave up at once)
        ShadowChoreographer.setPaused(true);
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        launch(RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg));
        // Four seconds of app time let the launcher start and hand on to any activity it opens
        // before the first step.
        settle(4);
        for (String step : System.getProperty("start.steps", "").split("\n")) {
            if (step.isEmpty()) continue;
            System.out.println("\n>>> " + step);
            // With no activity left, only open and link can start one, so every other step is
            // skipped.
            if (stack.isEmpty() && !step.startsWith("open:") && !step.startsWith("link:")) {
                System.out.println("(no activity left: step skipped)");
                continue;
            }
            // run returns how many seconds of app time to settle after the step.
            settle(run(step));
        }
    }

    /**
     * Returns the seconds to settle: 2 after most steps, 4 after open or link, the given number
     * after wait, and 0 after shot, which changes nothing.
     */
    private int run(String step) {
        int colon = step.indexOf(':');
        // Only the first colon splits, so the argument may hold colons, as a link URI does. A step
        // without a colon, such as back, gets an empty argument.
        String verb = colon < 0 ? step : step.substring(0, colon), arg = colon < 0 ? "" : step.substring(colon + 1);
        switch (verb) {
            case "click": {
                // The part after # picks the Nth match, counted from 0 in find's order, so
                // click:OK#1 taps the second view showing OK.
                String[] parts = arg.split("#");
                View view = find(parts[0], parts.length > 1 ? Integer.parseInt(parts[1]) : 0);
                // a row further on in a scrolling list of the front window: the list is scrolled on, a screen at a time, until it comes
                for (RecyclerView list; view == null && (list = scrollable(front())) != null; ) {
                    list.scrollBy(list.canScrollHorizontally(1) ? list.getWidth() : 0, list.canScrollVertically(1) ? list.getHeight() : 0);
                    view = find(parts[0], parts.length > 1 ? Integer.parseInt(parts[1]) : 0);
                }
                Rect shown = new Rect();
                // The finger is used only if some part of the view shows, since a touch reaches
                // only what is on the screen.
                if (view != null && view.getGlobalVisibleRect(shown)) {
                    // a finger's tap on the middle of what shows of it: it reaches what lies there (a cover first)
                    int[] at = new int[2];
                    view.getLocationInWindow(at);
                    Finger.touch(view, shown.exactCenterX() - at[0], shown.exactCenterY() - at[1]);
                    break;
                }
                // out of sight (a list's row beyond the window): the tap lands on the nearest clickable view around it
                while (view != null && !view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
                if (view == null) System.out.println("no view " + arg);
                else if (!view.performClick()) System.out.println("not clickable: " + arg);
                break;
            }
            case "touch": {
                // The argument is ID=X,Y, split at the first equals sign; X and Y are pixels from
                // the view's top-left.
                View view = find(arg.substring(0, arg.indexOf('=')), 0);
                String[] xy = arg.substring(arg.indexOf('=') + 1).split(",");
                if (view == null) System.out.println("no view " + arg);
                else {
                    // Printing the size lets coordinates for the next touch be chosen.
                    System.out.println("(" + view.getWidth() + "x" + view.getHeight() + " view)");
                    Finger.touch(view, Float.parseFloat(xy[0]), Float.parseFloat(xy[1]));
                }
                break;
            }
            case "type": {
                View view = find(arg.substring(0, arg.indexOf('=')), 0);
                // The text is set directly, without key events.
                if (view instanceof EditText) ((EditText) view).setText(arg.substring(arg.indexOf('=') + 1));
                else System.out.println("no field " + arg);
                break;
            }
            case "back": {
                // the back key goes to the window in front: the last shown dialog, else the activity
                Dialog dialog = null;
                // The loop leaves the last shown dialog, which is the one in front.
                for (Dialog shown : shownDialogs()) dialog = shown;
                if (dialog != null) dialog.onBackPressed();
                else top().onBackPressed();
                break;
            }
            case "wait":
                // A wait step does nothing else but settle for its number of seconds.
                return Integer.parseInt(arg);
            case "shot":
                shot(arg);
                return 0;
            case "link":
                // The launcher intent, given ACTION_VIEW and the URI as its data, is pushed as a
                // new activity even when the launcher is already on the stack.
                launch(RuntimeEnvironment.getApplication().getPackageManager()
                        .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName())
                        .setAction(Intent.ACTION_VIEW).setData(Uri.parse(arg)));
                return 4;
            case "open": {
                String[] words = arg.split(" ");
                // A bare class name is taken from com.norsalix.art.activity, so
                // open:PaintingTaskActivity works; a name with a dot is used as given.
                String name = words[0].contains(".") ? words[0] : "com.norsalix.art.activity." + words[0];
                Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), name);
                for (int i = 1; i < words.length; i++) {
                    // Each extra is split at its first equals sign, so the value may contain one;
                    // count=i:3 puts the int 3 under count, and an unprefixed value is put as a
                    // string.
                    String key = words[i].substring(0, words[i].indexOf('=')), value = words[i].substring(key.length() + 1);
                    if (value.startsWith("i:")) intent.putExtra(key, Integer.parseInt(value.substring(2)));
                    else if (value.startsWith("l:")) intent.putExtra(key, Long.parseLong(value.substring(2)));
                    else if (value.startsWith("b:")) intent.putExtra(key, Boolean.parseBoolean(value.substring(2)));
                    else intent.putExtra(key, value);
                }
                launch(intent);
                return 4;
            }
            default:
                System.out.println("unknown step " + step);
        }
        return 2;
    }

    @SuppressWarnings("unchecked")
    private void launch(Intent intent) {
        try {
            // A class that does not exist is reported and leaves the stack unchanged.
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            if (!stack.isEmpty()) stack.peek().pause();
            // setup takes the new activity through create, start and resume, so it is shown before
            // the next settle.
            stack.push(Robolectric.buildActivity(type, intent).setup());
        } catch (ClassNotFoundException e) {
            System.out.println("no activity " + intent.getComponent().getClassName());
        }
    }

    private Activity top() {
        return stack.peek().get();
    }

    /**
     * Runs the loopers and timers for that many seconds of app time, following started and finished
     * activities. The clock moves in small steps, each after a short real pause, so that timers (a
     * dialog's countdown) tick one by one while work off the main thread (an ad's load) goes on.
     */
    private void settle(int seconds) {
        // Each second is 40 steps of 25 ms of app time (40 × 25 = 1000 ms). The 5 ms real sleep
        // per step lets background threads keep up.
        for (int i = 0; i < seconds * 40; i++) {
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            // getNextStartedActivity removes the intent from the queue, so each started activity
            // is pushed once. The screen being left is printed first, and resetting i gives the
            // new one the full time.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // Intents with no component, such as an implicit share, are not activities of this
            // app, so they are left alone.
            if (next != null && next.getComponent() != null) {
                if (!stack.isEmpty()) print();
                launch(next);
                i = 0;
            }
            // Finished activities go through pause, stop and destroy, and the one below is
            // resumed; the loop handles several finishing at once.
            while (!stack.isEmpty() && top().isFinishing()) {
                stack.pop().pause().stop().destroy();
                if (!stack.isEmpty()) stack.peek().resume();
            }
            // An empty stack ends the settle early, since there is no screen to print.
            if (stack.isEmpty()) {
                System.out.println("(no activity left)");
                return;
            }
        }
        print();
    }

    /** Writes a PNG of the front window: the last shown dialog, else the top activity. */
    private void shot(String file) {
        View root = front();
        // A window that has not been laid out has no size, and createBitmap throws on a zero width
        // or height, so it is measured and laid out to the display size first.
        if (root.getWidth() == 0 || root.getHeight() == 0) {
            android.util.DisplayMetrics metrics = root.getResources().getDisplayMetrics();
            root.measure(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        // Black shows where the window draws nothing, instead of transparent pixels.
        bitmap.eraseColor(Color.BLACK);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            System.out.println("shot " + file + " (" + root.getWidth() + "x" + root.getHeight() + ")");
        } catch (IOException e) {
            System.out.println("no shot: " + e);
        }
    }

    /** The dialogs shown over the top activity, in the order shown (the last is in front). */
    private List<Dialog> shownDialogs() {
        List<Dialog> dialogs = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            Context context = dialog.getContext();
            while (!(context instanceof Activity) && context instanceof ContextWrapper) context = ((ContextWrapper) context).getBaseContext();
            if (dialog.isShowing() && context == top()) dialogs.add(dialog);
        }
        return dialogs;
    }

    /** The front window's view: the last shown dialog's, else the top activity's. */
    private View front() {
        List<View> roots = roots();
        // roots lists the dialogs in shown order and then the activity, so with dialogs the front
        // one is second to last: [d1, d2, activity] gives d2.
        return roots.size() > 1 ? roots.get(roots.size() - 2) : roots.get(0);
    }

    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        for (Dialog dialog : shownDialogs()) {
            if (dialog.getWindow() != null) roots.add(dialog.getWindow().getDecorView());
        }
        roots.add(top().getWindow().getDecorView());
        return roots;
    }

    private View find(String key, int index) {
        List<View> found = new ArrayList<>();
        List<View> roots = roots();
        // the front window first: the last shown dialog, then those behind it, then the activity
        for (int i = roots.size() - 2; i >= 0; i--) collect(roots.get(i), key, found);
        collect(roots.get(roots.size() - 1), key, found);
        // Returns null when there are fewer than index + 1 matches, which run reports as no view.
        return found.size() > index ? found.get(index) : null;
    }

    /** The first shown list in the view that can scroll on (right or down). */
    private static RecyclerView scrollable(View view) {
        // Hidden subtrees are skipped, and the search is depth first, so the first list in child
        // order wins.
        if (!view.isShown()) return null;
        if (view instanceof RecyclerView && (view.canScrollHorizontally(1) || view.canScrollVertically(1))) return (RecyclerView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView list = scrollable(((ViewGroup) view).getChildAt(i));
            if (list != null) return list;
        }
        return null;
    }

    private static void collect(View view, String key, List<View> found) {
        if (!view.isShown()) return;
        // A view matches by its id's entry name or by text equal to the key; contentEquals
        // compares characters, so styled text still matches.
        if (key.equals(idName(view)) || (view instanceof TextView && key.contentEquals(((TextView) view).getText()))) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), key, found);
        }
    }

    private static String idName(View view) {
        // Views with no id get an empty name. Ids missing from the resources make
        // getResourceEntryName throw, which also gives an empty name.
        if (view.getId() == View.NO_ID) return "";
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return "";
        }
    }

    private void print() {
        Activity activity = top();
        System.out.println("== screen " + activity.getClass().getName());
        // The fragment tree is printed before the dialogs and the texts of each window.
        if (activity instanceof FragmentActivity) fragments(((FragmentActivity) activity).getSupportFragmentManager(), "  ");
        for (Dialog dialog : shownDialogs()) System.out.println("  dialog " + dialog.getClass().getName());
        for (View root : roots()) {
            texts(root);
            List<String> none = new ArrayList<>();
            noRoom(root, false, none);
            if (!none.isEmpty()) System.out.println("  no room: " + String.join(" ", none));
        }
    }

    /** Shown texts, pictures and clickable views with no width or height, or outside the window and not in a scrolling list. */
    private static void noRoom(View view, boolean scrolls, List<String> none) {
        if (!view.isShown()) return;
        // A view counts as showing content when it is a TextView with text, an ImageView with a
        // drawable, or otherwise clickable.
        boolean shows = view instanceof TextView ? ((TextView) view).getText().length() > 0
                : view instanceof ImageView ? ((ImageView) view).getDrawable() != null : view.isClickable();
        // Inside a scrolling container, being off the window is normal, so only a zero width or
        // height counts there.
        if (shows && (view.getWidth() == 0 || view.getHeight() == 0 || (!scrolls && !view.getGlobalVisibleRect(new Rect())))) {
            String id = idName(view);
            // The label is the id name, else the quoted text, else the class's simple name.
            none.add(!id.isEmpty() ? id : view instanceof TextView ? "'" + ((TextView) view).getText() + "'" : view.getClass().getSimpleName());
        }
        if (view instanceof ViewGroup) {
            // Once inside a scrolling container the flag stays true for all descendants, so a row
            // nested deep in a list is not reported for being off the window.
            boolean inner = scrolls || view instanceof ScrollView || view instanceof HorizontalScrollView
                    || view instanceof androidx.core.widget.NestedScrollView || view instanceof AdapterView
                    || view instanceof androidx.recyclerview.widget.RecyclerView || view instanceof androidx.viewpager.widget.ViewPager;
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) noRoom(((ViewGroup) view).getChildAt(i), inner, none);
        }
    }

    private static void fragments(FragmentManager manager, String indent) {
        for (Fragment fragment : manager.getFragments()) {
            System.out.println(indent + "fragment " + fragment.getClass().getName() + (fragment.isVisible() ? "" : " (hidden)"));
            // getChildFragmentManager throws for a fragment that is not attached, so only added
            // fragments are descended into.
            if (fragment.isAdded()) fragments(fragment.getChildFragmentManager(), indent + "  ");
        }
    }

    private static void texts(View view) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // Newlines become spaces so each text prints on one line; the brackets hold the id
            // name, empty when the view has none.
            System.out.println("  [" + idName(view) + "] " + ((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i));
        }
    }
}
