package mobi.caltetra.vestifmcore.presentationlayer.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.github.norvorio.di.modules.activity.CommonActivityModule;
import com.github.norvorio.di.modules.activity.FragmentModule;
import com.github.norvorio.di.modules.activity.ToolbarModule;
import com.github.norvorio.presentationlayer.activities.BaseActivity;

import javax.inject.Inject;

import mobi.caltetra.vestifmcore.R;
import mobi.caltetra.vestifmcore.presentationlayer.app.App;
import mobi.caltetra.vestifmcore.presentationlayer.fragments.archive.ArchiveScreenFragment;
import mobi.caltetra.vestifmcore.presentationlayer.fragments.broadcasting.BroadcastingScreenFragment;
import mobi.caltetra.vestifmcore.presentationlayer.fragments.links.LinksScreenFragment;
import mobi.caltetra.vestifmcore.presentationlayer.fragments.schedule.ScheduleFragment3Days;
import mobi.caltetra.vestifmcore.presentationlayer.fragments.schedule.ScheduleFragmentSingleDay;
import mobi.caltetra.vestifmcore.presentationlayer.fragments.schedule.ScheduleScreenFragment;
import mobi.caltetra.vestifmcore.presentationlayer.fragments.vesti.VestiScreenFragment;

/**
 * The main screen: a toolbar, the current screen fragment and a bottom bar with the five
 * sections (ether, archive, timetable, cities, links). Ether is shown first.
 */
public class MainActivity extends BaseActivity<FragmentActivityComponent, MainActivityPresenter>
  implements MainActivityView {

  @Inject
  MainActivityPresenter presenter;

  private FragmentActivityComponent component;

  private Toolbar toolbar;

  private BottomNavigationView bottomBar;

  /**
   * Intent that opens the main screen on Ether; with loadPoll the poll is loaded at once. An
   * already running MainActivity gets it in onNewIntent.
   */
  public static Intent configureIntent(Context context, boolean loadPoll) {
    Intent intent = new Intent(context, MainActivity.class);
    intent.putExtra(VestiScreenFragment.EXTRA_LOAD_POLL_KEY, loadPoll);
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
    return intent;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_main);
    toolbar = findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);

    getComponent().inject(this);
    presenter.attachView(this);
    presenter.onViewAttached();

    bottomBar = findViewById(R.id.bottom_bar);
    bottomBar.setOnNavigationItemSelectedListener(this::onBottomBarItemSelected);
    getSupportFragmentManager().addOnBackStackChangedListener(this::syncBottomBar);

    if (savedInstanceState == null) {
      boolean loadPoll = getIntent().getBooleanExtra(VestiScreenFragment.EXTRA_LOAD_POLL_KEY, false);
      navigationResolver.showFragment(VestiScreenFragment.open(loadPoll));
    }
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    setIntent(intent);
    if (intent.getBooleanExtra(VestiScreenFragment.EXTRA_LOAD_POLL_KEY, false)) {
      navigationResolver.showFragment(VestiScreenFragment.open(true));
    }
  }

  @Override
  protected void onDestroy() {
    presenter.detachView();
    super.onDestroy();
  }

  /**
   * Built on first use: in onCreate once the layout is set, or, when the activity is recreated,
   * earlier by the restored screen fragments, which inject themselves inside super.onCreate. The
   * toolbar module only keeps the toolbar view, so it may still be null then.
   */
  @Override
  public FragmentActivityComponent getComponent() {
    if (component == null) {
      component = DaggerFragmentActivityComponent.builder()
        .appComponent(App.get(this).getComponent())
        .commonActivityModule(new CommonActivityModule(this))
        .fragmentModule(new FragmentModule(getSupportFragmentManager(), R.id.fragment_container))
        .toolbarModule(new ToolbarModule(toolbar, this))
        .build();
    }
    return component;
  }

  /**
   * Opens the archive section on the given brand's podcasts.
   */
  public void navigateToPodcast(int brandId) {
    navigationResolver.showFragment(ArchiveScreenFragment.open(brandId));
  }

  @Override
  public void handleError(Throwable throwable) {
    throwableResolver.handleError(throwable);
  }

  private boolean onBottomBarItemSelected(MenuItem item) {
    int id = item.getItemId();
    if (id == R.id.navigation_ether) {
      navigationResolver.showFragment(VestiScreenFragment.open(false));
    } else if (id == R.id.navigation_archive) {
      navigationResolver.showFragment(ArchiveScreenFragment.open());
    } else if (id == R.id.navigation_timetable) {
      navigationResolver.showFragment(openSchedule());
    } else if (id == R.id.navigation_cities) {
      navigationResolver.showFragment(BroadcastingScreenFragment.open());
    } else if (id == R.id.navigation_links) {
      navigationResolver.showFragment(LinksScreenFragment.open());
    } else {
      return false;
    }
    return true;
  }

  /**
   * The brand's schedule screen: brand_type_vestyfm has a tab per day around this week, the other
   * brands' schedule source gives today only.
   */
  private Fragment openSchedule() {
    int brandType = getResources().getInteger(R.integer.brand_type);
    if (brandType == getResources().getInteger(R.integer.brand_type_vestyfm)) {
      return ScheduleFragment3Days.open();
    }
    return ScheduleFragmentSingleDay.open();
  }

  /**
   * Keeps the bar on the section of the screen shown, also after going back or opening a
   * section from elsewhere. Screens outside the five sections leave it as it is.
   */
  private void syncBottomBar() {
    Fragment current = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    int item = 0;
    if (current instanceof VestiScreenFragment) {
      item = R.id.navigation_ether;
    } else if (current instanceof ArchiveScreenFragment) {
      item = R.id.navigation_archive;
    } else if (current instanceof ScheduleFragment3Days || current instanceof ScheduleFragmentSingleDay
      || current instanceof ScheduleScreenFragment) {
      item = R.id.navigation_timetable;
    } else if (current instanceof BroadcastingScreenFragment) {
      item = R.id.navigation_cities;
    } else if (current instanceof LinksScreenFragment) {
      item = R.id.navigation_links;
    }
    if (item != 0) {
      bottomBar.getMenu().findItem(item).setChecked(true);
    }
  }
}
