/*
 * Builds VestiPresenter instances for the injection graph. Each get() takes one value from every
 * provider and passes them to the constructor in its parameter order. It then hands the new
 * presenter to the members injector, so the setter-filled schedulers and UI resolver are in place
 * before the presenter is returned. The static create method forwards its eight arguments to the
 * constructor.
 */
package mobi.caltetra.vestifmcore.presentationlayer.fragments.vesti;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import mobi.caltetra.vestifmcore.domainlayer.interactors.OtherInteractor;
import mobi.caltetra.vestifmcore.domainlayer.interactors.PushNotificationSettingsInteractor;
import mobi.caltetra.vestifmcore.domainlayer.interactors.QuestionInteractor;
import mobi.caltetra.vestifmcore.domainlayer.interactors.SettingsInteractor;
import mobi.caltetra.vestifmcore.domainlayer.interactors.VideoInteractor;
import mobi.caltetra.vestifmcore.domainlayer.interactors.audio.AudioOnlineInteractor;

public final class VestiPresenter_Factory implements Factory<VestiPresenter> {
  /**
   * Applied after construction, so anything it sets is unavailable inside the VestiPresenter
   * constructor.
   */
  private final MembersInjector<VestiPresenter> vestiPresenterMembersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<VideoInteractor> videoInteractorProvider;

  private final Provider<QuestionInteractor> questionInteractorProvider;

  private final Provider<OtherInteractor> otherInteractorProvider;

  private final Provider<AudioOnlineInteractor> onlineInteractorProvider;

  private final Provider<SettingsInteractor> settingsInteractorProvider;

  private final Provider<PushNotificationSettingsInteractor> pushInteractorProvider;

  public VestiPresenter_Factory(
      MembersInjector<VestiPresenter> vestiPresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<VideoInteractor> videoInteractorProvider,
      Provider<QuestionInteractor> questionInteractorProvider,
      Provider<OtherInteractor> otherInteractorProvider,
      Provider<AudioOnlineInteractor> onlineInteractorProvider,
      Provider<SettingsInteractor> settingsInteractorProvider,
      Provider<PushNotificationSettingsInteractor> pushInteractorProvider) {
    // These checks run only when assertions are enabled; otherwise a null provider is stored and
    // fails later inside get().
    assert vestiPresenterMembersInjector != null;
    this.vestiPresenterMembersInjector = vestiPresenterMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert videoInteractorProvider != null;
    this.videoInteractorProvider = videoInteractorProvider;
    assert questionInteractorProvider != null;
    this.questionInteractorProvider = questionInteractorProvider;
    assert otherInteractorProvider != null;
    this.otherInteractorProvider = otherInteractorProvider;
    assert onlineInteractorProvider != null;
    this.onlineInteractorProvider = onlineInteractorProvider;
    assert settingsInteractorProvider != null;
    this.settingsInteractorProvider = settingsInteractorProvider;
    assert pushInteractorProvider != null;
    this.pushInteractorProvider = pushInteractorProvider;
  }

  @Override
  public VestiPresenter get() {
    // The arguments must follow the constructor order: context, then the video, question, other,
    // online audio, settings and push interactors. Whether a call returns a shared or a new
    // instance depends on each provider's scope.
    return MembersInjectors.injectMembers(
        vestiPresenterMembersInjector,
        new VestiPresenter(
            contextProvider.get(),
            videoInteractorProvider.get(),
            questionInteractorProvider.get(),
            otherInteractorProvider.get(),
            onlineInteractorProvider.get(),
            settingsInteractorProvider.get(),
            pushInteractorProvider.get()));
  }

  /**
   * Gives the same result as calling the constructor; no providers are resolved until get().
   */
  public static Factory<VestiPresenter> create(
      MembersInjector<VestiPresenter> vestiPresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<VideoInteractor> videoInteractorProvider,
      Provider<QuestionInteractor> questionInteractorProvider,
      Provider<OtherInteractor> otherInteractorProvider,
      Provider<AudioOnlineInteractor> onlineInteractorProvider,
      Provider<SettingsInteractor> settingsInteractorProvider,
      Provider<PushNotificationSettingsInteractor> pushInteractorProvider) {
    return new VestiPresenter_Factory(
        vestiPresenterMembersInjector,
        contextProvider,
        videoInteractorProvider,
        questionInteractorProvider,
        otherInteractorProvider,
        onlineInteractorProvider,
        settingsInteractorProvider,
        pushInteractorProvider);
  }
}
