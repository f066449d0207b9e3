/*
 * Dagger members injector that fills four fields of a BaseActivity from JSR-330 Providers handed
 * to create(). It keeps the providers rather than values, and each injectMembers call asks every
 * provider again. So whether an activity gets a shared or a fresh object depends on each
 * provider's scope. The static inject helpers set one field at a time for callers that need a
 * single dependency. Fields are written directly, so they must stay non-private in BaseActivity
 * and this class must stay in the same package.
 */
package com.github.norvorio.presentationlayer.activities;

import com.github.norvorio.di.ActivityCoreComponent;
import com.github.norvorio.presentationlayer.fragments.core.BasePresenter;
import com.github.norvorio.presentationlayer.resolution.ThrowableResolver;
import com.github.norvorio.presentationlayer.resolution.drawer.LeftDrawerHelper;
import com.github.norvorio.presentationlayer.resolution.navigation.NavigationResolver;
import com.github.norvorio.presentationlayer.resolution.toolbar.ToolbarResolver;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * C and P only mirror BaseActivity's type parameters; none of the four injected dependencies
 * depends on them.
 */
public final class BaseActivity_MembersInjector<C extends ActivityCoreComponent, P extends BasePresenter> implements MembersInjector<BaseActivity<C, P>> {
    private final Provider<NavigationResolver> navigationResolverProvider;
    private final Provider<ThrowableResolver> throwableResolverProvider;
    private final Provider<ToolbarResolver> toolbarResolverProvider;
    private final Provider<LeftDrawerHelper> drawerHelperProvider;

    /**
     * Nulls are checked only with assert, which the JVM skips unless assertions are enabled. A
     * null provider would then surface later as a NullPointerException inside injectMembers.
     */
    public BaseActivity_MembersInjector(Provider<NavigationResolver> navigationResolverProvider, Provider<ThrowableResolver> throwableResolverProvider, Provider<ToolbarResolver> toolbarResolverProvider, Provider<LeftDrawerHelper> drawerHelperProvider) {
        assert navigationResolverProvider != null;
        this.navigationResolverProvider = navigationResolverProvider;
        assert throwableResolverProvider != null;
        this.throwableResolverProvider = throwableResolverProvider;
        assert toolbarResolverProvider != null;
        this.toolbarResolverProvider = toolbarResolverProvider;
        assert drawerHelperProvider != null;
        this.drawerHelperProvider = drawerHelperProvider;
    }

    @java.lang.Override
    public void injectMembers(BaseActivity<C, P> instance) {
        // Rejects a null activity up front with a clear message, before any provider is called.
        if (instance == null) {
            throw new java.lang.NullPointerException("Cannot inject members into a null reference");
        }
        // Providers are called in this fixed order: navigation, throwable, toolbar, drawer. Any
        // provider that fails stops injection and leaves the later fields unset.
        instance.navigationResolver = navigationResolverProvider.get();
        instance.throwableResolver = throwableResolverProvider.get();
        instance.toolbarResolver = toolbarResolverProvider.get();
        instance.drawerHelper = drawerHelperProvider.get();
    }

    /**
     * Static factory, so callers get C and P by type inference instead of spelling them out.
     */
    public static <C extends ActivityCoreComponent, P extends BasePresenter> MembersInjector<BaseActivity<C, P>> create(Provider<NavigationResolver> navigationResolverProvider, Provider<ThrowableResolver> throwableResolverProvider, Provider<ToolbarResolver> toolbarResolverProvider, Provider<LeftDrawerHelper> drawerHelperProvider) {
        return new BaseActivity_MembersInjector<C, P>(navigationResolverProvider, throwableResolverProvider, toolbarResolverProvider, drawerHelperProvider);
    }

    /**
     * Sets one field without the null check that injectMembers performs, so a null instance fails
     * with a bare NullPointerException on the write.
     */
    public static <C extends ActivityCoreComponent, P extends BasePresenter> void injectNavigationResolver(BaseActivity<C, P> instance, Provider<NavigationResolver> navigationResolverProvider) {
        instance.navigationResolver = navigationResolverProvider.get();
    }

    /**
     * Like the other single-field helpers, this calls the provider once per call, so each call may
     * assign a new instance.
     */
    public static <C extends ActivityCoreComponent, P extends BasePresenter> void injectThrowableResolver(BaseActivity<C, P> instance, Provider<ThrowableResolver> throwableResolverProvider) {
        instance.throwableResolver = throwableResolverProvider.get();
    }

    public static <C extends ActivityCoreComponent, P extends BasePresenter> void injectToolbarResolver(BaseActivity<C, P> instance, Provider<ToolbarResolver> toolbarResolverProvider) {
        instance.toolbarResolver = toolbarResolverProvider.get();
    }

    /**
     * Replaces only drawerHelper and leaves the other three fields untouched.
     */
    public static <C extends ActivityCoreComponent, P extends BasePresenter> void injectDrawerHelper(BaseActivity<C, P> instance, Provider<LeftDrawerHelper> drawerHelperProvider) {
        instance.drawerHelper = drawerHelperProvider.get();
    }
}
