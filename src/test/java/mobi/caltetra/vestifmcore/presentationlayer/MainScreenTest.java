/*
 * Robolectric tests for MainActivity's bottom-bar navigation, push intents, podcast navigation,
 * global error bus and crop screen. They also cover library pieces checked without an activity:
 * LoadSubscriber's view calls, ArchiveAdapter's click binding and ArchiveDiffCallback's updates.
 * setUp writes the poll, brand and audio files served by the local station server. Helpers look up
 * the fragment in the container and collect visible texts to check which screen is shown.
 */
package mobi.caltetra.vestifmcore.presentationlayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v7.util.DiffUtil;
import android.support.v7.util.ListUpdateCallback;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.norvorio.datalayer.providers.GlobalBusQuery;
import com.github.norvorio.domainlayer.exceptions.ServerException;
import com.github.norvorio.presentationlayer.fragments.core.BaseView;
import com.github.norvorio.presentationlayer.fragments.photocrop.CropImageFragment;
import com.github.norvorio.presentationlayer.subscriber.LoadSubscriber;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mobi.caltetra.vestifmcore.R;
import mobi.caltetra.vestifmcore.Station;
import mobi.caltetra.vestifmcore.TestApp;
import mobi.caltetra.vestifmcore.domainlayer.exceptions.UnsupportedApiVersionException;
import mobi.caltetra.vestifmcore.presentationlayer.activities.MainActivity;
import mobi.caltetra.vestifmcore.presentationlayer.app.App;
import mobi.caltetra.vestifmcore.presentationlayer.fragments.archive.ArchiveAdapter;
import mobi.caltetra.vestifmcore.presentationlayer.fragments.archive.ArchiveAdapterCallback;
import mobi.caltetra.vestifmcore.presentationlayer.fragments.archive.ArchiveDiffCallback;
import mobi.caltetra.vestifmcore.presentationlayer.fragments.archive.ArchiveScreenFragment;
import mobi.caltetra.vestifmcore.presentationlayer.fragments.broadcasting.BroadcastingScreenFragment;
import mobi.caltetra.vestifmcore.presentationlayer.fragments.links.LinksScreenFragment;
import mobi.caltetra.vestifmcore.presentationlayer.fragments.podcast.PodcastScreenFragment;
import mobi.caltetra.vestifmcore.presentationlayer.fragments.schedule.ScheduleFragment3Days;
import mobi.caltetra.vestifmcore.presentationlayer.fragments.vesti.VestiScreenFragment;
import mobi.caltetra.vestifmcore.presentationlayer.models.CategoryUIModel;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import rx.Observable;
import rx.subjects.PublishSubject;

