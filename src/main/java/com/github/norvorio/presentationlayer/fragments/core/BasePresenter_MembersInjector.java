/*
 * Dagger members injector that hands a BasePresenter its schedulers provider and UI resolver from
 * two Providers. Unlike the fragment and activity injectors, it goes through setter methods, so
 * any logic inside those setters runs during injection.
 */
package com.github.norvorio.presentationlayer.fragments.core;

import com.github.norvorio.domainlayer.providers.SchedulersProvider;
import com.github.norvorio.presentationlayer.resolution.UIResolver;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BasePresenter_MembersInjector<V extends BaseView> implements MembersInjector<BasePresenter<V>> {
    private final Provider<SchedulersProvider> schedulersProvider;
    private final Provider<UIResolver> uiResolverProvider;

    public BasePresenter_MembersInjector(Provider<SchedulersProvider> schedulersProvider, Provider<UIResolver> uiResolverProvider) {
        assert schedulersProvider != null;
        this.schedulersProvider = schedulersProvider;
        assert uiResolverProvider != null;
        this.uiResolverProvider = uiResolverProvider;
    }

    @java.lang.Override
    public void injectMembers(BasePresenter<V> instance) {
        if (instance == null) {
            throw new java.lang.NullPointerException("Cannot inject members into a null reference");
        }
        // The schedulers provider is set first, so setUiResolver can already see it, but
        // setSchedulersProvider cannot yet see the UI resolver.
        instance.setSchedulersProvider(schedulersProvider.get());
        instance.setUiResolver(uiResolverProvider.get());
    }

    public static <V extends BaseView> MembersInjector<BasePresenter<V>> create(Provider<SchedulersProvider> schedulersProvider, Provider<UIResolver> uiResolverProvider) {
        return new BasePresenter_MembersInjector<V>(schedulersProvider, uiResolverProvider);
    }
}
