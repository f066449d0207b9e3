/*
 * Builds the object graph for one activity: a Builder collects four modules and a parent
 * AppComponent, and the private constructor runs initialize once to create one Provider per
 * binding. The activity-level objects (UI, throwable, fragment, drawer, toolbar and navigation
 * resolvers, the toolbar and the base activity view) come from module factories wrapped in
 * DoubleCheck, so each is built once per component instance and then reused. Every other binding
 * is forwarded to the AppComponent on each request. The public getters only call get() on the
 * matching provider, and inject(MainActivity) fills the activity from five of those providers,
 * including a MainActivityPresenter that is not cached here.
 */
package mobi.caltetra.vestifmcore.presentationlayer.activities;

import android.content.Context;
import android.support.annotation.Nullable;

import com.github.norvorio.dev.LeakCanaryProxy;
import com.github.norvorio.di.modules.activity.CommonActivityModule;
import com.github.norvorio.di.modules.activity.CommonActivityModule_CreateNavigationResolverFactory;
import com.github.norvorio.di.modules.activity.CommonActivityModule_CreateThrowableResolverFactory;
import com.github.norvorio.di.modules.activity.CommonActivityModule_CreateUiResolverFactory;
import com.github.norvorio.di.modules.activity.CommonActivityModule_GetBaseActivityViewFactory;
import com.github.norvorio.di.modules.activity.DrawerEmptyModule;
import com.github.norvorio.di.modules.activity.DrawerEmptyModule_CreateLeftDrawerHelperFactory;
import com.github.norvorio.di.modules.activity.FragmentModule;
import com.github.norvorio.di.modules.activity.FragmentModule_CreateFragmentResolverFactory;
import com.github.norvorio.di.modules.activity.ToolbarModule;
import com.github.norvorio.di.modules.activity.ToolbarModule_CreateToolbarMenuHelperFactory;
import com.github.norvorio.di.modules.activity.ToolbarModule_GetToolbarFactory;
import com.github.norvorio.di.modules.activity.ToolbarModule_GetToolbarResolverFactory;
import com.github.norvorio.domainlayer.providers.GlobalSubscriptionManager;
import com.github.norvorio.domainlayer.providers.SchedulersProvider;
import com.github.norvorio.presentationlayer.activities.BaseActivityView;
import com.github.norvorio.presentationlayer.resolution.ImageLoader;
import com.github.norvorio.presentationlayer.resolution.ThrowableResolver;
import com.github.norvorio.presentationlayer.resolution.UIResolver;
import com.github.norvorio.presentationlayer.resolution.drawer.LeftDrawerHelper;
import com.github.norvorio.presentationlayer.resolution.fragments.FragmentResolver;
import com.github.norvorio.presentationlayer.resolution.navigation.NavigationResolver;
import com.github.norvorio.presentationlayer.resolution.toolbar.IToolbar;
import com.github.norvorio.presentationlayer.resolution.toolbar.ToolbarMenuHelper;
import com.github.norvorio.presentationlayer.resolution.toolbar.ToolbarResolver;
import com.github.norvorio.presentationlayer.utils.StorageUtils;
import com.pushtorefresh.storio.sqlite.StorIOSQLite;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mobi.caltetra.vestifmcore.datalayer.store.LocalStorage;
import mobi.caltetra.vestifmcore.datalayer.utils.AlarmHelper;
import mobi.caltetra.vestifmcore.di.AppComponent;
import mobi.caltetra.vestifmcore.domainlayer.interactors.PushNotificationSettingsInteractor;
import mobi.caltetra.vestifmcore.domainlayer.interactors.SettingsInteractor;
import mobi.caltetra.vestifmcore.domainlayer.interactors.VideoInteractor;
import mobi.caltetra.vestifmcore.domainlayer.interactors.alarm.AudioAlarmInteractor;
import mobi.caltetra.vestifmcore.domainlayer.interactors.audio.AudioLoaderInteractor;
import mobi.caltetra.vestifmcore.domainlayer.interactors.audio.AudioOnlineInteractor;
import mobi.caltetra.vestifmcore.domainlayer.interactors.audio.PlayerController;
import mobi.caltetra.vestifmcore.domainlayer.interactors.audio.PodcastPlayerInteractor;
import mobi.caltetra.vestifmcore.domainlayer.interactors.timer.SleepTimerInteractor;
import mobi.caltetra.vestifmcore.domainlayer.providers.AlarmDp;
import mobi.caltetra.vestifmcore.domainlayer.providers.InfoDp;
import mobi.caltetra.vestifmcore.domainlayer.providers.NewsDp;
import mobi.caltetra.vestifmcore.domainlayer.providers.PlayerDP;
import mobi.caltetra.vestifmcore.domainlayer.providers.QuestionDP;
import mobi.caltetra.vestifmcore.domainlayer.providers.StorageDP;
import mobi.caltetra.vestifmcore.domainlayer.providers.VideoDP;

