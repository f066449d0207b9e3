/*
 * Dagger members injector that fills six fields of a BaseFragment, including its presenter of type
 * P, from Providers passed to create(). Each injectMembers call pulls one value from every
 * provider, so the presenter a fragment receives is whatever relationPresenterProvider yields
 * under its scope. Unlike the activity injector, it has no per-field static helpers, so injection
 * always sets all six fields together.
 */
package com.github.norvorio.presentationlayer.fragments.core;

import com.github.norvorio.presentationlayer.activities.BaseActivityView;
import com.github.norvorio.presentationlayer.resolution.ThrowableResolver;
import com.github.norvorio.presentationlayer.resolution.UIResolver;
import com.github.norvorio.presentationlayer.resolution.navigation.NavigationResolver;
import com.github.norvorio.presentationlayer.resolution.toolbar.IToolbar;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector<P extends BasePresenter> implements MembersInjector<BaseFragment<P>> {
    private final Provider<UIResolver> uiResolverProvider;
    private final Provider<ThrowableResolver> throwableResolverProvider;
    private final Provider<NavigationResolver> navigationResolverProvider;
    /**
     * Only provider typed by the class parameter P, which lets each fragment subclass receive its
     * own presenter type.
     */
    private final Provider<P> relationPresenterProvider;
    private final Provider<IToolbar> toolbarProvider;
    private final Provider<BaseActivityView> activityViewProvider;

    /**
     * Provider nulls are guarded only by assert, so with assertions disabled a null fails later,
     * at injection.
     */
    public BaseFragment_MembersInjector(Provider<UIResolver> uiResolverProvider, Provider<ThrowableResolver> throwableResolverProvider, Provider<NavigationResolver> navigationResolverProvider, Provider<P> relationPresenterProvider, Provider<IToolbar> toolbarProvider, Provider<BaseActivityView> activityViewProvider) {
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

    @java.lang.Override
    public void injectMembers(BaseFragment<P> instance) {
        // Fails fast on a null fragment before any provider is consulted.
        if (instance == null) {
            throw new java.lang.NullPointerException("Cannot inject members into a null reference");
        }
        instance.uiResolver = uiResolverProvider.get();
        instance.throwableResolver = throwableResolverProvider.get();
        instance.navigationResolver = navigationResolverProvider.get();
        // Values are not checked, so a provider returning null leaves that field null without
        // error.
        instance.relationPresenter = relationPresenterProvider.get();
        instance.toolbar = toolbarProvider.get();
        instance.activityView = activityViewProvider.get();
    }

    public static <P extends BasePresenter> MembersInjector<BaseFragment<P>> create(Provider<UIResolver> uiResolverProvider, Provider<ThrowableResolver> throwableResolverProvider, Provider<NavigationResolver> navigationResolverProvider, Provider<P> relationPresenterProvider, Provider<IToolbar> toolbarProvider, Provider<BaseActivityView> activityViewProvider) {
        return new BaseFragment_MembersInjector<P>(uiResolverProvider, throwableResolverProvider, navigationResolverProvider, relationPresenterProvider, toolbarProvider, activityViewProvider);
    }
}
