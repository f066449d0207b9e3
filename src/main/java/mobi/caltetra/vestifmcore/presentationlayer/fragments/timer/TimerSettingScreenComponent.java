/*
 * Declares the per-screen injection graph for the timer fragment. It depends on the activity-level
 * component for all bindings and adds an empty module of its own.
 */
package mobi.caltetra.vestifmcore.presentationlayer.fragments.timer;

import com.github.norvorio.di.PerScreen;

import dagger.Component;

import mobi.caltetra.vestifmcore.presentationlayer.activities.FragmentActivityComponent;

@PerScreen
@Component(
    dependencies = FragmentActivityComponent.class,
    modules = {TimerSettingScreenComponent.TimerSettingScreenModule.class})
public interface TimerSettingScreenComponent {

  // Has no provision methods, so every dependency comes from the parent component.
  @dagger.Module
  class TimerSettingScreenModule {}

  void inject(TimerSettingScreenFragment timerSettingScreenFragment);
}
