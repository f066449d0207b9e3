/*
 * Supplies a CropImagePresenter with its schedulers and UI resolver through setter calls rather
 * than field writes. The two providers are stored at construction. Each injectMembers call fetches
 * one value from each provider and passes it to the matching setter.
 */
package com.github.norvorio.presentationlayer.fragments.photocrop;

import com.github.norvorio.domainlayer.providers.SchedulersProvider;
import com.github.norvorio.presentationlayer.resolution.UIResolver;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CropImagePresenter_MembersInjector
    implements MembersInjector<CropImagePresenter> {
  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<UIResolver> uiResolverProvider;

  public CropImagePresenter_MembersInjector(
      Provider<SchedulersProvider> schedulersProvider,
      Provider<UIResolver> uiResolverProvider) {
    assert schedulersProvider != null;
    this.schedulersProvider = schedulersProvider;
    assert uiResolverProvider != null;
    this.uiResolverProvider = uiResolverProvider;
  }

  public static MembersInjector<CropImagePresenter> create(
      Provider<SchedulersProvider> schedulersProvider,
      Provider<UIResolver> uiResolverProvider) {
    return new CropImagePresenter_MembersInjector(schedulersProvider, uiResolverProvider);
  }

  @Override
  public void injectMembers(CropImagePresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Schedulers are set before the UI resolver on every injection, and a fresh value is fetched
    // from each provider per call, with nothing cached here.
    instance.setSchedulersProvider(schedulersProvider.get());
    instance.setUiResolver(uiResolverProvider.get());
  }
}
