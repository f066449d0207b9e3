/*
 * Exercises the Archive tab through MainActivity against the local station server. setUp writes
 * the server's brand and episode lists before every test. Each test then builds the activity with
 * openArchive or openCategory, acts on real views and waits with Station.waitFor, which idles the
 * main looper until a condition holds, or with idle, which advances the looper's clock. The
 * helpers find rows only among view holders laid out now, so tests scroll before reading, and they
 * query the app's own database to check what was stored. tearDown destroys whatever activity the
 * controller still holds.
 */
package mobi.caltetra.vestifmcore.presentationlayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.DownloadManager;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Looper;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import mobi.caltetra.vestifmcore.R;
import mobi.caltetra.vestifmcore.Station;
import mobi.caltetra.vestifmcore.TestApp;
import mobi.caltetra.vestifmcore.datalayer.db.MySQLiteOpenHelper;
import mobi.caltetra.vestifmcore.domainlayer.interactors.audio.AudioLoaderInteractor;
import mobi.caltetra.vestifmcore.domainlayer.interactors.audio.PlayerController;
import mobi.caltetra.vestifmcore.presentationlayer.activities.MainActivity;
import mobi.caltetra.vestifmcore.presentationlayer.app.App;
import mobi.caltetra.vestifmcore.presentationlayer.fragments.archive.ArchiveScreenFragment;
import mobi.caltetra.vestifmcore.presentationlayer.fragments.podcast.PodcastScreenFragment;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

