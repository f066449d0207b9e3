/*
 * Dagger factory that builds a new LocalStorageImpl on every get call, asking the Context provider
 * for a context at that moment.
 */
package mobi.caltetra.vestifmcore.datalayer.store;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalStorageImpl_Factory implements Factory<LocalStorageImpl> {
  private final Provider<Context> contextProvider;

  public LocalStorageImpl_Factory(Provider<Context> contextProvider) {  
    // The null check runs only when JVM assertions are enabled.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public LocalStorageImpl get() {  
    return new LocalStorageImpl(contextProvider.get());
  }

  public static Factory<LocalStorageImpl> create(Provider<Context> contextProvider) {  
    return new LocalStorageImpl_Factory(contextProvider);
  }
}
