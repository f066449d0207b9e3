/*
 * Builds and holds the application's dependency graph behind the AppComponent interface, using
 * Dagger's runtime classes. A Builder collects module instances, and build() supplies defaults for
 * every module except AppModule. The private constructor then hands the builder to initialize(),
 * which wires one factory per binding and wraps each in DoubleCheck, so each binding yields one
 * cached instance per component. No object is created during wiring: each accessor calls get() on
 * its provider, which builds the instance and any dependencies not yet built on first use, then
 * returns the same object. inject() fills a NotificationService from the same cached providers, so
 * it shares instances with the accessors.
 */
package mobi.caltetra.vestifmcore.di;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

import com.github.norvorio.dev.LeakCanaryProxy;
import com.github.norvorio.di.modules.AppModule;
import com.github.norvorio.di.modules.AppModule_ProvideContextFactory;
import com.github.norvorio.di.modules.AppModule_ProvideStorageUtilsFactory;
import com.github.norvorio.di.modules.CoreProvidersModule;
import com.github.norvorio.di.modules.CoreProvidersModule_GetGlobalSubscriptionManagerFactory;
import com.github.norvorio.di.modules.CoreProvidersModule_ProvideSchedulersProviderFactory;
import com.github.norvorio.di.modules.DevModule;
import com.github.norvorio.di.modules.DevModule_ProvideLeakCanaryProxyFactory;
import com.github.norvorio.di.modules.EventBusModule;
import com.github.norvorio.di.modules.EventBusModule_ProvideBusFactory;
import com.github.norvorio.di.modules.ImageLoaderModule;
import com.github.norvorio.di.modules.ImageLoaderModule_ProvideImageLoaderFactory;
import com.github.norvorio.di.modules.ImageLoaderModule_ProvidePicassoFactory;
import com.github.norvorio.di.modules.NetworkModule;
import com.github.norvorio.di.modules.NetworkModule_ProvideOkHttpClientFactory;
import com.github.norvorio.domainlayer.providers.DPUtils;
import com.github.norvorio.domainlayer.providers.GlobalSubscriptionManager;
import com.github.norvorio.domainlayer.providers.SchedulersProvider;
import com.github.norvorio.presentationlayer.resolution.ImageLoader;
import com.github.norvorio.presentationlayer.utils.StorageUtils;
import com.google.gson.Gson;
import com.pushtorefresh.storio.sqlite.StorIOSQLite;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mobi.caltetra.vestifmcore.datalayer.api.ArchiveApi;
import mobi.caltetra.vestifmcore.datalayer.api.RestApi;
import mobi.caltetra.vestifmcore.datalayer.api.XmlApi;
import mobi.caltetra.vestifmcore.datalayer.store.LocalStorage;
import mobi.caltetra.vestifmcore.datalayer.store.PlaylistStorage;
import mobi.caltetra.vestifmcore.datalayer.utils.AlarmHelper;
import mobi.caltetra.vestifmcore.di.modules.ApiModule;
import mobi.caltetra.vestifmcore.di.modules.ApiModule_ProvideApiFactory;
import mobi.caltetra.vestifmcore.di.modules.ApiModule_ProvideArchiveApiXmlFactory;
import mobi.caltetra.vestifmcore.di.modules.ApiModule_ProvideGsonFactory;
import mobi.caltetra.vestifmcore.di.modules.ApiModule_ProvideXmlApiFactory;
import mobi.caltetra.vestifmcore.di.modules.DbModule;
import mobi.caltetra.vestifmcore.di.modules.DbModule_ProvideSQLiteOpenHelperFactory;
import mobi.caltetra.vestifmcore.di.modules.DbModule_ProvideStorIOSQLiteFactory;
import mobi.caltetra.vestifmcore.di.modules.GlobalInteractorsModel;
import mobi.caltetra.vestifmcore.di.modules.GlobalInteractorsModel_GetAudioAlarmInteractorFactory;
import mobi.caltetra.vestifmcore.di.modules.GlobalInteractorsModel_GetPushNotificationSettingsInteractorFactory;
import mobi.caltetra.vestifmcore.di.modules.GlobalInteractorsModel_GetSettingsInteractorFactory;
import mobi.caltetra.vestifmcore.di.modules.GlobalInteractorsModel_GetSleepTimerInteractorFactory;
import mobi.caltetra.vestifmcore.di.modules.GlobalInteractorsModel_GetVideoInteractorFactory;
import mobi.caltetra.vestifmcore.di.modules.PlayersModule;
import mobi.caltetra.vestifmcore.di.modules.PlayersModule_GetAudioFocusHelperFactory;
import mobi.caltetra.vestifmcore.di.modules.PlayersModule_GetAudioLoaderFactory;
import mobi.caltetra.vestifmcore.di.modules.PlayersModule_GetAudioOnlineInteractorFactory;
import mobi.caltetra.vestifmcore.di.modules.PlayersModule_GetPlayerControllerFactory;
import mobi.caltetra.vestifmcore.di.modules.PlayersModule_GetPlaylistStorageFactory;
import mobi.caltetra.vestifmcore.di.modules.PlayersModule_GetPodcastPlayerInteractorFactory;
import mobi.caltetra.vestifmcore.di.modules.ProvidersModule;
import mobi.caltetra.vestifmcore.di.modules.ProvidersModule_GetAlarmDpFactory;
import mobi.caltetra.vestifmcore.di.modules.ProvidersModule_GetAlarmHelperFactory;
import mobi.caltetra.vestifmcore.di.modules.ProvidersModule_GetDPUtilsFactory;
import mobi.caltetra.vestifmcore.di.modules.ProvidersModule_GetInfoDpFactory;
import mobi.caltetra.vestifmcore.di.modules.ProvidersModule_GetNewsDpFactory;
import mobi.caltetra.vestifmcore.di.modules.ProvidersModule_GetPlayerDPFactory;
import mobi.caltetra.vestifmcore.di.modules.ProvidersModule_GetQuestionDPFactory;
import mobi.caltetra.vestifmcore.di.modules.ProvidersModule_GetStorageDPFactory;
import mobi.caltetra.vestifmcore.di.modules.ProvidersModule_GetVideoDPFactory;
import mobi.caltetra.vestifmcore.di.modules.ProvidersModule_ProvideLocalStorageFactory;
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
import mobi.caltetra.vestifmcore.presentationlayer.services.NotificationService;
import mobi.caltetra.vestifmcore.presentationlayer.services.NotificationService_MembersInjector;
import mobi.caltetra.vestifmcore.utils.AudioFocusHelper;

