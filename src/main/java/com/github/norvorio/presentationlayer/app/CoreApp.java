package com.github.norvorio.presentationlayer.app;

import android.app.Application;

/**
 * Base application: lets the app fill the library settings, then builds the app component C.
 */
public abstract class CoreApp<C> extends Application {

  private C component;

  @Override
  public void onCreate() {
    super.onCreate();
    CleanBaseSettings.Builder builder = new CleanBaseSettings.Builder();
    launch(builder);
    // Stored before the component is built, because its modules read the settings.
    CleanBaseSettings.setCurrent(builder.build());
    component = createComponent();
  }

  /**
   * Fills the library settings.
   */
  protected abstract void launch(CleanBaseSettings.Builder builder);

  protected abstract C createComponent();

  public C getComponent() {
    return component;
  }
}