/**
 * The Archive tab as MainActivity hosts it, on the local station server: categories, tabs,
 * favourites, search, a category's episodes, the play panel, download, delete and share; then the
 * rules these rest on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class ArchiveTest {

  /** 32 kbit/s: 4000 bytes a second. */
  private static final byte[] MP3_FRAME = {(byte) 0xff, (byte) 0xfb, 0x10, (byte) 0xc4};

  private App app;
  /**
   * Set by openArchive and read by tearDown; a test that destroys the activity itself nulls it so
   * tearDown does not destroy it twice.
   */
  private ActivityController<MainActivity> controller;
  private MainActivity activity;

  @Before
  public void setUp() {
    // Starts the server once per JVM over target/station-data; the files written below replace
    // those left by earlier tests.
    Station.server();
    app = (App) RuntimeEnvironment.getApplication();
    // Twenty brands with one episode each: i = 3 gives id 1003 titled Программа 03, so the ids run
    // from 1001 to 1020.
    StringBuilder brands = new StringBuilder("[");
    for (int i = 1; i <= 20; i++) {
      brands.append(i > 1 ? "," : "").append(String.format(Locale.ROOT,
        "{\"id\":%d,\"title\":\"Программа %02d\",\"countAudioEpisodes\":1}", 1000 + i, i));
    }
    // A 21st brand with no episodes, which the category list must leave out.
    brands.append(",{\"id\":1021,\"title\":\"Пустая программа\",\"countAudioEpisodes\":0}");
    Station.write("brands.json", brands.append("]").toString());
    StringBuilder audios = new StringBuilder("[");
    // All twenty episodes belong to brand 1001: i = 20 gives episode 5020, titled Выпуск 20,
    // published on day 20, with its MP3 named 5020.mp3; episode 6001 is brand 1002's only one.
    for (int i = 1; i <= 20; i++) {
      audios.append(episode(1001, 5000 + i, i, "Выпуск " + String.format(Locale.ROOT, "%02d", i))).append(",");
    }
    audios.append(episode(1002, 6001, 1, "Особый разговор")).append("]");
    Station.write("audios.json", audios.toString());
  }

  @After
  public void tearDown() {
    // Null when the test never opened the activity or has already destroyed it.
    if (controller != null) {
      controller.pause().stop().destroy();
    }
  }

  @Test
  public void categoriesArePagedAsTheListScrollsAndRefreshedByPull() throws Exception {
    openArchive();
    Station.waitFor(() -> titles().size() > 0);
    assertEquals("Программа 01", titles().get(0));

    RecyclerView list = list();
    // 17 rows: the first page of brands plus the progress row that stands for more to come.
    assertEquals(17, list.getAdapter().getItemCount());
    scrollToEnd();
    // the second page is short: the list ends with it and its progress row goes
    Station.waitFor(() -> list.getAdapter().getItemCount() == 20);
    scrollToEnd();
    // Two more seconds at the end give any further page request time to show up; the count stays
    // at 20.
    idle(2000);
    // the brand with no episodes is not listed
    assertEquals(20, list.getAdapter().getItemCount());
    assertTrue(titles().contains("Программа 20"));
    assertFalse(titles().contains("Пустая программа"));

    // The server now knows a single renamed brand, so only a real reload can show the new title.
    Station.write("brands.json", "[{\"id\":1001,\"title\":\"Программа 01 (новая)\"}]");
    SwipeRefreshLayout refresh = screen().getView().findViewById(R.id.swipe_refresh_layout);
    list.scrollToPosition(0);
    // The listener is taken from the layout's private field and called directly, as a pull gesture
    // would call it.
    SwipeRefreshLayout.OnRefreshListener listener = field(refresh, "mListener");
    listener.onRefresh();
    Station.waitFor(() -> titles().contains("Программа 01 (новая)"));
    // The spinner must stop once the reload has delivered.
    assertFalse(refresh.isRefreshing());
  }

  @Test
  public void favouriteStarFiltersItsTabAndSurvivesARestart() throws Exception {
    openArchive();
    Station.waitFor(() -> titles().contains("Программа 02"));
    // this brand has the Saved tab too
    assertEquals(View.VISIBLE, screen().getView().findViewById(R.id.category_saved).getVisibility());
    tab(R.id.category_favourite);
    // No brand is a favourite yet, so the tab lists nothing and shows its empty view.
    Station.waitFor(() -> titles().isEmpty());
    assertEquals(View.VISIBLE, screen().getView().findViewById(R.id.category_empty_view).getVisibility());

    tab(R.id.category_programs);
    Station.waitFor(() -> titles().contains("Программа 02"));
    // The star stores favorite = 1 in brand 1002's BrandItemDB row, which favourite() polls.
    star("Программа 02").performClick();
    Station.waitFor(() -> favourite(1002));
    // every page in, so no write of this app is left when it starts again
    scrollToEnd();
    Station.waitFor(() -> list().getAdapter().getItemCount() == 20);
    tab(R.id.category_favourite);
    Station.waitFor(() -> titles().size() == 1 && titles().get(0).equals("Программа 02"));
    assertEquals(View.GONE, screen().getView().findViewById(R.id.category_empty_view).getVisibility());

    // the app again: a new component over the same database file
    controller.pause().stop().destroy();
    controller = null;
    // The old component's helper is closed before onCreate, so the favourite seen next is read
    // through the new component's own connection.
    app.getComponent().provideStorIOSQLite().lowLevel().sqliteOpenHelper().close();
    app.onCreate();
    openArchive();
    tab(R.id.category_favourite);
    Station.waitFor(() -> titles().size() == 1 && titles().get(0).equals("Программа 02"));
    assertTrue(star("Программа 02").isChecked());
  }

  @Test
  public void searchOfMoreThanTwoCharactersOpensPagedResults() {
    openArchive();
    // Two characters: half a second later the archive screen is still there, so no search ran.
    search("вы");
    idle(500);
    assertTrue(screen() instanceof ArchiveScreenFragment);

    // Six characters open the results screen.
    search("выпуск");
    Station.waitFor(() -> screen() instanceof PodcastScreenFragment);
    RecyclerView list = list();
    // Выпуск 20 is on screen without scrolling, and Выпуск 01 appears only once the second page is
    // in; 20 rows with no progress row mean the results have ended.
    Station.waitFor(() -> episodes().contains("Выпуск 20"));
    scrollToEnd();
    Station.waitFor(() -> list.getAdapter().getItemCount() == 20);
    scrollToEnd();
    assertTrue(episodes().contains("Выпуск 01"));
  }

  @Test
  public void theEndOfASearchSaysNothingFoundOnlyWhenNothingIs() {
    openArchive();
    search("разговор");
    Station.waitFor(() -> screen() instanceof PodcastScreenFragment && screen().getView() != null);
    // one page, ended: its result on screen, no progress row
    Station.waitFor(() -> episodes().contains("Особый разговор") && list().getAdapter().getItemCount() == 1);
    // With a result on screen, the empty text stays invisible and no MaterialDialog opens.
    assertEquals(View.INVISIBLE, screen().getView().findViewById(R.id.empty_text_view).getVisibility());
    assertFalse(ShadowDialog.getLatestDialog() instanceof MaterialDialog);

    activity.onBackPressed();
    Station.waitFor(() -> screen() instanceof ArchiveScreenFragment);
    // Nothing in the data matches, so a MaterialDialog titled with empty_title opens and the list
    // stays empty.
    search("погода");
    Station.waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
    assertEquals(app.getString(R.string.empty_title),
      ((MaterialDialog) ShadowDialog.getLatestDialog()).getTitleView().getText().toString());
    assertEquals(View.VISIBLE, screen().getView().findViewById(R.id.empty_text_view).getVisibility());
    assertEquals(0, list().getAdapter().getItemCount());
    // After another second, exactly one MaterialDialog has been shown in this test, so the
    // nothing-found notice is not repeated.
    idle(1000);
    assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof MaterialDialog).count());

    // a search the server fails ends too: its progress row goes
    activity.onBackPressed();
    Station.waitFor(() -> screen() instanceof ArchiveScreenFragment);
    // Without audios.json the server cannot serve the episode list.
    Station.delete("audios.json");
    search("выпуск");
    Station.waitFor(() -> screen() instanceof PodcastScreenFragment && screen().getView() != null);
    Station.waitFor(() -> list().getAdapter().getItemCount() == 0);
  }

  @Test
  public void aCategoryShowsItsEpisodesPagedAndATapPlaysThemInThePanel() throws Exception {
    String url = "http://media.station.example/audio/5020.mp3";
    // A 60-second file at the path the app uses for this URL's download, so the panel's length
    // reads 00:01:00.
    downloaded(url, 60);
    openCategory("Программа 01");
    RecyclerView list = list();
    Station.waitFor(() -> episodes().contains("Выпуск 20"));
    scrollToEnd();
    Station.waitFor(() -> list.getAdapter().getItemCount() == 20);
    scrollToEnd();
    assertTrue(episodes().contains("Выпуск 01"));
    // Back to the top, so the row of Выпуск 20 is laid out again for episode() to find.
    list.scrollToPosition(0);
    idle(0);

    View panel = screen().getView().findViewById(R.id.play_bar);
    // The play panel stays hidden until an episode is chosen.
    assertEquals(View.GONE, panel.getVisibility());
    episode("Выпуск 20").performClick();
    Station.waitFor(() -> panel.getVisibility() == View.VISIBLE);
    PlayerController player = app.getComponent().getPlayerController();
    assertTrue(player.isPlaying());
    assertEquals(url, player.getLastKeyUrl());
    TextView max = panel.findViewById(R.id.volume_control_max);
    Station.waitFor(() -> max.getText().toString().equals("00:01:00"));

    // The same button pauses here and resumes further down.
    panel.findViewById(R.id.main_media_play).performClick();
    assertFalse(player.isPlaying());
    long paused = player.getCurrentPosition();
    // Forward, forward, back adds 10 s: a pause at 300 ms becomes 10300, and the label then reads
    // 00:00:10.
    panel.findViewById(R.id.forward10).performClick();
    panel.findViewById(R.id.forward10).performClick();
    panel.findViewById(R.id.backward10).performClick();
    assertEquals(paused + 10000, player.getCurrentPosition());
    TextView current = panel.findViewById(R.id.volume_control_current);
    Station.waitFor(() -> current.getText().toString().equals("00:00:10"));
    // Two steps back from about ten seconds end at exactly 0: the second step stops at the start
    // instead of going negative.
    panel.findViewById(R.id.backward10).performClick();
    panel.findViewById(R.id.backward10).performClick();
    assertEquals(0, player.getCurrentPosition());

    SeekBar seekBar = panel.findViewById(R.id.seekBar);
    // The seek is driven by onStopTrackingTouch, called here as a finger lifting off the bar would
    // call it; progress is in milliseconds, so 30000 lands at 30 s.
    seekBar.setProgress(30000);
    shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
    assertEquals(30000, player.getCurrentPosition());
    AudioLoaderInteractor loader = app.getComponent().getAudioLoaderInteractor();
    // The new position is also saved for this URL.
    Station.waitFor(() -> loader.getPodcastTime(url) == 30000);

    panel.findViewById(R.id.main_media_play).performClick();
    assertTrue(player.isPlaying());
  }

  @Test
  public void thePositionIsKeptPerEpisode() {
    openCategory("Программа 01");
    Station.waitFor(() -> episodes().contains("Выпуск 19"));
    PlayerController player = app.getComponent().getPlayerController();
    AudioLoaderInteractor loader = app.getComponent().getAudioLoaderInteractor();
    String first = "http://media.station.example/audio/5020.mp3";

    episode("Выпуск 20").performClick();
    View panel = screen().getView().findViewById(R.id.play_bar);
    panel.findViewById(R.id.main_media_play).performClick();
    panel.findViewById(R.id.forward10).performClick();
    panel.findViewById(R.id.forward10).performClick();
    // Twenty seconds past the pause point, saved for the first episode.
    long kept = player.getCurrentPosition();
    Station.waitFor(() -> loader.getPodcastTime(first) == kept);

    // The other episode starts near its beginning, not at the first one's saved position.
    episode("Выпуск 19").performClick();
    idle(0);
    assertEquals("http://media.station.example/audio/5019.mp3", player.getLastKeyUrl());
    assertTrue(player.getCurrentPosition() < 1000);
    // Going back to the first episode resumes exactly where it was saved.
    episode("Выпуск 20").performClick();
    assertEquals(first, player.getLastKeyUrl());
    assertEquals(kept, player.getCurrentPosition());
  }

  @Test
  public void anEpisodePlayedToItsEndIsMarkedListenedAndTheNextOnePlays() throws Exception {
    String url = "http://media.station.example/audio/5020.mp3";
    AudioLoaderInteractor loader = playForASecond(url, "Программа 01", "Выпуск 20");
    PlayerController player = app.getComponent().getPlayerController();
    assertFalse(loader.isListened(url));

    // Another 1.5 s passes the end of the two-second file, and the row below, episode 5019, then
    // starts playing.
    idle(1500);
    Station.waitFor(() -> "http://media.station.example/audio/5019.mp3".equals(player.getLastKeyUrl()));
    assertTrue(player.isPlaying());
    assertTrue(loader.isListened(url));
    // A finished episode's saved position goes back to 0, and its row shows the listened icon.
    assertEquals(0, (int) loader.getPodcastTime(url));
    Station.waitFor(() -> episode("Выпуск 20").findViewById(R.id.listened_icon).getVisibility() == View.VISIBLE);
  }

  @Test
  public void theLastEpisodePlayedToItsEndStartsFromTheBeginningNextTime() throws Exception {
    String url = "http://media.station.example/audio/6001.mp3";
    AudioLoaderInteractor loader = playForASecond(url, "Программа 02", "Особый разговор");
    idle(1500);
    Station.waitFor(() -> loader.isListened(url));
    // 6001 is brand 1002's only episode, so nothing follows it; the extra second lets any late
    // save land before the position is checked to be 0.
    idle(1000);
    assertEquals(0, (int) loader.getPodcastTime(url));
  }

  @Test
  public void aCategoryBackFromAnotherTabShowsItsEpisodesAgain() {
    openCategory("Программа 02");
    Station.waitFor(() -> episodes().contains("Особый разговор"));
    ((BottomNavigationView) activity.findViewById(R.id.bottom_bar)).setSelectedItemId(R.id.navigation_timetable);
    idle(500);
    Station.write("audios.json", "[" + episode(1002, 6001, 1, "Особый разговор") + ","
      + episode(1002, 6002, 2, "Новый разговор") + "]");
    activity.onBackPressed();
    Station.waitFor(() -> screen() instanceof PodcastScreenFragment && screen().getView() != null);
    Station.waitFor(() -> episodes().containsAll(Arrays.asList("Новый разговор", "Особый разговор")));
  }

  @Test
  public void aDownloadIsRecordedToastedSavedAndDeleted() throws Exception {
    // Granted up front so no permission request interrupts the download tap.
    shadowOf((Application) app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
      Manifest.permission.WRITE_EXTERNAL_STORAGE);
    // the system's download ids start at 1, the stand-in's at 0: one download done before
    downloads().enqueue(new DownloadManager.Request(Uri.parse("http://127.0.0.1/other")));
    openCategory("Программа 01");
    Station.waitFor(() -> episodes().contains("Выпуск 20"));
    episode("Выпуск 20").findViewById(R.id.news_download).performClick();

    // the system's download manager: it fetches the file into the destination asked, then tells
    long id = Station.waitFor(() -> downloadIds().isEmpty() ? null : downloadIds().iterator().next());
    ShadowDownloadManager.ShadowRequest request = shadowOf(shadowOf(downloads()).getRequest(id));
    assertEquals("http://media.station.example/audio/5020.mp3", request.getUri().toString());
    // The test acts as the download manager: it writes a 60-second MP3 under the server's data and
    // copies it to the destination the app asked for.
    File file = new File(request.getDestination().getPath());
    mp3(5020, 60);
    Files.copy(new File(Station.DATA, "files/audio/5020.mp3").toPath(), file.toPath());
    // Success is set before the completion broadcast carrying the id is sent.
    request.setStatus(DownloadManager.STATUS_SUCCESSFUL);
    app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
      .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
    idle(0);
    // The app's toast names the finished episode.
    assertTrue(ShadowToast.showedToast("Загружено: Выпуск 20"));

    activity.onBackPressed();
    Station.waitFor(() -> screen() instanceof ArchiveScreenFragment && titles().contains("Программа 02"));
    // The Saved tab lists only the brand that has a downloaded episode.
    tab(R.id.category_saved);
    Station.waitFor(() -> titles().size() == 1 && titles().get(0).equals("Программа 01"));

    row(R.id.archive_item_title, "Программа 01").performClick();
    Station.waitFor(() -> screen() instanceof PodcastScreenFragment && episodes().contains("Выпуск 20"));
    View row = episode("Выпуск 20");
    // A downloaded episode shows delete instead of download.
    Station.waitFor(() -> row.findViewById(R.id.news_delete).getVisibility() == View.VISIBLE);
    assertEquals(View.GONE, row.findViewById(R.id.news_download).getVisibility());
    // Delete removes the file and the recorded download id, and brings the download button back.
    row.findViewById(R.id.news_delete).performClick();
    assertFalse(file.exists());
    assertTrue(downloadIds().isEmpty());
    assertEquals(View.VISIBLE, row.findViewById(R.id.news_download).getVisibility());
  }

  @Test
  public void shareSendsTheEpisodeLink() {
    openCategory("Программа 01");
    Station.waitFor(() -> episodes().contains("Выпуск 20"));
    episode("Выпуск 20").findViewById(R.id.news_share).performClick();
    // The share tap starts a chooser wrapping an ACTION_SEND whose text ends in the brand and
    // episode ids.
    Intent chooser = shadowOf((Application) app).getNextStartedActivity();
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(Intent.ACTION_SEND, send.getAction());
    assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("/brand/1001/episode/5020/"));
  }

  @Test
  public void theDatabaseIsUpgradedFromEachOlderVersion() {
    for (int version = 1; version <= 3; version++) {
      // Each round starts from a fresh file that holds only that version's schema.
      app.deleteDatabase("vestiDb");
      SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath("vestiDb"), null);
      old.execSQL("CREATE TABLE BrandItemDB( guid INTEGER PRIMARY KEY, url TEXT,favorite INTEGER,orderNumber INTEGER,title TEXT);");
      old.execSQL("CREATE TABLE PodcastDB( id INTEGER PRIMARY KEY, title TEXT,url TEXT,summary TEXT,downloadId INTEGER,categoryId INTEGER,pubDate INTEGER);");
      old.execSQL("INSERT INTO BrandItemDB(guid, url, favorite, orderNumber, title) VALUES (7, '', 1, 0, 'Старая')");
      // Version 1 has no PodcastTimeDB, version 2 has it without listened, and version 3 has it
      // with listened.
      if (version == 2) {
        old.execSQL("CREATE TABLE PodcastTimeDB( id INTEGER PRIMARY KEY, url TEXT,time INTEGER);");
      } else if (version == 3) {
        old.execSQL("CREATE TABLE PodcastTimeDB( id INTEGER PRIMARY KEY, url TEXT,time INTEGER,listened INTEGER);");
      }
      // SQLiteOpenHelper compares this user_version with its own version to run onUpgrade from
      // here.
      old.setVersion(version);
      old.close();

      // Opening through the app's helper upgrades to version 4. The checks then cover
      // PodcastTimeDB's four columns, the new episodeId in PodcastDB, an alarm table and the kept
      // favourite row.
      SQLiteDatabase db = new MySQLiteOpenHelper(app).getWritableDatabase();
      assertEquals(4, db.getVersion());
      assertEquals(set("id", "url", "time", "listened"), columns(db, "PodcastTimeDB"));
      assertTrue(columns(db, "PodcastDB").contains("episodeId"));
      assertFalse(columns(db, "alarm").isEmpty());
      try (Cursor favourite = db.rawQuery("SELECT favorite FROM BrandItemDB WHERE guid = ?", new String[]{"7"})) {
        assertTrue(favourite.moveToFirst());
        assertEquals(1, favourite.getInt(0));
      }
      db.close();
    }
  }

  // ---------------------------------------------------------------------------------------------

  private static String episode(int brand, int id, int day, String title) {
    // For example, episode(1002, 6001, 1, "Особый разговор") gives brandId 1002, episodeId 6001,
    // day 01, anons Анонс 6001 and an MP3 named 6001.mp3. Titles go in unescaped, so they must not
    // hold quotes or backslashes.
    return String.format(Locale.ROOT, "{\"brandId\":%d,\"episodeId\":%d,\"datePub\":\"%02d-03-2024 10:00:00\","
      + "\"title\":\"%s\",\"anons\":\"Анонс %d\",\"sources\":{\"mp3\":\"http://media.station.example/audio/%d.mp3\"}}",
      brand, id, day, title, id, id);
  }

  /** An MP3 file of the given seconds at 32 kbit/s on the server. */
  private static void mp3(int id, int seconds) throws Exception {
    mp3(new File(Station.DATA, "files/audio/" + id + ".mp3"), seconds);
  }

  /** Plays the category's episode from a two-second download until a second of it is saved. */
  private AudioLoaderInteractor playForASecond(String url, String category, String title) throws Exception {
    // Two seconds long, so playback reaches its end shortly after this returns.
    downloaded(url, 2);
    openCategory(category);
    Station.waitFor(() -> episodes().contains(title));
    episode(title).performClick();
    idle(1000);
    AudioLoaderInteractor loader = app.getComponent().getAudioLoaderInteractor();
    // Returns only once at least a second of position has been saved for the URL.
    Station.waitFor(() -> loader.getPodcastTime(url) >= 1000);
    return loader;
  }

  /** The episode's file as a finished download left it. */
  private void downloaded(String url, int seconds) throws Exception {
    mp3(new File(app.getComponent().getStorageDP().getPathForNew(url, true)), seconds);
  }

  private static void mp3(File file, int seconds) throws Exception {
    // The size is seconds × 4000, so 60 s gives 240000 bytes; only the first four are the frame
    // header, and the rest stay zero.
    byte[] bytes = new byte[seconds * 4000];
    System.arraycopy(MP3_FRAME, 0, bytes, 0, MP3_FRAME.length);
    file.getParentFile().mkdirs();
    Files.write(file.toPath(), bytes);
  }

  private void openArchive() {
    // setup() takes the activity through create, start and resume, and makes it visible.
    controller = Robolectric.buildActivity(MainActivity.class).setup();
    activity = controller.get();
    BottomNavigationView bar = activity.findViewById(R.id.bottom_bar);
    bar.setSelectedItemId(R.id.navigation_archive);
    Station.waitFor(() -> screen() instanceof ArchiveScreenFragment && screen().getView() != null);
  }

  private void openCategory(String title) {
    openArchive();
    Station.waitFor(() -> titles().contains(title));
    row(R.id.archive_item_title, title).performClick();
    Station.waitFor(() -> screen() instanceof PodcastScreenFragment && screen().getView() != null);
  }

  private void scrollToEnd() {
    RecyclerView list = list();
    // Scrolls to the last adapter row, a progress row if one is shown, and runs what is due, so
    // the list's end comes into view and the next page can be asked for.
    list.scrollToPosition(list.getAdapter().getItemCount() - 1);
    idle(0);
  }

  private void tab(int id) {
    screen().getView().findViewById(id).performClick();
    idle(0);
  }

  private void search(String text) {
    // Taps the toolbar search item; the dialog it opens is then the latest dialog.
    shadowOf(activity).clickMenuItem(R.drawable.ic_search_white_24dp);
    AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
    ((EditText) dialog.findViewById(R.id.search_edit_text)).setText(text);
    dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    idle(0);
  }

  private Fragment screen() {
    return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
  }

  private RecyclerView list() {
    return screen().getView().findViewById(R.id.recycler_view);
  }

  private List<String> titles() {
    return texts(R.id.archive_item_title);
  }

  private List<String> episodes() {
    return texts(R.id.news_title);
  }

  /** The texts of the given view in the rows laid out now, in list order. */
  private List<String> texts(int id) {
    RecyclerView list = list();
    List<String> texts = new ArrayList<>();
    // Rows not laid out have no holder, and rows without the view, such as a progress row, are
    // skipped; callers scroll first for that reason.
    for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
      RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
      TextView text = holder == null ? null : holder.itemView.findViewById(id);
      if (text != null) {
        texts.add(text.getText().toString());
      }
    }
    return texts;
  }

  private View row(int id, String text) {
    RecyclerView list = list();
    // Takes the first match among laid-out rows only, and fails when the row is off screen or
    // absent.
    for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
      RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
      TextView view = holder == null ? null : holder.itemView.findViewById(id);
      if (view != null && view.getText().toString().equals(text)) {
        return holder.itemView;
      }
    }
    throw new AssertionError("no row " + text);
  }

  private View episode(String title) {
    return row(R.id.news_title, title);
  }

  private CheckBox star(String title) {
    return row(R.id.archive_item_title, title).findViewById(R.id.archive_favorite_star);
  }

  private DownloadManager downloads() {
    return (DownloadManager) app.getSystemService(android.content.Context.DOWNLOAD_SERVICE);
  }

  /** The download ids the app has recorded. */
  private Set<Long> downloadIds() {
    // A set, so a duplicate id counts once.
    Set<Long> ids = new HashSet<>();
    try (Cursor cursor = app.getComponent().provideStorIOSQLite().lowLevel().sqliteOpenHelper()
      .getReadableDatabase().rawQuery("SELECT downloadId FROM PodcastDB", null)) {
      while (cursor.moveToNext()) {
        ids.add(cursor.getLong(0));
      }
    }
    return ids;
  }

  /** Whether the brand is stored as a favourite. */
  private boolean favourite(int brand) {
    try (Cursor cursor = app.getComponent().provideStorIOSQLite().lowLevel().sqliteOpenHelper()
      .getReadableDatabase().rawQuery("SELECT favorite FROM BrandItemDB WHERE guid = ?", new String[]{"" + brand})) {
      // False when there is no row for the brand.
      return cursor.moveToFirst() && cursor.getInt(0) == 1;
    }
  }

  private static Set<String> columns(SQLiteDatabase db, String table) {
    Set<String> columns = new HashSet<>();
    // table_info yields one row per column and none for a missing table, so an empty set means the
    // table does not exist.
    try (Cursor cursor = db.rawQuery("PRAGMA table_info(" + table + ")", null)) {
      while (cursor.moveToNext()) {
        columns.add(cursor.getString(cursor.getColumnIndex("name")));
      }
    }
    return columns;
  }

  private static Set<String> set(String... values) {
    return new HashSet<>(Arrays.asList(values));
  }

  private static void idle(long millis) {
    // Advances the main looper's clock by millis and runs every task due by then; 0 runs only what
    // is due now.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
  }

  @SuppressWarnings("unchecked")
  private static <T> T field(Object object, String name) throws Exception {
    // getDeclaredField looks only at the object's own class, not its superclasses, and throws if
    // the name is not there.
    java.lang.reflect.Field field = object.getClass().getDeclaredField(name);
    field.setAccessible(true);
    return (T) field.get(object);
  }
}
