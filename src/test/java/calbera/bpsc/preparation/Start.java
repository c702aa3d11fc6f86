/*
 * Hosts MainActivity for the tests and for a scripted run. The constructor starts a WebService,
 * points bpsc.base_url at it, launches the activity through Robolectric and waits for the first
 * list; tap and back act like the user, then wait until the Please wait dialog has closed.
 * Robolectric runs posted work only when its looper is idled, so waitFor turns it by hand.
 */
package calbera.bpsc.preparation;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.time.Duration;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import webservice.WebService;

/**
 * The start command (README) and the tests' host: the stand-in service, MainActivity under
 * Robolectric, taps as touch events, and waits for the replies.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    final WebService service = new WebService();
    final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
    MainActivity activity;
    int toasts;

    public Start() throws Exception {
        // Set before setup, since creating the activity sends the first request and ApiClient
        // reads the property then.
        System.setProperty("bpsc.base_url", service.url());
        activity = controller.setup().get();
        waitForReply();
    }

    @Test
    public void run() {
        // With steps set to "0 1 back" the loop runs start, 0, 1, back: start only prints the
        // first screen, a number taps that row and back presses Back; with none set only start
        // runs.
        for (String step : ("start " + System.getProperty("steps", "")).split("\\s+")) {
            if (step.equals("back"))
                back();
            else if (!step.equals("start"))
                tap(Integer.parseInt(step));
            print(step);
        }
        service.stop();
    }

    View screen() {
        return activity.getSupportFragmentManager().findFragmentById(android.R.id.content).getView();
    }

    void tap(int position) {
        touch(position);
        waitForReply();
    }

    void touch(int position) {
        RecyclerView recyclerView = screen().findViewById(R.id.recycler_view);
        // findViewByPosition is null for a row not laid out, and row.getX() then throws, so only
        // rows on screen can be tapped.
        View row = recyclerView.getLayoutManager().findViewByPosition(position);
        long now = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP})
            recyclerView.dispatchTouchEvent(MotionEvent.obtain(now, now, action, row.getX() + 1, row.getY() + 1, 0));
    }

    void back() {
        activity.onBackPressed();
        waitForReply();
    }

    /** Runs the main looper until the "Please wait..." dialog has closed. */
    void waitForReply() {
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing(), 5000);
    }

    /** Runs the main looper, its clock with it, until done or for at most that many milliseconds. */
    static void waitFor(BooleanSupplier done, long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            // idleFor moves the looper clock on and runs what falls due; the real 10 ms pause lets
            // the Retrofit and Picasso threads post their results.
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(10));
            LockSupport.parkNanos(10_000_000);
        } while (!done.getAsBoolean() && System.currentTimeMillis() < end);
    }

    void print(String step) {
        waitFor(() -> false, 300); // for the pictures
        System.out.println("== " + step);
        print(screen());
        // toasts holds the count from the last print, so only a toast raised since then is shown.
        if (ShadowToast.shownToastCount() > toasts)
            System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
        toasts = ShadowToast.shownToastCount();
    }

    static void print(View view) {
        // Rows of a RecyclerView get their adapter position in front, matching the numbers run
        // accepts as taps.
        String row = view.getParent() instanceof RecyclerView ? ((RecyclerView) view.getParent()).getChildAdapterPosition(view) + ". " : "";
        // A non-empty TextView or a loaded ImageView ends the walk there; other view groups are
        // walked child by child.
        if (view instanceof TextView && ((TextView) view).length() > 0)
            System.out.println("  " + row + ((TextView) view).getText());
        else if (view instanceof ImageView && ((ImageView) view).getDrawable() != null)
            System.out.println("  [picture]");
        else if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                print(((ViewGroup) view).getChildAt(i));
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