import net.jokubasdargis.rxbus.Bus;

/**
 * Implements FragmentActivityComponent; instances are created only through Builder.build(), which
 * guarantees every module field read by initialize is non-null. All provider fields are set once
 * in initialize and never reassigned, so the graph is fixed for the life of the component.
 */
public final class DaggerFragmentActivityComponent implements FragmentActivityComponent {
  /**
   * Sets the injected members of a MainActivity from the navigation, throwable, toolbar and drawer
   * providers plus the presenter provider; used only by inject.
   */
  private MembersInjector<MainActivity> mainActivityMembersInjector;

  private Provider<SchedulersProvider> getSchedulersProvider;

  private Provider<Context> provideContextProvider;

  /**
   * Scoped provider shared by the throwable resolver, the navigation resolver and the presenter
   * injector, so all of them see the same UIResolver instance as getUIResolver().
   */
  private Provider<UIResolver> createUiResolverProvider;

  private Provider<ThrowableResolver> createThrowableResolverProvider;

  private Provider<FragmentResolver> createFragmentResolverProvider;

  private Provider<LeftDrawerHelper> createLeftDrawerHelperProvider;

  private Provider<ToolbarMenuHelper> createToolbarMenuHelperProvider;

  /**
   * Scoped provider that both the navigation resolver and the toolbar depend on, so they share one
   * ToolbarResolver per component.
   */
  private Provider<ToolbarResolver> getToolbarResolverProvider;

  private Provider<NavigationResolver> createNavigationResolverProvider;

  private Provider<IToolbar> getToolbarProvider;

  private Provider<BaseActivityView> getBaseActivityViewProvider;

  private Provider<ImageLoader> provideImageLoaderProvider;

  private Provider<StorageUtils> storageUtilsProvider;

  /**
   * The only parent-forwarding provider without a null check; its get() may return null.
   */
  private Provider<LeakCanaryProxy> provideLeakCanaryProxyProvider;

  private Provider<NewsDp> getNewsDpProvider;

  private Provider<InfoDp> getInfoDpProvider;

  private Provider<VideoDP> getVideoDPProvider;

  private Provider<QuestionDP> getQuestionDPProvider;

  private Provider<LocalStorage> getLocalStorageProvider;

  private Provider<PlayerDP> getPlayerDPProvider;

  private Provider<StorageDP> getStorageDPProvider;

  private Provider<AlarmDp> getAlarmDpProvider;

  private Provider<AlarmHelper> getAlarmHelperProvider;

  private Provider<GlobalSubscriptionManager> getGlobalSubscriptionManagerProvider;

  private Provider<SettingsInteractor> getSettingsInteractorProvider;

  private Provider<AudioOnlineInteractor> getAudioOnlineInteractorProvider;

  private Provider<PodcastPlayerInteractor> getPodcastPlayerInteractorProvider;

  private Provider<VideoInteractor> getVideoInteractorProvider;

  private Provider<PlayerController> getPlayerControllerProvider;

  private Provider<AudioLoaderInteractor> getAudioLoaderInteractorProvider;

  private Provider<AudioAlarmInteractor> getAudioAlarmInteractorProvider;

  private Provider<SleepTimerInteractor> getSleepTimerInteractorProvider;

  private Provider<Bus> getBusProvider;

  private Provider<PushNotificationSettingsInteractor> getPushNotificationSettingsInteractorProvider;

  /**
   * Injects members into a presenter after construction, using the schedulers provider and the
   * shared UI resolver.
   */
  private MembersInjector<MainActivityPresenter> mainActivityPresenterMembersInjector;

  /**
   * Unscoped presenter provider; this component does not cache its result, so how many presenters
   * exist depends on how often it is asked.
   */
  private Provider<MainActivityPresenter> mainActivityPresenterProvider;