import net.jokubasdargis.rxbus.Bus;

import okhttp3.OkHttpClient;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Each field holds a DoubleCheck-wrapped provider that initialize() assigns once and the
   * matching accessor reads. Because the wrapper caches, two calls to one accessor return the same
   * object, and dependants share it; for example, one OkHttpClient feeds Picasso and all three API
   * bindings.
   */
  private Provider<SchedulersProvider> provideSchedulersProvider;
  private Provider<StorageUtils> provideStorageUtilsProvider;
  private Provider<Context> provideContextProvider;
  private Provider<OkHttpClient> provideOkHttpClientProvider;
  private Provider<Picasso> providePicassoProvider;
  private Provider<ImageLoader> provideImageLoaderProvider;
  private Provider<LeakCanaryProxy> provideLeakCanaryProxyProvider;
  private Provider<Gson> provideGsonProvider;
  private Provider<ArchiveApi> provideArchiveApiXmlProvider;
  private Provider<DPUtils> getDPUtilsProvider;
  private Provider<RestApi> provideApiProvider;
  private Provider<XmlApi> provideXmlApiProvider;
  private Provider<StorIOSQLite> provideStorIOSQLiteProvider;
  private Provider<SQLiteOpenHelper> provideSQLiteOpenHelperProvider;
  private Provider<NewsDp> getNewsDpProvider;
  private Provider<InfoDp> getInfoDpProvider;
  private Provider<VideoDP> getVideoDPProvider;
  private Provider<QuestionDP> getQuestionDPProvider;
  private Provider<LocalStorage> provideLocalStorageProvider;
  private Provider<PlayerDP> getPlayerDPProvider;
  private Provider<StorageDP> getStorageDPProvider;
  private Provider<AlarmDp> getAlarmDpProvider;
  private Provider<AlarmHelper> getAlarmHelperProvider;
  private Provider<Bus> provideBusProvider;
  private Provider<GlobalSubscriptionManager> getGlobalSubscriptionManagerProvider;
  private Provider<SettingsInteractor> getSettingsInteractorProvider;
  private Provider<PlaylistStorage> getPlaylistStorageProvider;
  private Provider<AudioLoaderInteractor> getAudioLoaderProvider;
  private Provider<PlayerController> getPlayerControllerProvider;
  private Provider<AudioOnlineInteractor> getAudioOnlineInteractorProvider;
  private Provider<PodcastPlayerInteractor> getPodcastPlayerInteractorProvider;
  private Provider<VideoInteractor> getVideoInteractorProvider;
  private Provider<AudioAlarmInteractor> getAudioAlarmInteractorProvider;
  private Provider<SleepTimerInteractor> getSleepTimerInteractorProvider;
  private Provider<PushNotificationSettingsInteractor> getPushNotificationSettingsInteractorProvider;
  private Provider<AudioFocusHelper> getAudioFocusHelperProvider;
  /**
   * Not wrapped in DoubleCheck; it is built from three of the cached providers above, so injected
   * services get the same instances the accessors return.
   */
  private MembersInjector<NotificationService> notificationServiceMembersInjector;

  /**
   * Reached only through Builder.build(), which has already ensured every module field is
   * non-null. The assert is evaluated only when the JVM runs with assertions enabled.
   */
  private DaggerAppComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  /**
   * Callers obtain a Builder here, set at least the AppModule, then call build().
   */
  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Order of assignment matters. Each factory receives the provider fields it depends on as values
   * at create() time, so every dependency must be assigned on an earlier line; otherwise the
   * factory would capture null and fail on its first get(). Fields are written in this dependency
   * order, not in declaration order.
   */
  private void initialize(final Builder builder) {  
    // DoubleCheck.provider makes the first get() create the instance under a lock, and later calls
    // return that cached object; every binding below therefore has a single instance per
    // component.
    this.provideSchedulersProvider = DoubleCheck.provider(CoreProvidersModule_ProvideSchedulersProviderFactory.create(builder.coreProvidersModule));
    this.provideStorageUtilsProvider = DoubleCheck.provider(AppModule_ProvideStorageUtilsFactory.create(builder.appModule));
    this.provideContextProvider = DoubleCheck.provider(AppModule_ProvideContextFactory.create(builder.appModule));
    this.provideOkHttpClientProvider = DoubleCheck.provider(NetworkModule_ProvideOkHttpClientFactory.create(builder.networkModule));
    // Picasso reuses the cached Context and OkHttpClient providers assigned just above, and
    // ImageLoader then wraps that one Picasso.
    this.providePicassoProvider = DoubleCheck.provider(ImageLoaderModule_ProvidePicassoFactory.create(builder.imageLoaderModule, provideContextProvider, provideOkHttpClientProvider));
    this.provideImageLoaderProvider = DoubleCheck.provider(ImageLoaderModule_ProvideImageLoaderFactory.create(builder.imageLoaderModule, providePicassoProvider));
    this.provideLeakCanaryProxyProvider = DoubleCheck.provider(DevModule_ProvideLeakCanaryProxyFactory.create(builder.devModule));
    this.provideGsonProvider = DoubleCheck.provider(ApiModule_ProvideGsonFactory.create(builder.apiModule));
    // ArchiveApi, RestApi and XmlApi all draw on the same OkHttpClient; ArchiveApi and RestApi
    // also share one Gson.
    this.provideArchiveApiXmlProvider = DoubleCheck.provider(ApiModule_ProvideArchiveApiXmlFactory.create(builder.apiModule, provideOkHttpClientProvider, provideGsonProvider));
    this.getDPUtilsProvider = DoubleCheck.provider(ProvidersModule_GetDPUtilsFactory.create(builder.providersModule));
    // The SQLiteOpenHelper is assigned before StorIOSQLite, which takes it as input, even though
    // its field is declared later. Swapping these two lines would pass an unassigned provider.
    this.provideSQLiteOpenHelperProvider = DoubleCheck.provider(DbModule_ProvideSQLiteOpenHelperFactory.create(builder.dbModule, provideContextProvider));
    this.provideStorIOSQLiteProvider = DoubleCheck.provider(DbModule_ProvideStorIOSQLiteFactory.create(builder.dbModule, provideSQLiteOpenHelperProvider));
    // NewsDp depends on five shared bindings. Its first get() can trigger creation of Context,
    // OkHttpClient, Gson, ArchiveApi, DPUtils, the SQLite helper, StorIOSQLite and
    // SchedulersProvider, each only if it has not been built yet.
    this.getNewsDpProvider = DoubleCheck.provider(ProvidersModule_GetNewsDpFactory.create(builder.providersModule, provideContextProvider, provideArchiveApiXmlProvider, getDPUtilsProvider, provideStorIOSQLiteProvider, provideSchedulersProvider));
    this.provideApiProvider = DoubleCheck.provider(ApiModule_ProvideApiFactory.create(builder.apiModule, provideOkHttpClientProvider, provideGsonProvider));
    this.provideXmlApiProvider = DoubleCheck.provider(ApiModule_ProvideXmlApiFactory.create(builder.apiModule, provideOkHttpClientProvider));
    this.getInfoDpProvider = DoubleCheck.provider(ProvidersModule_GetInfoDpFactory.create(builder.providersModule, provideContextProvider, provideApiProvider, provideXmlApiProvider, getDPUtilsProvider, provideSchedulersProvider));
    this.getVideoDPProvider = DoubleCheck.provider(ProvidersModule_GetVideoDPFactory.create(builder.providersModule, provideApiProvider, getDPUtilsProvider));
    this.getQuestionDPProvider = DoubleCheck.provider(ProvidersModule_GetQuestionDPFactory.create(builder.providersModule, provideApiProvider, getDPUtilsProvider));
    this.provideLocalStorageProvider = DoubleCheck.provider(ProvidersModule_ProvideLocalStorageFactory.create(builder.providersModule, provideContextProvider));
    this.getPlayerDPProvider = DoubleCheck.provider(ProvidersModule_GetPlayerDPFactory.create(builder.providersModule, provideContextProvider));
    this.getStorageDPProvider = DoubleCheck.provider(ProvidersModule_GetStorageDPFactory.create(builder.providersModule, provideContextProvider));
    // AlarmDp receives the same StorIOSQLite instance as NewsDp, so both sit on one
    // SQLiteOpenHelper.
    this.getAlarmDpProvider = DoubleCheck.provider(ProvidersModule_GetAlarmDpFactory.create(builder.providersModule, provideStorIOSQLiteProvider));
    this.getAlarmHelperProvider = DoubleCheck.provider(ProvidersModule_GetAlarmHelperFactory.create(builder.providersModule, provideContextProvider));
    // A single Bus is created here and passed to GlobalSubscriptionManager, PlayerController,
    // AudioOnlineInteractor, PodcastPlayerInteractor and VideoInteractor, so all of them hold the
    // same Bus object.
    this.provideBusProvider = DoubleCheck.provider(EventBusModule_ProvideBusFactory.create(builder.eventBusModule));
    this.getGlobalSubscriptionManagerProvider = DoubleCheck.provider(CoreProvidersModule_GetGlobalSubscriptionManagerFactory.create(builder.coreProvidersModule, provideBusProvider));
    this.getSettingsInteractorProvider = DoubleCheck.provider(GlobalInteractorsModel_GetSettingsInteractorFactory.create(builder.globalInteractorsModel, provideLocalStorageProvider, provideContextProvider));
    this.getPlaylistStorageProvider = DoubleCheck.provider(PlayersModule_GetPlaylistStorageFactory.create(builder.playersModule, provideContextProvider));
    this.getAudioLoaderProvider = DoubleCheck.provider(PlayersModule_GetAudioLoaderFactory.create(builder.playersModule, provideContextProvider, getNewsDpProvider, provideSchedulersProvider, getStorageDPProvider));
    // PlayerController depends on PlaylistStorage and the audio loader assigned on the two lines
    // above. It is in turn an input to the online and podcast interactors, the audio focus helper
    // and the NotificationService injector, so all of them use one controller. For example,
    // calling getPodcastPlayerInteractor() first builds PlayerController, then reuses its
    // PlayerDP, audio loader and PlaylistStorage instead of making second copies.
    this.getPlayerControllerProvider = DoubleCheck.provider(PlayersModule_GetPlayerControllerFactory.create(builder.playersModule, provideContextProvider, provideBusProvider, getPlayerDPProvider, getPlaylistStorageProvider, getAudioLoaderProvider, provideLocalStorageProvider));
    this.getAudioOnlineInteractorProvider = DoubleCheck.provider(PlayersModule_GetAudioOnlineInteractorFactory.create(builder.playersModule, getPlayerControllerProvider, provideBusProvider));
    this.getPodcastPlayerInteractorProvider = DoubleCheck.provider(PlayersModule_GetPodcastPlayerInteractorFactory.create(builder.playersModule, getPlayerControllerProvider, getPlayerDPProvider, getAudioLoaderProvider, getPlaylistStorageProvider, provideBusProvider));
    this.getVideoInteractorProvider = DoubleCheck.provider(GlobalInteractorsModel_GetVideoInteractorFactory.create(builder.globalInteractorsModel, getVideoDPProvider, provideSchedulersProvider, provideContextProvider, provideBusProvider));
    this.getAudioAlarmInteractorProvider = DoubleCheck.provider(GlobalInteractorsModel_GetAudioAlarmInteractorFactory.create(builder.globalInteractorsModel, getAlarmHelperProvider, getAlarmDpProvider, getGlobalSubscriptionManagerProvider));
    // The sleep timer interactor takes no other binding, only the module itself.
    this.getSleepTimerInteractorProvider = DoubleCheck.provider(GlobalInteractorsModel_GetSleepTimerInteractorFactory.create(builder.globalInteractorsModel));
    this.getPushNotificationSettingsInteractorProvider = DoubleCheck.provider(GlobalInteractorsModel_GetPushNotificationSettingsInteractorFactory.create(builder.globalInteractorsModel, provideContextProvider));
    this.getAudioFocusHelperProvider = DoubleCheck.provider(PlayersModule_GetAudioFocusHelperFactory.create(builder.playersModule, provideContextProvider, getPlayerControllerProvider));
    // Assigned last because it needs the PlayerController, AudioFocusHelper and
    // SleepTimerInteractor providers, all of which are assigned above.
    this.notificationServiceMembersInjector = NotificationService_MembersInjector.create(getPlayerControllerProvider, getAudioFocusHelperProvider, getSleepTimerInteractorProvider);
  }

  /**
   * Every accessor below only delegates to its cached provider. The first call may build a chain
   * of dependencies, and later calls return the same object; no accessor stores anything of its
   * own.
   */
  @Override
  public SchedulersProvider getSchedulersProvider() {    return provideSchedulersProvider.get();
  }

  @Override
  public StorageUtils storageUtils() {    return provideStorageUtilsProvider.get();
  }

  /**
   * Returns the Context bound by the AppModule passed to the Builder; it is an input to most other
   * bindings here.
   */
  @Override
  public Context provideContext() {    return provideContextProvider.get();
  }

  @Override
  public ImageLoader provideImageLoader() {    return provideImageLoaderProvider.get();
  }

  /**
   * LeakCanaryProxy comes from DevModule, which build() creates with its no-argument constructor
   * unless the caller supplied one.
   */
  @Override
  public LeakCanaryProxy provideLeakCanaryProxy() {    return provideLeakCanaryProxyProvider.get();
  }

  /**
   * Shares ArchiveApi, StorIOSQLite and SchedulersProvider with the rest of the graph; the same
   * NewsDp instance also feeds the audio loader.
   */
  @Override
  public NewsDp getNewsDp() {    return getNewsDpProvider.get();
  }

  @Override
  public InfoDp getInfoDp() {    return getInfoDpProvider.get();
  }

  @Override
  public VideoDP getVideoDP() {    return getVideoDPProvider.get();
  }

  @Override
  public QuestionDP getQuestionDP() {    return getQuestionDPProvider.get();
  }

  /**
   * The LocalStorage returned here is the same instance that SettingsInteractor and
   * PlayerController received.
   */
  @Override
  public LocalStorage getLocalStorage() {    return provideLocalStorageProvider.get();
  }

  @Override
  public PlayerDP getPlayerDP() {    return getPlayerDPProvider.get();
  }

  @Override
  public StorageDP getStorageDP() {    return getStorageDPProvider.get();
  }

  @Override
  public AlarmDp getAlarmDp() {    return getAlarmDpProvider.get();
  }

  @Override
  public AlarmHelper getAlarmHelper() {    return getAlarmHelperProvider.get();
  }

  /**
   * The subscription manager is built around the shared Bus, and the same instance is handed to
   * AudioAlarmInteractor.
   */
  @Override
  public GlobalSubscriptionManager getGlobalSubscriptionManager() {    return getGlobalSubscriptionManagerProvider.get();
  }

  @Override
  public SettingsInteractor getSettingsInteractor() {    return getSettingsInteractorProvider.get();
  }

  @Override
  public AudioOnlineInteractor getAudioOnlineInteractor() {    return getAudioOnlineInteractorProvider.get();
  }

  @Override
  public PodcastPlayerInteractor getPodcastPlayerInteractor() {    return getPodcastPlayerInteractorProvider.get();
  }

  @Override
  public VideoInteractor getVideoInteractor() {    return getVideoInteractorProvider.get();
  }

  /**
   * Returns the controller shared with the online and podcast interactors, the audio focus helper
   * and every injected NotificationService.
   */
  @Override
  public PlayerController getPlayerController() {    return getPlayerControllerProvider.get();
  }

  /**
   * The accessor name differs from the field name, but both refer to one binding, the same loader
   * that PlayerController and PodcastPlayerInteractor received.
   */
  @Override
  public AudioLoaderInteractor getAudioLoaderInteractor() {    return getAudioLoaderProvider.get();
  }

  /**
   * The first call builds AlarmHelper, then AlarmDp with its StorIOSQLite, then
   * GlobalSubscriptionManager with its Bus, skipping any that already exist.
   */
  @Override
  public AudioAlarmInteractor getAudioAlarmInteractor() {    return getAudioAlarmInteractorProvider.get();
  }

  @Override
  public SleepTimerInteractor getSleepTimerInteractor() {    return getSleepTimerInteractorProvider.get();
  }

  /**
   * Exposes the same Bus instance that the interactors and the subscription manager were built
   * with.
   */
  @Override
  public Bus getBus() {    return provideBusProvider.get();
  }

  @Override
  public PushNotificationSettingsInteractor getPushNotificationSettingsInteractor() {    return getPushNotificationSettingsInteractorProvider.get();
  }

  /**
   * Sets the service's injected members from the PlayerController, AudioFocusHelper and
   * SleepTimerInteractor providers. Calling it again, on the same service or another one, supplies
   * the same cached instances.
   */
  @Override
  public void inject(NotificationService notificationService) {    notificationServiceMembersInjector.injectMembers(notificationService);
  }

  /**
   * RestApi shares OkHttpClient and Gson with ArchiveApi, and this one instance serves InfoDp,
   * VideoDP and QuestionDP.
   */
  @Override
  public RestApi provideApi() {    return provideApiProvider.get();
  }

  @Override
  public XmlApi provideXmlApi() {    return provideXmlApiProvider.get();
  }

  /**
   * Returns the StorIOSQLite shared by NewsDp and AlarmDp, built over the cached SQLiteOpenHelper.
   */
  @Override
  public StorIOSQLite provideStorIOSQLite() {    return provideStorIOSQLiteProvider.get();
  }

  /**
   * Collects module instances before the component exists. Each setter rejects null and returns
   * the same Builder for chaining, and a setter called twice keeps the last value.
   */
  public static final class Builder {
    private ApiModule apiModule;
    private AppModule appModule;
    private CoreProvidersModule coreProvidersModule;
    private DbModule dbModule;
    private DevModule devModule;
    private EventBusModule eventBusModule;
    private GlobalInteractorsModel globalInteractorsModel;
    private ImageLoaderModule imageLoaderModule;
    private NetworkModule networkModule;
    private PlayersModule playersModule;
    private ProvidersModule providersModule;
    
    private Builder() {
    }
    
    /**
     * Only AppModule has no default, so build() throws IllegalStateException naming that class
     * when it was not set. Each other unset module is created with its no-argument constructor and
     * stored on the Builder; CoreProvidersModule is stored even when the AppModule check then
     * fails. Calling build() again on one Builder yields a separate component with its own cached
     * instances but the same module objects.
     */
    public AppComponent build() {      if (coreProvidersModule == null) {
        this.coreProvidersModule = new CoreProvidersModule();
      }
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (imageLoaderModule == null) {
        this.imageLoaderModule = new ImageLoaderModule();
      }
      if (devModule == null) {
        this.devModule = new DevModule();
      }
      if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
      if (providersModule == null) {
        this.providersModule = new ProvidersModule();
      }
      if (dbModule == null) {
        this.dbModule = new DbModule();
      }
      if (eventBusModule == null) {
        this.eventBusModule = new EventBusModule();
      }
      if (globalInteractorsModel == null) {
        this.globalInteractorsModel = new GlobalInteractorsModel();
      }
      if (playersModule == null) {
        this.playersModule = new PlayersModule();
      }
      return new DaggerAppComponent(this);
    }
    
    /**
     * Required: the AppModule supplies the Context and StorageUtils, and build() fails without it.
     */
    public Builder appModule(AppModule appModule) {  
      // Preconditions.checkNotNull throws NullPointerException on null, so a null module fails
      // here rather than later in build().
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
    
    public Builder apiModule(ApiModule apiModule) {  
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }
    
    /**
     * The NetworkModule given here supplies the one OkHttpClient used by Picasso and every API
     * binding.
     */
    public Builder networkModule(NetworkModule networkModule) {  
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }
    
    public Builder eventBusModule(EventBusModule eventBusModule) {  
      this.eventBusModule = Preconditions.checkNotNull(eventBusModule);
      return this;
    }
    
    public Builder imageLoaderModule(ImageLoaderModule imageLoaderModule) {  
      this.imageLoaderModule = Preconditions.checkNotNull(imageLoaderModule);
      return this;
    }
    
    public Builder globalInteractorsModel(GlobalInteractorsModel globalInteractorsModel) {  
      this.globalInteractorsModel = Preconditions.checkNotNull(globalInteractorsModel);
      return this;
    }
    
    public Builder coreProvidersModule(CoreProvidersModule coreProvidersModule) {  
      this.coreProvidersModule = Preconditions.checkNotNull(coreProvidersModule);
      return this;
    }
    
    public Builder playersModule(PlayersModule playersModule) {  
      this.playersModule = Preconditions.checkNotNull(playersModule);
      return this;
    }
    
    /**
     * The DbModule supplies both the SQLiteOpenHelper and the StorIOSQLite built on it.
     */
    public Builder dbModule(DbModule dbModule) {  
      this.dbModule = Preconditions.checkNotNull(dbModule);
      return this;
    }
    
    public Builder devModule(DevModule devModule) {  
      this.devModule = Preconditions.checkNotNull(devModule);
      return this;
    }
    
    /**
     * Optional, like every setter except appModule; if it is omitted, build() creates a default
     * ProvidersModule, which then backs every data-provider binding.
     */
    public Builder providersModule(ProvidersModule providersModule) {  
      this.providersModule = Preconditions.checkNotNull(providersModule);
      return this;
    }
  }
}
