/*
 * Dagger singleton component that builds the application-wide object graph from the listed
 * modules. It extends both parent interfaces, so every getter they declare also becomes a
 * provision method. Callers holding the built component pull the REST and XML APIs and the StorIO
 * database from it directly.
 */
package mobi.caltetra.vestifmcore.di;

import com.github.norvorio.di.AppCoreComponent;
import com.github.norvorio.di.modules.AppModule;
import com.github.norvorio.di.modules.CoreProvidersModule;
import com.github.norvorio.di.modules.DevModule;
import com.github.norvorio.di.modules.EventBusModule;
import com.github.norvorio.di.modules.ImageLoaderModule;
import com.github.norvorio.di.modules.NetworkModule;
import com.pushtorefresh.storio.sqlite.StorIOSQLite;

import dagger.Component;

import javax.inject.Singleton;

import mobi.caltetra.vestifmcore.datalayer.api.RestApi;
import mobi.caltetra.vestifmcore.datalayer.api.XmlApi;
import mobi.caltetra.vestifmcore.di.modules.ApiModule;
import mobi.caltetra.vestifmcore.di.modules.DbModule;
import mobi.caltetra.vestifmcore.di.modules.GlobalInteractorsModel;
import mobi.caltetra.vestifmcore.di.modules.PlayersModule;
import mobi.caltetra.vestifmcore.di.modules.ProvidersModule;
import mobi.caltetra.vestifmcore.presentationlayer.services.NotificationService;

/**
 * Здесь инфа про некоторые синглтоны, провайдеры для внешних модулей
 * Для общаего пользования
 */

@Singleton
@Component(modules = {AppModule.class, ApiModule.class, NetworkModule.class,
        EventBusModule.class, ImageLoaderModule.class,GlobalInteractorsModel.class,
        CoreProvidersModule.class,PlayersModule.class, DbModule.class,DevModule.class,ProvidersModule.class })
public interface AppComponent extends AppCoreComponent, CommomComp {
    RestApi provideApi();
    StorIOSQLite provideStorIOSQLite();

    XmlApi provideXmlApi();

    // Members injection: Dagger fills the service's injected fields from this graph, and those
    // fields stay unset until this is called with the service.
    void inject(NotificationService notificationService);
}
