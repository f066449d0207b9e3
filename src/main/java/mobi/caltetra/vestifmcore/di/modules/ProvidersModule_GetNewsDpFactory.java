/*
 * Supplies a NewsDp by pulling a Context, ArchiveApi, DPUtils, StorIOSQLite and SchedulersProvider
 * from their providers and handing them to ProvidersModule.getNewsDp. The constructor, or create,
 * only stores the module and the five providers. Each get() then resolves all five and rejects a
 * null result. proxyGetNewsDp makes the same module call with instances the caller already holds.
 */
package mobi.caltetra.vestifmcore.di.modules;

import android.content.Context;

import com.github.norvorio.domainlayer.providers.DPUtils;
import com.github.norvorio.domainlayer.providers.SchedulersProvider;
import com.pushtorefresh.storio.sqlite.StorIOSQLite;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mobi.caltetra.vestifmcore.datalayer.api.ArchiveApi;
import mobi.caltetra.vestifmcore.domainlayer.providers.NewsDp;

public final class ProvidersModule_GetNewsDpFactory implements Factory<NewsDp> {
  private final ProvidersModule module;

  private final Provider<Context> contextProvider;

  private final Provider<ArchiveApi> apiProvider;

  private final Provider<DPUtils> dpUtilsProvider;

  private final Provider<StorIOSQLite> storIOSQLiteProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  public ProvidersModule_GetNewsDpFactory(
      ProvidersModule module,
      Provider<Context> contextProvider,
      Provider<ArchiveApi> apiProvider,
      Provider<DPUtils> dpUtilsProvider,
      Provider<StorIOSQLite> storIOSQLiteProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null argument is
    // stored and fails later, when get() dereferences it.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert dpUtilsProvider != null;
    this.dpUtilsProvider = dpUtilsProvider;
    assert storIOSQLiteProvider != null;
    this.storIOSQLiteProvider = storIOSQLiteProvider;
    assert schedulersProvider != null;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public NewsDp get() {
    // Every call asks each provider again and passes the values in getNewsDp's parameter order. A
    // null result makes checkNotNull throw NullPointerException with the message below instead of
    // returning it.
    return Preconditions.checkNotNull(
        module.getNewsDp(contextProvider.get(), apiProvider.get(), dpUtilsProvider.get(), storIOSQLiteProvider.get(), schedulersProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart of the constructor, typed as Factory so callers depend only on the
   * interface.
   */
  public static Factory<NewsDp> create(
      ProvidersModule module,
      Provider<Context> contextProvider,
      Provider<ArchiveApi> apiProvider,
      Provider<DPUtils> dpUtilsProvider,
      Provider<StorIOSQLite> storIOSQLiteProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    return new ProvidersModule_GetNewsDpFactory(module, contextProvider, apiProvider, dpUtilsProvider, storIOSQLiteProvider, schedulersProvider);
  }

  /**
   * Calls the module directly with ready instances, so neither the providers nor the null check
   * are involved.
   */
  public static NewsDp proxyGetNewsDp(
      ProvidersModule instance,
      Context context,
      ArchiveApi api,
      DPUtils dpUtils,
      StorIOSQLite storIOSQLite,
      SchedulersProvider schedulersProvider) {
    return instance.getNewsDp(context, api, dpUtils, storIOSQLite, schedulersProvider);
  }
}
