/*
 * Implements the crop screen component by wiring providers that read from an
 * ActivityCoreComponent. Builder collects that dependency and build checks that it was supplied.
 * The private constructor then calls initialize once to create every provider. The providers are
 * plain factories with no caching, so each injection asks the core component again and creates a
 * fresh CropImagePresenter. inject hands the fragment to the fragment members injector, which
 * pulls from all six fragment-facing providers.
 */
package com.github.norvorio.presentationlayer.fragments.photocrop;

import android.support.annotation.Nullable;

import com.github.norvorio.di.ActivityCoreComponent;
import com.github.norvorio.domainlayer.providers.SchedulersProvider;
import com.github.norvorio.presentationlayer.activities.BaseActivityView;
import com.github.norvorio.presentationlayer.resolution.ThrowableResolver;
import com.github.norvorio.presentationlayer.resolution.UIResolver;
import com.github.norvorio.presentationlayer.resolution.navigation.NavigationResolver;
import com.github.norvorio.presentationlayer.resolution.toolbar.IToolbar;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCropImageScreenComponent implements CropImageScreenComponent {
  private Provider<UIResolver> getUIResolverProvider;

  private Provider<ThrowableResolver> getThrowableResolverProvider;

  private Provider<NavigationResolver> getNavigationResolverProvider;

  private Provider<SchedulersProvider> getSchedulersProvider;

  private MembersInjector<CropImagePresenter> cropImagePresenterMembersInjector;

  private Provider<CropImagePresenter> cropImagePresenterProvider;

  private Provider<IToolbar> getIToolbarProvider;

  private Provider<BaseActivityView> provideBaseActivityViewProvider;

  private MembersInjector<CropImageFragment> cropImageFragmentMembersInjector;

  /**
   * The assert runs only with assertions enabled; build has already ensured that the builder
   * carries a non-null core component.
   */
  private DaggerCropImageScreenComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Each anonymous factory copies the core component reference from the builder when it is
    // created, then calls the matching core method on every get; a null result throws a
    // NullPointerException carrying the given message.
    this.getUIResolverProvider = new Factory<UIResolver>() {
          private final ActivityCoreComponent activityCoreComponent = builder.activityCoreComponent;

          @Override
          public UIResolver get() {
            return Preconditions.checkNotNull(
                activityCoreComponent.getUIResolver(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.getThrowableResolverProvider = new Factory<ThrowableResolver>() {
          private final ActivityCoreComponent activityCoreComponent = builder.activityCoreComponent;

          @Override
          public ThrowableResolver get() {
            return Preconditions.checkNotNull(
                activityCoreComponent.getThrowableResolver(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.getNavigationResolverProvider = new Factory<NavigationResolver>() {
          private final ActivityCoreComponent activityCoreComponent = builder.activityCoreComponent;

          @Override
          public NavigationResolver get() {
            return Preconditions.checkNotNull(
                activityCoreComponent.getNavigationResolver(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.getSchedulersProvider = new Factory<SchedulersProvider>() {
          private final ActivityCoreComponent activityCoreComponent = builder.activityCoreComponent;

          @Override
          public SchedulersProvider get() {
            return Preconditions.checkNotNull(
                activityCoreComponent.getSchedulersProvider(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Order matters within this method: the presenter injector must exist before the presenter
    // factory that wraps it, and both must exist before the fragment injector that takes
    // cropImagePresenterProvider.
    this.cropImagePresenterMembersInjector = CropImagePresenter_MembersInjector.create(
        getSchedulersProvider, getUIResolverProvider);

    this.cropImagePresenterProvider =
        CropImagePresenter_Factory.create(cropImagePresenterMembersInjector);

    // Unlike the other factories, this one is marked @Nullable and skips the null check, so a null
    // toolbar from the core component is injected into the fragment as null.
    this.getIToolbarProvider = new Factory<IToolbar>() {
          private final ActivityCoreComponent activityCoreComponent = builder.activityCoreComponent;

          @Override
          @Nullable
          public IToolbar get() {
            return activityCoreComponent.getIToolbar();
          }
        };

    this.provideBaseActivityViewProvider = new Factory<BaseActivityView>() {
          private final ActivityCoreComponent activityCoreComponent = builder.activityCoreComponent;

          @Override
          public BaseActivityView get() {
            return Preconditions.checkNotNull(
                activityCoreComponent.provideBaseActivityView(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Reuses the UI resolver provider that was also given to the presenter injector, so the
    // fragment and its presenter each call getUIResolver separately.
    this.cropImageFragmentMembersInjector = CropImageFragment_MembersInjector.create(
        getUIResolverProvider,
        getThrowableResolverProvider,
        getNavigationResolverProvider,
        cropImagePresenterProvider,
        getIToolbarProvider,
        provideBaseActivityViewProvider);
  }

  @Override
  public void inject(CropImageFragment screen) {
    // Each call re-runs every provider, so injecting a second fragment creates a second presenter.
    cropImageFragmentMembersInjector.injectMembers(screen);
  }

  public static final class Builder {
    private ActivityCoreComponent activityCoreComponent;

    private Builder() {}

    /**
     * Fails with an IllegalStateException naming ActivityCoreComponent when the setter was never
     * called.
     */
    public CropImageScreenComponent build() {
      if (activityCoreComponent == null) {
        throw new IllegalStateException(
            ActivityCoreComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCropImageScreenComponent(this);
    }

    public Builder activityCoreComponent(ActivityCoreComponent activityCoreComponent) {
      // A null argument fails here at once via checkNotNull rather than later at build.
      this.activityCoreComponent = Preconditions.checkNotNull(activityCoreComponent);
      return this;
    }
  }
}
