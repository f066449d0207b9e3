/*
 * Dagger module that builds the app's networking objects: one Gson with a fixed date pattern and
 * three Retrofit service proxies that share the injected OkHttpClient and the RxJava call adapter.
 * RestApi and ArchiveApi map responses through that shared Gson, while XmlApi uses the Simple XML
 * converter and so does not need Gson. Every binding is @Singleton, so each Retrofit instance and
 * proxy is built once per component.
 */
package mobi.caltetra.vestifmcore.di.modules;

import android.support.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import mobi.caltetra.vestifmcore.datalayer.api.ArchiveApi;
import mobi.caltetra.vestifmcore.datalayer.api.RestApi;
import mobi.caltetra.vestifmcore.datalayer.api.XmlApi;
import mobi.caltetra.vestifmcore.presentationlayer.app.App;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.simplexml.SimpleXmlConverterFactory;

@Module
public class ApiModule {

    /**
     * Day-month-year with a 24-hour clock and seconds; Gson applies this pattern when it reads or
     * writes java.util.Date fields in the JSON APIs below.
     */
    private static final String DATE_FORMAT = "dd-MM-yyyy HH:mm:ss";

    @Provides
    @Singleton
    @NonNull
    public Gson provideGson() {
        GsonBuilder builder = new GsonBuilder();
        // Setting the pattern before create() matters, because the built Gson is immutable and
        // later builder changes would not reach it.
        builder.setDateFormat(DATE_FORMAT);
        return  builder.create();
    }

    @Provides
    @Singleton
    @NonNull
    public RestApi provideApi(@NonNull OkHttpClient okHttpClient, @NonNull Gson gson) {
        return new Retrofit.Builder()
                .baseUrl("http://app.station.example/api/")
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .validateEagerly(App.DEBUG)
                .build()
                .create(RestApi.class);
    }

    @Provides
    @Singleton
    @NonNull
    public ArchiveApi provideArchiveApiXml(@NonNull OkHttpClient okHttpClient, @NonNull Gson gson) {
        // Same client, Gson and adapter as RestApi but a different base URL, against which the
        // relative paths in ArchiveApi resolve.
        return new Retrofit.Builder()
                .baseUrl("https://api.broadcaster.example/api/v1/")
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .validateEagerly(App.DEBUG)
                .build()
                .create(ArchiveApi.class);
    }

    @Provides
    @Singleton
    @NonNull
    public XmlApi provideXmlApi(@NonNull OkHttpClient okHttpClient) {
        // Shares the base URL with ArchiveApi but decodes bodies with SimpleXmlConverterFactory,
        // so its responses are read as XML rather than JSON.
        return new Retrofit.Builder()
                .baseUrl("https://api.broadcaster.example/api/v1/")
                .client(okHttpClient)
                .addConverterFactory(SimpleXmlConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .validateEagerly(App.DEBUG)
                .build()
                .create(XmlApi.class);
    }

}
