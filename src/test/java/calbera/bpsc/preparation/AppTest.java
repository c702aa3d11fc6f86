/*
 * Drives the app end to end under Robolectric. Each test gets a fresh Start, which serves the data
 * from a local WebService, launches MainActivity and waits for its first list, plus an
 * ApiInterface for calling that server directly. text and rows read the current screen, and stop
 * shuts the server after each test.
 */
package calbera.bpsc.preparation;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import calbera.bpsc.preparation.adaptor.MCQOptionListAdapter;
import calbera.bpsc.preparation.bean.CategoryModel;
import calbera.bpsc.preparation.bean.MCQModel;
import calbera.bpsc.preparation.bean.RequestCategoryModel;
import calbera.bpsc.preparation.rest.ApiClient;
import calbera.bpsc.preparation.rest.ApiInterface;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The app's jobs, from MainActivity against the stand-in service. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * Made anew before each test, so screens, back stack and the server's device ids never carry
     * over.
     */
    Start app;
    ApiInterface api;

    @Before
    public void start() throws Exception {
        app = new Start();
        api = ApiClient.getClient().create(ApiInterface.class);
    }

    @After
    public void stop() {
        app.service.stop();
    }

    String text(int id) {
        return Start.text(app.screen(), id);
    }

    List<String> rows() {
        RecyclerView recyclerView = app.screen().findViewById(R.id.recycler_view);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < recyclerView.getChildCount(); i++)
            rows.add(Start.text(recyclerView.getChildAt(i), R.id.tv_title));
        return rows;
    }

    @Test
    public void startShowsTopLevelRowsAndARowWithChildrenOpensThemPreloadedTillBack() {
        assertEquals("BPSC Preparation", text(R.id.tv_title));
        assertEquals(asList("History", "Geography", "Polity"), rows());
        int dialogs = ShadowDialog.getShownDialogs().size();
        app.tap(0);
        assertEquals(asList("Ancient History", "Modern History"), rows());
        // One dialog more means the tapped row made one request and the child screen made none of
        // its own.
        assertEquals("only the tap's request", dialogs + 1, ShadowDialog.getShownDialogs().size());
        // Recreation keeps the child list only because MainActivity skips adding a new root when
        // state is restored.
        app.activity = app.controller.recreate().get(); // as on turning the screen
        assertEquals(asList("Ancient History", "Modern History"), rows());
        app.back();
        assertEquals(asList("History", "Geography", "Polity"), rows());
        app.tap(0);
        app.touch(0);
        app.back(); // before the reply, which then opens nothing
        assertEquals(asList("History", "Geography", "Polity"), rows());
    }

    @Test
    public void leafOpensItsNotesWithTheirPictures() {
        // History, then Ancient History, then the second of its children, Maurya Empire, whose tap
        // opens its notes rather than a list.
        app.tap(0);
        app.tap(0);
        app.tap(1);
        assertEquals("Maurya Empire", text(R.id.tv_title));
        assertEquals("Ashoka turned to Buddhism.", text(R.id.tv_note2));
        ImageView pic2 = app.screen().findViewById(R.id.iv_pic2);
        // Picasso fetches the picture from the local server off the main thread, so it appears
        // only after some looper turns; this waits up to five seconds.
        Start.waitFor(() -> pic2.getDrawable() != null, 5000);
        assertNotNull(pic2.getDrawable());
    }

    @Test
    public void emptyReplyLeavesTheListEmptyAndAFailureToastsItsMessage() {
        // Opened directly, without a tap, on a category for which the server lists no children.
        CategoryModel leaf = new CategoryModel();
        leaf.setId("2");
        SubCatFragment fragment = new SubCatFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("category", leaf);
        fragment.setArguments(bundle);
        app.activity.AddFragment(fragment, "SubCatFragment");
        app.waitForReply();
        assertEquals(0, rows().size());
        app.back();
        // With the server down, the next tap's request cannot connect, which must toast the error
        // and still close the dialog.
        app.service.stop();
        app.tap(0);
        // Only the start is checked because the rest of the message names the server's address,
        // whose port changes each run.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Failed to connect"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void bothAdSlotsAreFilled() {
        // adView counts as filled once loadAd has given it a background.
        assertNotNull(app.screen().findViewById(R.id.adView).getBackground());
        LinearLayout banners = app.screen().findViewById(R.id.banner_container);
        // 250 dp in pixels: 250 at density 1.0, 500 at 2.0; the delta of 1 allows for the int cast
        // of the height.
        assertEquals(250 * app.activity.getResources().getDisplayMetrics().density, banners.getChildAt(0).getHeight(), 1);
    }

    @Test
    public void optionsPaintSelectedRedAndAnswerGreenWhichWins() {
        // Answer 1 with option 0 selected paints 0 red and 1 green; selecting the answer itself
        // paints it green, not red; null is an unpainted option.
        assertEquals(asList(Color.RED, Color.GREEN, null), colours(1, 0));
        assertEquals(asList(null, Color.GREEN, null), colours(1, 1));
    }

    List<Integer> colours(int answer, int selected) {
        MCQOptionListAdapter adapter = new MCQOptionListAdapter(app.activity, asList("a", "b", "c"), answer, selected);
        List<Integer> colours = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            MCQOptionListAdapter.MyViewHolder holder = adapter.onCreateViewHolder(new LinearLayout(app.activity), 0);
            adapter.onBindViewHolder(holder, i);
            ColorDrawable background = (ColorDrawable) holder.linearLayout.getBackground();
            colours.add(background == null ? null : background.getColor());
        }
        return colours;
    }

    @Test
    public void getMcqReturnsTheQuestionsOfACategory() throws Exception {
        RequestCategoryModel request = new RequestCategoryModel();
        request.setCat_id("3");
        // execute makes the call on the test thread and returns once the reply is in, so no looper
        // has to run.
        List<MCQModel> questions = api.getMCQ(request).execute().body();
        assertEquals(2, questions.size());
        assertEquals(asList("Governor", "Chairman", "Speaker"), questions.get(0).getOptions());
        assertEquals(1, questions.get(0).getAns_index());
    }

    @Test
    public void registerDeviceKeepsOneIdForEachDevice() throws Exception {
        String first = register("device-a");
        // A second device gets another id while the first gets its old one back, so ids belong to
        // devices, not to calls.
        assertNotEquals(first, register("device-b"));
        assertEquals(first, register("device-a"));
    }

    String register(String deviceId) throws Exception {
        RequestRegisterDeviceModel request = new RequestRegisterDeviceModel();
        request.setDevice_id(deviceId);
        return api.registerDevice(request).execute().body().getId();
    }
}
