/*
 * Implements CoreScreenComponent by building, once at construction, a graph of providers and
 * members injectors that each inject() call then runs against a fragment. Most leaf providers
 * forward every get() to the FragmentActivityComponent given to the Builder. The single
 * OtherInteractor is cached per component and shared by all five presenter factories. Each
 * fragment injector receives the activity-level resolvers, toolbar, base view and its own
 * presenter provider. The Builder must receive the activity component before build(), while the
 * module falls back to a default.
 */
package mobi.caltetra.vestifmcore.presentationlayer.fragments.core;

import android.content.Context;
import android.support.annotation.Nullable;

import com.github.norvorio.domainlayer.providers.SchedulersProvider;
import com.github.norvorio.presentationlayer.activities.BaseActivityView;
import com.github.norvorio.presentationlayer.resolution.ThrowableResolver;
import com.github.norvorio.presentationlayer.resolution.UIResolver;
import com.github.norvorio.presentationlayer.resolution.navigation.NavigationResolver;
import com.github.norvorio.presentationlayer.resolution.toolbar.IToolbar;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mobi.caltetra.vestifmcore.domainlayer.interactors.OtherInteractor;
import mobi.caltetra.vestifmcore.domainlayer.providers.InfoDp;
import mobi.caltetra.vestifmcore.presentationlayer.activities.FragmentActivityComponent;
import mobi.caltetra.vestifmcore.presentationlayer.fragments.broadcasting.BroadcastingPresenter;
import mobi.caltetra.vestifmcore.presentationlayer.fragments.broadcasting.BroadcastingPresenter_Factory;
import mobi.caltetra.vestifmcore.presentationlayer.fragments.broadcasting.BroadcastingPresenter_MembersInjector;
import mobi.caltetra.vestifmcore.presentationlayer.fragments.broadcasting.BroadcastingScreenFragment;
import mobi.caltetra.vestifmcore.presentationlayer.fragments.broadcasting.BroadcastingScreenFragment_MembersInjector;
import mobi.caltetra.vestifmcore.presentationlayer.fragments.links.LinksPresenter;
import mobi.caltetra.vestifmcore.presentationlayer.fragments.links.LinksPresenter_Factory;
import mobi.caltetra.vestifmcore.presentationlayer.fragments.links.LinksPresenter_MembersInjector;
import mobi.caltetra.vestifmcore.presentationlayer.fragments.links.LinksScreenFragment;
import mobi.caltetra.vestifmcore.presentationlayer.fragments.links.LinksScreenFragment_MembersInjector;
import mobi.caltetra.vestifmcore.presentationlayer.fragments.schedule.Schedule3DaysPresenter;
import mobi.caltetra.vestifmcore.presentationlayer.fragments.schedule.Schedule3DaysPresenter_Factory;
import mobi.caltetra.vestifmcore.presentationlayer.fragments.schedule.Schedule3DaysPresenter_MembersInjector;
import mobi.caltetra.vestifmcore.presentationlayer.fragments.schedule.ScheduleFragment3Days;
import mobi.caltetra.vestifmcore.presentationlayer.fragments.schedule.ScheduleFragment3Days_MembersInjector;
import mobi.caltetra.vestifmcore.presentationlayer.fragments.schedule.ScheduleFragmentSingleDay;
import mobi.caltetra.vestifmcore.presentationlayer.fragments.schedule.ScheduleFragmentSingleDay_MembersInjector;
import mobi.caltetra.vestifmcore.presentationlayer.fragments.schedule.SchedulePresenter;
import mobi.caltetra.vestifmcore.presentationlayer.fragments.schedule.SchedulePresenter_Factory;
import mobi.caltetra.vestifmcore.presentationlayer.fragments.schedule.SchedulePresenter_MembersInjector;
import mobi.caltetra.vestifmcore.presentationlayer.fragments.schedule.ScheduleScreenFragment;
import mobi.caltetra.vestifmcore.presentationlayer.fragments.schedule.ScheduleScreenFragment_MembersInjector;
import mobi.caltetra.vestifmcore.presentationlayer.fragments.schedule.SingleDaySchedulePresenter;
import mobi.caltetra.vestifmcore.presentationlayer.fragments.schedule.SingleDaySchedulePresenter_Factory;
import mobi.caltetra.vestifmcore.presentationlayer.fragments.schedule.SingleDaySchedulePresenter_MembersInjector;

