/*
 * Dagger factory that delegates each get call to the module's getPodcastCache and turns a null
 * result into an error instead of passing it on.
 */
package mobi.caltetra.vestifmcore.presentationlayer.fragments.podcast;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PodcastScreenComponent_PodcastScreenModule_GetPodcastCacheFactory
    implements Factory<PodcastCache> {
  private final PodcastScreenComponent.PodcastScreenModule module;

  public PodcastScreenComponent_PodcastScreenModule_GetPodcastCacheFactory(
      PodcastScreenComponent.PodcastScreenModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public PodcastCache get() {
    // checkNotNull throws a NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(
        module.getPodcastCache(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PodcastCache> create(
      PodcastScreenComponent.PodcastScreenModule module) {
    return new PodcastScreenComponent_PodcastScreenModule_GetPodcastCacheFactory(module);
  }
}
