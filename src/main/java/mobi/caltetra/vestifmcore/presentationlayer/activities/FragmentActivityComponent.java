package mobi.caltetra.vestifmcore.presentationlayer.activities;

import com.github.norvorio.di.ActivityCoreComponent;
import com.github.norvorio.di.PerActivity;
import com.github.norvorio.di.modules.activity.CommonActivityModule;
import com.github.norvorio.di.modules.activity.DrawerEmptyModule;
import com.github.norvorio.di.modules.activity.FragmentModule;
import com.github.norvorio.di.modules.activity.ToolbarModule;
import com.pushtorefresh.storio.sqlite.StorIOSQLite;

import dagger.Component;

import mobi.caltetra.vestifmcore.di.AppComponent;
import mobi.caltetra.vestifmcore.di.CommomComp;

/**
 * Component of MainActivity, the activity that hosts every screen fragment. Screen components
 * depend on it: it hands on the activity's resolvers (getIToolbar may be null) and the app-wide
 * providers.
 */
@PerActivity
@Component(dependencies = AppComponent.class, modules = {CommonActivityModule.class,
        FragmentModule.class, DrawerEmptyModule.class, ToolbarModule.class})
public interface FragmentActivityComponent extends ActivityCoreComponent, CommomComp {

    StorIOSQLite provideStorIOSQLite();

    void inject(MainActivity activity);
}