  /**
   * Forwarded from the parent; not used by any injector in this component, only by
   * provideStorIOSQLite().
   */
  private Provider<StorIOSQLite> provideStorIOSQLiteProvider;

  /**
   * Relies on build() for validation; the assert only runs when JVM assertions are enabled, so it
   * is not a runtime guard in normal builds.
   */
  private DaggerFragmentActivityComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Entry point for callers; the Builder constructor is private, so this is the only way to obtain
   * one.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters: a factory that takes another provider field as an argument captures
   * that field's current value. If a dependency were assigned later, the factory would capture
   * null. Dependencies are therefore always set before their users, and the MainActivity injector
   * comes after every provider it needs.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Pattern used for every parent binding: the anonymous Factory copies builder.appComponent
    // into a final field at construction, so it keeps working after the Builder is gone. get()
    // calls the parent on every request and does not cache, and checkNotNull throws
    // NullPointerException with the given message if the parent returns null.
    this.getSchedulersProvider =
        new Factory<SchedulersProvider>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public SchedulersProvider get() {
            return Preconditions.checkNotNull(
                appComponent.getSchedulersProvider(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Same forwarding pattern; the Context comes from the parent, so its lifetime is whatever the
    // AppComponent gives and is not tied to this activity component.
    this.provideContextProvider =
        new Factory<Context>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Context get() {
            return Preconditions.checkNotNull(
                appComponent.provideContext(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // DoubleCheck.provider memoizes the module factory. The first get() calls the module method
    // and every later get() on this component returns that same object, which keeps resolvers
    // shared across the activity.
    this.createUiResolverProvider =
        DoubleCheck.provider(
            CommonActivityModule_CreateUiResolverFactory.create(builder.commonActivityModule));

    // Needs the UI resolver provider, so it must follow the assignment above; otherwise a null
    // provider would be captured.
    this.createThrowableResolverProvider =
        DoubleCheck.provider(
            CommonActivityModule_CreateThrowableResolverFactory.create(
                builder.commonActivityModule, createUiResolverProvider));

    // Built from fragmentModule alone; later fed into the navigation resolver.
    this.createFragmentResolverProvider =
        DoubleCheck.provider(
            FragmentModule_CreateFragmentResolverFactory.create(builder.fragmentModule));

    // Uses drawerEmptyModule, which build() creates with its no-argument constructor when the
    // caller did not supply one.
    this.createLeftDrawerHelperProvider =
        DoubleCheck.provider(
            DrawerEmptyModule_CreateLeftDrawerHelperFactory.create(builder.drawerEmptyModule));

    // Assigned before the toolbar resolver because that factory captures this provider.
    this.createToolbarMenuHelperProvider =
        DoubleCheck.provider(
            ToolbarModule_CreateToolbarMenuHelperFactory.create(builder.toolbarModule));

    // Combines the menu helper and the left drawer helper, both scoped, so the resolver is built
    // from the same helper instances exposed elsewhere in this component.
    this.getToolbarResolverProvider =
        DoubleCheck.provider(
            ToolbarModule_GetToolbarResolverFactory.create(
                builder.toolbarModule, createToolbarMenuHelperProvider, createLeftDrawerHelperProvider));

    // Depends on four scoped providers, so the fragment resolver, drawer helper, toolbar resolver
    // and UI resolver it receives are the same instances the getters and the activity injector
    // hand out.
    this.createNavigationResolverProvider =
        DoubleCheck.provider(
            CommonActivityModule_CreateNavigationResolverFactory.create(
                builder.commonActivityModule,
                createFragmentResolverProvider,
                createLeftDrawerHelperProvider,
                getToolbarResolverProvider,
                createUiResolverProvider));

    // Toolbar built from the shared ToolbarResolver; it is scoped too, so getIToolbar() returns
    // one instance per component.
    this.getToolbarProvider =
        DoubleCheck.provider(
            ToolbarModule_GetToolbarFactory.create(builder.toolbarModule, getToolbarResolverProvider));

    // Takes only commonActivityModule; scoped like the other activity-level bindings.
    this.getBaseActivityViewProvider =
        DoubleCheck.provider(
            CommonActivityModule_GetBaseActivityViewFactory.create(builder.commonActivityModule));

    this.provideImageLoaderProvider =
        new Factory<ImageLoader>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ImageLoader get() {
            return Preconditions.checkNotNull(
                appComponent.provideImageLoader(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.storageUtilsProvider =
        new Factory<StorageUtils>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public StorageUtils get() {
            return Preconditions.checkNotNull(
                appComponent.storageUtils(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Differs from the other forwarders: it skips Preconditions.checkNotNull and is marked
    // @Nullable, so a null from the parent passes straight through to callers of
    // provideLeakCanaryProxy().
    this.provideLeakCanaryProxyProvider =
        new Factory<LeakCanaryProxy>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          @Nullable
          public LeakCanaryProxy get() {
            return appComponent.provideLeakCanaryProxy();
          }
        };

    this.getNewsDpProvider =
        new Factory<NewsDp>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public NewsDp get() {
            return Preconditions.checkNotNull(
                appComponent.getNewsDp(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Forwarding pattern again: each get() asks the parent, and a null result becomes a
    // NullPointerException.
    this.getInfoDpProvider =
        new Factory<InfoDp>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public InfoDp get() {
            return Preconditions.checkNotNull(
                appComponent.getInfoDp(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.getVideoDPProvider =
        new Factory<VideoDP>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public VideoDP get() {
            return Preconditions.checkNotNull(
                appComponent.getVideoDP(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.getQuestionDPProvider =
        new Factory<QuestionDP>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public QuestionDP get() {
            return Preconditions.checkNotNull(
                appComponent.getQuestionDP(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Forwarded LocalStorage; it is exposed through the interface but is not an input to any
    // injector in this component.
    this.getLocalStorageProvider =
        new Factory<LocalStorage>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public LocalStorage get() {
            return Preconditions.checkNotNull(
                appComponent.getLocalStorage(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.getPlayerDPProvider =
        new Factory<PlayerDP>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public PlayerDP get() {
            return Preconditions.checkNotNull(
                appComponent.getPlayerDP(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.getStorageDPProvider =
        new Factory<StorageDP>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public StorageDP get() {
            return Preconditions.checkNotNull(
                appComponent.getStorageDP(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.getAlarmDpProvider =
        new Factory<AlarmDp>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public AlarmDp get() {
            return Preconditions.checkNotNull(
                appComponent.getAlarmDp(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.getAlarmHelperProvider =
        new Factory<AlarmHelper>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public AlarmHelper get() {
            return Preconditions.checkNotNull(
                appComponent.getAlarmHelper(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Forwarded subscription manager; any sharing or lifetime comes from the parent, since this
    // factory adds no caching.
    this.getGlobalSubscriptionManagerProvider =
        new Factory<GlobalSubscriptionManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public GlobalSubscriptionManager get() {
            return Preconditions.checkNotNull(
                appComponent.getGlobalSubscriptionManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.getSettingsInteractorProvider =
        new Factory<SettingsInteractor>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public SettingsInteractor get() {
            return Preconditions.checkNotNull(
                appComponent.getSettingsInteractor(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.getAudioOnlineInteractorProvider =
        new Factory<AudioOnlineInteractor>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public AudioOnlineInteractor get() {
            return Preconditions.checkNotNull(
                appComponent.getAudioOnlineInteractor(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.getPodcastPlayerInteractorProvider =
        new Factory<PodcastPlayerInteractor>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public PodcastPlayerInteractor get() {
            return Preconditions.checkNotNull(
                appComponent.getPodcastPlayerInteractor(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.getVideoInteractorProvider =
        new Factory<VideoInteractor>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public VideoInteractor get() {
            return Preconditions.checkNotNull(
                appComponent.getVideoInteractor(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Forwarded PlayerController; repeated calls reach the parent each time.
    this.getPlayerControllerProvider =
        new Factory<PlayerController>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public PlayerController get() {
            return Preconditions.checkNotNull(
                appComponent.getPlayerController(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.getAudioLoaderInteractorProvider =
        new Factory<AudioLoaderInteractor>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public AudioLoaderInteractor get() {
            return Preconditions.checkNotNull(
                appComponent.getAudioLoaderInteractor(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.getAudioAlarmInteractorProvider =
        new Factory<AudioAlarmInteractor>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public AudioAlarmInteractor get() {
            return Preconditions.checkNotNull(
                appComponent.getAudioAlarmInteractor(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.getSleepTimerInteractorProvider =
        new Factory<SleepTimerInteractor>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public SleepTimerInteractor get() {
            return Preconditions.checkNotNull(
                appComponent.getSleepTimerInteractor(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // The Bus provider is passed to the presenter factory below, so it must be assigned before
    // that line.
    this.getBusProvider =
        new Factory<Bus>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Bus get() {
            return Preconditions.checkNotNull(
                appComponent.getBus(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Last parent forwarder needed before the presenter and activity wiring.
    this.getPushNotificationSettingsInteractorProvider =
        new Factory<PushNotificationSettingsInteractor>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public PushNotificationSettingsInteractor get() {
            return Preconditions.checkNotNull(
                appComponent.getPushNotificationSettingsInteractor(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Presenter field injection uses the schedulers provider and the same scoped UI resolver the
    // activity sees.
    this.mainActivityPresenterMembersInjector =
        MainActivityPresenter_MembersInjector.create(
            getSchedulersProvider, createUiResolverProvider);

    // The factory receives the members injector and the Bus provider. It is not wrapped in
    // DoubleCheck, so no presenter instance is stored in this component.
    this.mainActivityPresenterProvider =
        MainActivityPresenter_Factory.create(
            mainActivityPresenterMembersInjector, getBusProvider);

    // Assigned after all five of its provider arguments so none is captured as null; injection
    // uses the scoped resolvers, giving the activity the same instances exposed by the getters.
    this.mainActivityMembersInjector =
        MainActivity_MembersInjector.create(
            createNavigationResolverProvider,
            createThrowableResolverProvider,
            getToolbarResolverProvider,
            createLeftDrawerHelperProvider,
            mainActivityPresenterProvider);

    // Assigned last because nothing in initialize depends on it.
    this.provideStorIOSQLiteProvider =
        new Factory<StorIOSQLite>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public StorIOSQLite get() {
            return Preconditions.checkNotNull(
                appComponent.provideStorIOSQLite(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
  }

  /**
   * Every getter below delegates to its provider. Scoped bindings return the same object on each
   * call, while forwarded bindings ask the AppComponent again.
   */
  @Override
  public SchedulersProvider getSchedulersProvider() {
    return getSchedulersProvider.get();
  }

  @Override
  public Context getContext() {
    return provideContextProvider.get();
  }

  /**
   * Scoped: for example, two calls on one component return the identical UIResolver, and a second
   * component built from the same module gets its own.
   */
  @Override
  public UIResolver getUIResolver() {
    return createUiResolverProvider.get();
  }

  /**
   * Returns the scoped ThrowableResolver that was built with this component's shared UIResolver.
   */
  @Override
  public ThrowableResolver getThrowableResolver() {
    return createThrowableResolverProvider.get();
  }

  @Override
  public NavigationResolver getNavigationResolver() {
    // Scoped; built once from the fragment, drawer, toolbar and UI resolvers of this component.
    return createNavigationResolverProvider.get();
  }

  @Override
  public IToolbar getIToolbar() {
    return getToolbarProvider.get();
  }

  /**
   * Scoped; the first call invokes the module method, later calls reuse the result.
   */
  @Override
  public BaseActivityView provideBaseActivityView() {
    return getBaseActivityViewProvider.get();
  }

  @Override
  public ImageLoader provideImageLoader() {
    return provideImageLoaderProvider.get();
  }

  @Override
  public StorageUtils storageUtils() {
    return storageUtilsProvider.get();
  }

  /**
   * May return null, because the underlying provider does no null check.
   */
  @Override
  public LeakCanaryProxy provideLeakCanaryProxy() {
    return provideLeakCanaryProxyProvider.get();
  }

  /**
   * Forwarded; throws NullPointerException if the parent returns null.
   */
  @Override
  public NewsDp getNewsDp() {
    return getNewsDpProvider.get();
  }

  @Override
  public InfoDp getInfoDp() {
    return getInfoDpProvider.get();
  }

  @Override
  public VideoDP getVideoDP() {
    return getVideoDPProvider.get();
  }

  @Override
  public QuestionDP getQuestionDP() {
    return getQuestionDPProvider.get();
  }

  @Override
  public LocalStorage getLocalStorage() {
    return getLocalStorageProvider.get();
  }

  @Override
  public PlayerDP getPlayerDP() {
    return getPlayerDPProvider.get();
  }

  @Override
  public StorageDP getStorageDP() {
    return getStorageDPProvider.get();
  }

  @Override
  public AlarmDp getAlarmDp() {
    return getAlarmDpProvider.get();
  }

  @Override
  public AlarmHelper getAlarmHelper() {
    return getAlarmHelperProvider.get();
  }

  @Override
  public GlobalSubscriptionManager getGlobalSubscriptionManager() {
    return getGlobalSubscriptionManagerProvider.get();
  }

  @Override
  public SettingsInteractor getSettingsInteractor() {
    return getSettingsInteractorProvider.get();
  }

  @Override
  public AudioOnlineInteractor getAudioOnlineInteractor() {
    return getAudioOnlineInteractorProvider.get();
  }

  @Override
  public PodcastPlayerInteractor getPodcastPlayerInteractor() {
    return getPodcastPlayerInteractorProvider.get();
  }

  @Override
  public VideoInteractor getVideoInteractor() {
    return getVideoInteractorProvider.get();
  }

  @Override
  public PlayerController getPlayerController() {
    return getPlayerControllerProvider.get();
  }

  @Override
  public AudioLoaderInteractor getAudioLoaderInteractor() {
    return getAudioLoaderInteractorProvider.get();
  }

  @Override
  public AudioAlarmInteractor getAudioAlarmInteractor() {
    return getAudioAlarmInteractorProvider.get();
  }

  @Override
  public SleepTimerInteractor getSleepTimerInteractor() {
    return getSleepTimerInteractorProvider.get();
  }

  /**
   * Forwarded Bus, obtained from the parent on each call; it is also the Bus handed to the
   * presenter factory.
   */
  @Override
  public Bus getBus() {
    return getBusProvider.get();
  }

  @Override
  public PushNotificationSettingsInteractor getPushNotificationSettingsInteractor() {
    return getPushNotificationSettingsInteractorProvider.get();
  }

  /**
   * Fills the activity's fields, including a presenter obtained from the unscoped presenter
   * provider, so each injection call asks that provider again.
   */
  @Override
  public void inject(MainActivity activity) {
    mainActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Forwarded; null from the parent causes a NullPointerException with the component-method
   * message.
   */
  @Override
  public StorIOSQLite provideStorIOSQLite() {
    return provideStorIOSQLiteProvider.get();
  }

  /**
   * Collects the inputs for one component. Only drawerEmptyModule is optional; the other four must
   * be set before build().
   */
  public static final class Builder {
    private CommonActivityModule commonActivityModule;

    private FragmentModule fragmentModule;

    private DrawerEmptyModule drawerEmptyModule;

    private ToolbarModule toolbarModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Checks run in a fixed order, so the first missing input is the one reported. For example, a
     * builder with only appComponent set fails on CommonActivityModule, even though the fragment
     * and toolbar modules are also missing. Each failure is an IllegalStateException naming that
     * class.
     */
    public FragmentActivityComponent build() {
      if (commonActivityModule == null) {
        throw new IllegalStateException(
            CommonActivityModule.class.getCanonicalName() + " must be set");
      }
      if (fragmentModule == null) {
        throw new IllegalStateException(FragmentModule.class.getCanonicalName() + " must be set");
      }
      if (drawerEmptyModule == null) {
        // Default used when the caller gives no drawer module; the default is stored on the
        // builder, so later builds from the same builder reuse it.
        this.drawerEmptyModule = new DrawerEmptyModule();
      }
      if (toolbarModule == null) {
        throw new IllegalStateException(ToolbarModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFragmentActivityComponent(this);
    }

    /**
     * Setters reject null at once with a NullPointerException rather than waiting for build();
     * calling a setter again replaces the earlier value.
     */
    public Builder commonActivityModule(CommonActivityModule commonActivityModule) {
      this.commonActivityModule = Preconditions.checkNotNull(commonActivityModule);
      return this;
    }

    public Builder fragmentModule(FragmentModule fragmentModule) {
      this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    public Builder drawerEmptyModule(DrawerEmptyModule drawerEmptyModule) {
      this.drawerEmptyModule = Preconditions.checkNotNull(drawerEmptyModule);
      return this;
    }

    public Builder toolbarModule(ToolbarModule toolbarModule) {
      this.toolbarModule = Preconditions.checkNotNull(toolbarModule);
      return this;
    }

    /**
     * Required parent; every forwarded provider copies this reference when initialize runs.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