/** The main screen: MainActivity with its tabs and intents, and the base library it rests on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class MainScreenTest {

  /**
   * The application cast to App, so tests can reach its component and its global bus.
   */
  private App app;

  @Before
  public void setUp() {
    // Only the server's side effect is needed here; the returned server is not kept.
    Station.server();
    app = (App) RuntimeEnvironment.getApplication();
    // Poll with id 7, whose question the push test reads from the dialog.
    Station.write("poll.json", "{\"id\":7,\"question\":\"Morning or evening?\","
      + "\"answers\":[{\"id\":1,\"title\":\"Morning\"},{\"id\":2,\"title\":\"Evening\"}]}");
    // Brand 502 matches the audio's brandId, which is the id navigateToPodcast is called with.
    Station.write("brands.json", "[{\"id\":502,\"title\":\"Talk\"}]");
    Station.write("audios.json", "[{\"brandId\":502,\"episodeId\":9,\"datePub\":\"01-02-2020 10:00:00\","
      + "\"title\":\"Talk of the day\",\"anons\":\"\",\"sources\":{\"mp3\":\"http://x/audio/9.mp3\"}}]");
  }

  @Test
  public void startShowsToolbarAndFiveTabsOpeningTheirScreens() {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    BottomNavigationView bar = activity.findViewById(R.id.bottom_bar);
    // Five tabs, with Ether selected at start and its title on the action bar.
    assertEquals(5, bar.getMenu().size());
    assertEquals(R.id.navigation_ether, bar.getSelectedItemId());
    assertTrue(current(activity) instanceof VestiScreenFragment);
    assertEquals(app.getString(R.string.bbar_ether), activity.getSupportActionBar().getTitle());

    // Tabs and expected screens are matched by index. Ether comes last, so the loop ends on the
    // starting tab.
    int[] tabs = {R.id.navigation_archive, R.id.navigation_timetable, R.id.navigation_cities,
      R.id.navigation_links, R.id.navigation_ether};
    Class<?>[] screens = {ArchiveScreenFragment.class, ScheduleFragment3Days.class,
      BroadcastingScreenFragment.class, LinksScreenFragment.class, VestiScreenFragment.class};
    for (int i = 0; i < tabs.length; i++) {
      bar.setSelectedItemId(tabs[i]);
      Class<?> screen = screens[i];
      Station.waitFor(() -> screen.isInstance(current(activity)));
      // Each tab sets the action bar title to that tab's menu title.
      assertEquals(bar.getMenu().findItem(tabs[i]).getTitle(), activity.getSupportActionBar().getTitle());
    }

    // Back after ending on Ether returns to the tab opened just before it, Links, and selects
    // Links in the bar again.
    activity.onBackPressed();
    Station.waitFor(() -> current(activity) instanceof LinksScreenFragment);
    assertEquals(R.id.navigation_links, bar.getSelectedItemId());
  }

  /** A fresh start from the push intent is PushTest's notification tap. */
  @Test
  public void pushIntentToTheRunningScreenShowsEtherWithThePoll() {
    ActivityController<MainActivity> running = Robolectric.buildActivity(MainActivity.class).setup();
    BottomNavigationView bar = running.get().findViewById(R.id.bottom_bar);
    // Moves away from Ether first, so the push must switch the tab back as well as showing the
    // poll.
    bar.setSelectedItemId(R.id.navigation_links);
    Station.waitFor(() -> current(running.get()) instanceof LinksScreenFragment);
    running.newIntent(MainActivity.configureIntent(app, true));
    // pollQuestion waits for a dialog, so the poll may appear after newIntent returns.
    assertEquals("Morning or evening?", pollQuestion());
    assertTrue(current(running.get()) instanceof VestiScreenFragment);
    assertEquals(R.id.navigation_ether, bar.getSelectedItemId());
  }

  @Test
  public void navigateToPodcastOpensThatBrandsEpisodes() {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    // 502 is the brand written in setUp, whose only audio is "Talk of the day".
    activity.navigateToPodcast(502);
    Station.waitFor(() -> current(activity) instanceof PodcastScreenFragment);
    // Rows appear when the list is laid out, on the next frame.
    Station.waitFor(() -> {
      // Advances 16 ms before each check, so layout passes queued for the next frame get to run.
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
      return texts(current(activity).getView()).contains("Talk of the day");
    });
    // A podcast opened this way is shown under the Archive tab.
    assertEquals(R.id.navigation_archive,
      ((BottomNavigationView) activity.findViewById(R.id.bottom_bar)).getSelectedItemId());
  }

  @Test
  public void globalErrorsReachTheUserWhileTheScreenIsOpen() {
    ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    // A ServerException on the GLOBAL_ERRORS topic becomes a toast with core_error_server.
    app.getComponent().getBus().publish(GlobalBusQuery.GLOBAL_ERRORS, new ServerException(new Exception()));
    Station.waitFor(() -> app.getString(R.string.core_error_server).equals(ShadowToast.getTextOfLatestToast()));

    // UnsupportedApiVersionException is shown as a dialog with its message rather than as a toast.
    app.getComponent().getBus().publish(GlobalBusQuery.GLOBAL_ERRORS, new UnsupportedApiVersionException());
    Station.waitFor(ShadowDialog::getLatestDialog);
    assertEquals(app.getString(R.string.unsupported_api_version_message),
      ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());

    // Detached presenters stop listening.
    controller.pause().stop().destroy();
    // Reset after destroy, so any toast seen next could only come from the publish below.
    ShadowToast.reset();
    app.getComponent().getBus().publish(GlobalBusQuery.GLOBAL_ERRORS, new ServerException(new Exception()));
    // Runs all posted work; a null toast afterwards means the destroyed screen no longer handled
    // the error.
    shadowOf(Looper.getMainLooper()).idle();
    assertNull(ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void cropScreenWritesTheSquareAndReturnsItsPath() throws Exception {
    File in = File.createTempFile("crop", ".png");
    File out = File.createTempFile("crop", ".jpg");
    // Deleted so the output file exists only if the crop screen writes it.
    out.delete();
    try (FileOutputStream stream = new FileOutputStream(in)) {
      // A 40×20 source. In SQUARE mode the expected output is 20×20, the shorter side.
      Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, stream);
    }
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    // Opened through the activity's navigationResolver, as the app opens its own screens.
    activity.navigationResolver.showFragment(
      CropImageFragment.open(in.getPath(), out.getPath(), CropImageFragment.MODE.SQUARE));
    Station.waitFor(() -> current(activity) instanceof CropImageFragment);

    activity.findViewById(R.id.core_crop_done).performClick();
    // The crop screen finishes the activity with RESULT_OK and the output path in EXTRA_PATH.
    Station.waitFor(activity::isFinishing);
    Bitmap written = BitmapFactory.decodeFile(out.getPath());
    assertEquals(20, written.getWidth());
    assertEquals(20, written.getHeight());
    assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    assertEquals(out.getPath(), shadowOf(activity).getResultIntent().getStringExtra(CropImageFragment.EXTRA_PATH));
  }

  @Test
  public void loadSubscriberHidesProgressAndPassesErrorsToTheView() {
    List<String> calls = new ArrayList<>();
    BaseView view = new BaseView() {
      @Override public void showProgress() { calls.add("show"); }
      @Override public void hideProgress() { calls.add("hide"); }
      @Override public void handleError(Throwable throwable) { calls.add("error " + throwable.getMessage()); }
    };
    // A failing source makes the subscriber call the view in this order: show progress, hide
    // progress, then handleError with the error.
    LoadSubscriber<BaseView, Object> failing = new LoadSubscriber<>();
    failing.setView(view);
    Observable.error(new IllegalStateException("boom")).subscribe(failing);
    assertEquals(Arrays.asList("show", "hide", "error boom"), calls);

    calls.clear();
    LoadSubscriber<BaseView, Object> dropped = new LoadSubscriber<>();
    dropped.setView(view);
    // The subject never emits. Unsubscribing still hides the progress and reports no error.
    PublishSubject.create().subscribe(dropped);
    dropped.unsubscribe();
    assertEquals(Arrays.asList("show", "hide"), calls);
  }

  @Test
  public void rowClickGivesTheRowsCurrentItemAndDiffKeepsUnchangedUrlsAsPayload() {
    List<CategoryUIModel> clicked = new ArrayList<>();
    ArchiveAdapter adapter = new ArchiveAdapter();
    adapter.setOnClick(new ArchiveAdapterCallback() {
      @Override public void changeFavorite(boolean toFavorite, int id) { }
      @Override public void click(CategoryUIModel item) { clicked.add(item); }
    });
    RecyclerView list = new RecyclerView(app);
    list.setLayoutManager(new LinearLayoutManager(app));
    list.setAdapter(adapter);
    CategoryUIModel economy = new CategoryUIModel(501, "Economy", null, false);
    CategoryUIModel talk = new CategoryUIModel(502, "Talk", null, false);
    // Row 1 holds talk here, so the first click records talk.
    adapter.setItems(Arrays.asList(economy, talk));
    layout(list);
    list.getChildAt(1).performClick();
    // After reordering, the same view position holds economy. The click must report the item bound
    // now, not the one bound when the row was created.
    adapter.setItems(Arrays.asList(talk, economy));
    layout(list);
    list.getChildAt(1).performClick();
    assertEquals(Arrays.asList(talk, economy), clicked);

    List<String> updates = new ArrayList<>();
    // Old list [1 a u]; new list [1 a2 u, 3 c w]. Id 1 stays with a changed title and the same
    // url, giving a change at 0 with payload [url]; id 3 is inserted at 1.
    DiffUtil.calculateDiff(new ArchiveDiffCallback(
      Arrays.asList(new CategoryUIModel(1, "a", "u", false)),
      Arrays.asList(new CategoryUIModel(1, "a2", "u", false), new CategoryUIModel(3, "c", "w", false))))
      .dispatchUpdatesTo(new ListUpdateCallback() {
        @Override public void onInserted(int position, int count) { updates.add("insert " + position); }
        @Override public void onRemoved(int position, int count) { updates.add("remove " + position); }
        @Override public void onMoved(int from, int to) { updates.add("move " + from + ">" + to); }
        @Override public void onChanged(int position, int count, Object payload) { updates.add("change " + position + " " + payload); }
      });
    // Inserts are dispatched before the change, so the order in the list is part of the check.
    assertEquals(Arrays.asList("insert 1", "change 0 [url]"), updates);
  }

  private static void layout(View view) {
    // A fixed 320×480 pass, so the RecyclerView creates and binds its rows without a window.
    view.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
      View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY));
    view.layout(0, 0, 320, 480);
  }

  private static Fragment current(MainActivity activity) {
    return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
  }

  private static String pollQuestion() {
    // Takes the latest dialog as the poll, so no other dialog may be raised before this is called.
    Dialog dialog = Station.waitFor(ShadowDialog::getLatestDialog);
    return ((TextView) dialog.findViewById(R.id.question_title)).getText().toString();
  }

  /** The texts shown in a view and its children. */
  private static List<String> texts(View view) {
    // Walks the view tree depth-first, collecting the text of each TextView in child order; other
    // leaf views add nothing.
    List<String> texts = new ArrayList<>();
    if (view instanceof TextView) {
      texts.add(((TextView) view).getText().toString());
    } else if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
      }
    }
    return texts;
  }
}