public final class DaggerCoreScreenComponent implements CoreScreenComponent {
  /**
   * All fields below are assigned only in initialize() during construction and are not reassigned
   * afterwards, so one component keeps one fixed graph.
   */
  private Provider<UIResolver> getUIResolverProvider;

  private Provider<ThrowableResolver> getThrowableResolverProvider;

  private Provider<NavigationResolver> getNavigationResolverProvider;

  private Provider<SchedulersProvider> getSchedulersProvider;

  private MembersInjector<SchedulePresenter> schedulePresenterMembersInjector;

  private Provider<Context> getContextProvider;

  private Provider<InfoDp> getInfoDpProvider;

  /**
   * Wrapped so that the first get() creates the interactor and later calls reuse it. For example,
   * injecting a schedule fragment and then a links fragment through the same component gives both
   * presenters the same OtherInteractor.
   */
  private Provider<OtherInteractor> getOtherInteractorProvider;

  /**
   * Not wrapped in DoubleCheck, unlike the interactor provider, so this component does not itself
   * hold on to a SchedulePresenter between requests.
   */
  private Provider<SchedulePresenter> schedulePresenterProvider;

  private Provider<IToolbar> getIToolbarProvider;

  private Provider<BaseActivityView> provideBaseActivityViewProvider;

  private MembersInjector<ScheduleScreenFragment> scheduleScreenFragmentMembersInjector;

  private MembersInjector<SingleDaySchedulePresenter>
      singleDaySchedulePresenterMembersInjector;

  private Provider<SingleDaySchedulePresenter> singleDaySchedulePresenterProvider;

  private MembersInjector<ScheduleFragmentSingleDay>
      scheduleFragmentSingleDayMembersInjector;

  private MembersInjector<Schedule3DaysPresenter> schedule3DaysPresenterMembersInjector;

  private Provider<Schedule3DaysPresenter> schedule3DaysPresenterProvider;

  private MembersInjector<ScheduleFragment3Days> scheduleFragment3DaysMembersInjector;

  private MembersInjector<LinksPresenter> linksPresenterMembersInjector;

  private Provider<LinksPresenter> linksPresenterProvider;

  private MembersInjector<LinksScreenFragment> linksScreenFragmentMembersInjector;

  private MembersInjector<BroadcastingPresenter>
      broadcastingPresenterMembersInjector;

  private Provider<BroadcastingPresenter> broadcastingPresenterProvider;

  private MembersInjector<BroadcastingScreenFragment>
      broadcastingScreenFragmentMembersInjector;

