/*
 * Fills the dependency fields of a CropImageFragment from six Dagger providers. The providers are
 * handed in once, through create or the constructor, and kept for the injector's whole life. Each
 * injectMembers call asks every provider for a value and writes it straight into the matching
 * fragment field, so the fragment must expose those fields to this package. Nothing is cached
 * here, so the fragment gets whatever each provider returns on that call.
 */
package com.github.norvorio.presentationlayer.fragments.photocrop;

import com.github.norvorio.presentationlayer.activities.BaseActivityView;
import com.github.norvorio.presentationlayer.resolution.ThrowableResolver;
import com.github.norvorio.presentationlayer.resolution.UIResolver;
import com.github.norvorio.presentationlayer.resolution.navigation.NavigationResolver;
import com.github.norvorio.presentationlayer.resolution.toolbar.IToolbar;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CropImageFragment_MembersInjector
    implements MembersInjector<CropImageFragment> {
  private final Provider<UIResolver> uiResolverProvider;

  private final Provider<ThrowableResolver> throwableResolverProvider;

  private final Provider<NavigationResolver> navigationResolverProvider;

  /**
   * Supplies the fragment's relationPresenter field; DaggerCropImageScreenComponent backs it with
   * CropImagePresenter_Factory, so each injection yields a newly built presenter.
   */
  private final Provider<CropImagePresenter> relationPresenterProvider;

  private final Provider<IToolbar> toolbarProvider;

  private final Provider<BaseActivityView> activityViewProvider;

  public CropImageFragment_MembersInjector(
      Provider<UIResolver> uiResolverProvider,
      Provider<ThrowableResolver> throwableResolverProvider,
      Provider<NavigationResolver> navigationResolverProvider,
      Provider<CropImagePresenter> relationPresenterProvider,
      Provider<IToolbar> toolbarProvider,
      Provider<BaseActivityView> activityViewProvider) {
    // These null checks run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and only fails at the first injectMembers call.
    assert uiResolverProvider != null;
    this.uiResolverProvider = uiResolverProvider;
    assert throwableResolverProvider != null;
    this.throwableResolverProvider = throwableResolverProvider;
    assert navigationResolverProvider != null;
    this.navigationResolverProvider = navigationResolverProvider;
    assert relationPresenterProvider != null;
    this.relationPresenterProvider = relationPresenterProvider;
    assert toolbarProvider != null;
    this.toolbarProvider = toolbarProvider;
    assert activityViewProvider != null;
    this.activityViewProvider = activityViewProvider;
  }

  public static MembersInjector<CropImageFragment> create(
      Provider<UIResolver> uiResolverProvider,
      Provider<ThrowableResolver> throwableResolverProvider,
      Provider<NavigationResolver> navigationResolverProvider,
      Provider<CropImagePresenter> relationPresenterProvider,
      Provider<IToolbar> toolbarProvider,
      Provider<BaseActivityView> activityViewProvider) {
    return new CropImageFragment_MembersInjector(
        uiResolverProvider,
        throwableResolverProvider,
        navigationResolverProvider,
        relationPresenterProvider,
        toolbarProvider,
        activityViewProvider);
  }

  @Override
  public void injectMembers(CropImageFragment instance) {
    // Rejects a null target before any provider is called, so a failed injection triggers no
    // provider work.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in declaration order, with one get call per provider per injection; injecting
    // the same fragment twice replaces every field with fresh provider results.
    instance.uiResolver = uiResolverProvider.get();
    instance.throwableResolver = throwableResolverProvider.get();
    instance.navigationResolver = navigationResolverProvider.get();
    instance.relationPresenter = relationPresenterProvider.get();
    instance.toolbar = toolbarProvider.get();
    instance.activityView = activityViewProvider.get();
  }
}
