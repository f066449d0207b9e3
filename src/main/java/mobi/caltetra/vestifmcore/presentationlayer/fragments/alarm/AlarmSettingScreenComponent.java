/*
 * Screen-scoped Dagger component that injects AlarmSettingScreenFragment. It draws on
 * FragmentActivityComponent and on a nested module that builds the screen's AlarmTextFormatter
 * from a Context.
 */
package mobi.caltetra.vestifmcore.presentationlayer.fragments.alarm;

import android.content.Context;

import com.github.norvorio.di.PerScreen;

import dagger.Component;
import dagger.Module;
import dagger.Provides;

import mobi.caltetra.vestifmcore.presentationlayer.activities.FragmentActivityComponent;

@PerScreen
@Component(
    dependencies = {FragmentActivityComponent.class},
    modules = {AlarmSettingScreenComponent.AlarmSettingScreenModule.class})
public interface AlarmSettingScreenComponent {

  void inject(AlarmSettingScreenFragment alarmSettingScreenFragment);

  @Module
  class AlarmSettingScreenModule {
    @Provides
    @PerScreen
    public AlarmTextFormatter getAlarmTextFormatter(Context context) {
      return new AlarmTextFormatterImpl(context.getResources());
    }
  }
}