  /**
   * Reached only through Builder.build(), which has already rejected a missing activity component
   * and filled in a default module.
   */
  private DaggerCoreScreenComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters: each provider or injector captures the field values that exist at
   * that moment. Moving, say, schedulePresenterProvider above getOtherInteractorProvider would
   * make it capture null and fail when first used.
   */
  private void initialize(final Builder builder) {
    // Each forwarding factory copies builder.fragmentActivityComponent in its instance
    // initializer, so it keeps that reference even if the Builder is reused. get() then delegates
    // on every call with no caching.
    this.getUIResolverProvider = new Factory<UIResolver>() {
      private final FragmentActivityComponent fragmentActivityComponent;

      {
        this.fragmentActivityComponent = builder.fragmentActivityComponent;
      }

      @Override
      public UIResolver get() {
        // A null returned by the activity component throws NullPointerException here when the
        // value is requested during injection, not when the component is built.
        return Preconditions.checkNotNull(
            fragmentActivityComponent.getUIResolver(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    this.getThrowableResolverProvider = new Factory<ThrowableResolver>() {
      private final FragmentActivityComponent fragmentActivityComponent;

      {
        this.fragmentActivityComponent = builder.fragmentActivityComponent;
      }

      @Override
      public ThrowableResolver get() {
        return Preconditions.checkNotNull(
            fragmentActivityComponent.getThrowableResolver(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    this.getNavigationResolverProvider = new Factory<NavigationResolver>() {
      private final FragmentActivityComponent fragmentActivityComponent;

      {
        this.fragmentActivityComponent = builder.fragmentActivityComponent;
      }

      @Override
      public NavigationResolver get() {
        return Preconditions.checkNotNull(
            fragmentActivityComponent.getNavigationResolver(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    this.getSchedulersProvider = new Factory<SchedulersProvider>() {
      private final FragmentActivityComponent fragmentActivityComponent;

      {
        this.fragmentActivityComponent = builder.fragmentActivityComponent;
      }

      @Override
      public SchedulersProvider get() {
        return Preconditions.checkNotNull(
            fragmentActivityComponent.getSchedulersProvider(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    // The schedule, single-day, three-day, links and broadcasting presenters all receive the same
    // pair, SchedulersProvider and UIResolver, through their members injectors.
    this.schedulePresenterMembersInjector = SchedulePresenter_MembersInjector.create(
        getSchedulersProvider, getUIResolverProvider);
    this.getContextProvider = new Factory<Context>() {
      private final FragmentActivityComponent fragmentActivityComponent;

      {
        this.fragmentActivityComponent = builder.fragmentActivityComponent;
      }

      @Override
      public Context get() {
        return Preconditions.checkNotNull(
            fragmentActivityComponent.getContext(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    this.getInfoDpProvider = new Factory<InfoDp>() {
      private final FragmentActivityComponent fragmentActivityComponent;

      {
        this.fragmentActivityComponent = builder.fragmentActivityComponent;
      }

      @Override
      public InfoDp get() {
        return Preconditions.checkNotNull(
            fragmentActivityComponent.getInfoDp(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    // builder.coreScreenModule cannot be null here because build() creates one when none was set.
    // The interactor is built lazily, so the Context, InfoDp and SchedulersProvider are read only
    // on the first request.
    this.getOtherInteractorProvider =
        DoubleCheck.provider(
            CoreScreenComponent_CoreScreenModule_GetOtherInteractorFactory.create(
                builder.coreScreenModule,
                getContextProvider,
                getInfoDpProvider,
                getSchedulersProvider));
    // Each presenter factory pairs that presenter's members injector with the shared interactor
    // provider. The same pattern repeats for the other four presenters below.
    this.schedulePresenterProvider = SchedulePresenter_Factory.create(
        schedulePresenterMembersInjector, getOtherInteractorProvider);
    // Unlike the other forwarding factories, this one skips the null check because getIToolbar is
    // treated as nullable. A fragment may therefore be injected with a null IToolbar.
    this.getIToolbarProvider = new Factory<IToolbar>() {
      private final FragmentActivityComponent fragmentActivityComponent;

      {
        this.fragmentActivityComponent = builder.fragmentActivityComponent;
      }

      @Override
      @Nullable
      public IToolbar get() {
        return fragmentActivityComponent.getIToolbar();
      }
    };
    this.provideBaseActivityViewProvider = new Factory<BaseActivityView>() {
      private final FragmentActivityComponent fragmentActivityComponent;

      {
        this.fragmentActivityComponent = builder.fragmentActivityComponent;
      }

      @Override
      public BaseActivityView get() {
        return Preconditions.checkNotNull(
            fragmentActivityComponent.provideBaseActivityView(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    // Fragment injectors take six providers in a fixed order: UI, throwable and navigation
    // resolvers, the presenter provider, the toolbar and the base activity view. Only the
    // presenter provider differs between the five fragments.
    this.scheduleScreenFragmentMembersInjector =
        ScheduleScreenFragment_MembersInjector.create(
            getUIResolverProvider,
            getThrowableResolverProvider,
            getNavigationResolverProvider,
            schedulePresenterProvider,
            getIToolbarProvider,
            provideBaseActivityViewProvider);
    this.singleDaySchedulePresenterMembersInjector =
        SingleDaySchedulePresenter_MembersInjector.create(
            getSchedulersProvider, getUIResolverProvider);
    this.singleDaySchedulePresenterProvider =
        SingleDaySchedulePresenter_Factory.create(
            singleDaySchedulePresenterMembersInjector, getOtherInteractorProvider);
    this.scheduleFragmentSingleDayMembersInjector =
        ScheduleFragmentSingleDay_MembersInjector.create(
            getUIResolverProvider,
            getThrowableResolverProvider,
            getNavigationResolverProvider,
            singleDaySchedulePresenterProvider,
            getIToolbarProvider,
            provideBaseActivityViewProvider);
    this.schedule3DaysPresenterMembersInjector =
        Schedule3DaysPresenter_MembersInjector.create(
            getSchedulersProvider, getUIResolverProvider);
    this.schedule3DaysPresenterProvider = Schedule3DaysPresenter_Factory.create(
        schedule3DaysPresenterMembersInjector, getOtherInteractorProvider);
    this.scheduleFragment3DaysMembersInjector =
        ScheduleFragment3Days_MembersInjector.create(
            getUIResolverProvider,
            getThrowableResolverProvider,
            getNavigationResolverProvider,
            schedule3DaysPresenterProvider,
            getIToolbarProvider,
            provideBaseActivityViewProvider);
    this.linksPresenterMembersInjector =
        LinksPresenter_MembersInjector.create(getSchedulersProvider, getUIResolverProvider);
    this.linksPresenterProvider = LinksPresenter_Factory.create(
        linksPresenterMembersInjector, getOtherInteractorProvider);
    this.linksScreenFragmentMembersInjector =
        LinksScreenFragment_MembersInjector.create(
            getUIResolverProvider,
            getThrowableResolverProvider,
            getNavigationResolverProvider,
            linksPresenterProvider,
            getIToolbarProvider,
            provideBaseActivityViewProvider);
    this.broadcastingPresenterMembersInjector =
        BroadcastingPresenter_MembersInjector.create(
            getSchedulersProvider, getUIResolverProvider);
    this.broadcastingPresenterProvider = BroadcastingPresenter_Factory.create(
        broadcastingPresenterMembersInjector, getOtherInteractorProvider);
    this.broadcastingScreenFragmentMembersInjector =
        BroadcastingScreenFragment_MembersInjector.create(
            getUIResolverProvider,
            getThrowableResolverProvider,
            getNavigationResolverProvider,
            broadcastingPresenterProvider,
            getIToolbarProvider,
            provideBaseActivityViewProvider);
  }

  /**
   * Providers are resolved at injection time. The activity component must therefore be able to
   * supply its values whenever a fragment is injected, not just when this component is built.
   */
  @Override
  public void inject(ScheduleScreenFragment fragment) {
    scheduleScreenFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(ScheduleFragmentSingleDay fragment) {
    scheduleFragmentSingleDayMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(ScheduleFragment3Days fragment) {
    scheduleFragment3DaysMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(LinksScreenFragment fragment) {
    linksScreenFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(BroadcastingScreenFragment fragment) {
    broadcastingScreenFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private CoreScreenModule coreScreenModule;

    private FragmentActivityComponent fragmentActivityComponent;

    private Builder() {}

    /**
     * A missing module is replaced by a fresh CoreScreenModule. A missing activity component
     * throws IllegalStateException naming that class, since every forwarding provider depends on
     * it.
     */
    public CoreScreenComponent build() {
      if (coreScreenModule == null) {
        this.coreScreenModule = new CoreScreenModule();
      }
      if (fragmentActivityComponent == null) {
        throw new IllegalStateException(
            FragmentActivityComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCoreScreenComponent(this);
    }

    /**
     * A null argument is rejected right away with NullPointerException, so build() never sees an
     * explicitly set null.
     */
    public Builder coreScreenModule(CoreScreenModule coreScreenModule) {
      this.coreScreenModule = Preconditions.checkNotNull(coreScreenModule);
      return this;
    }

    public Builder fragmentActivityComponent(
        FragmentActivityComponent fragmentActivityComponent) {
      // Setting this again before build() replaces the earlier value. Only the last one set is
      // captured by the component.
      this.fragmentActivityComponent = Preconditions.checkNotNull(fragmentActivityComponent);
      return this;
    }
  }
}
