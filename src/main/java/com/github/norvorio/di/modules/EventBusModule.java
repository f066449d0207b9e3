/*
 * Builds the app's single event bus, with or without a logger.
 */
package com.github.norvorio.di.modules;

import android.util.Log;

import com.github.norvorio.presentationlayer.app.CleanBaseSettings;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import net.jokubasdargis.rxbus.Bus;
import net.jokubasdargis.rxbus.RxBus;

@Module
public class EventBusModule {

  /**
   * Log tag for the bus messages.
   */
  private static final String TAG = "RxBus";

  /**
   * Logs the bus traffic when CleanBaseSettings asks for rx bus logs.
   */
  @Provides
  @Singleton
  public Bus provideBus() {
    // The switch is read once, when the singleton bus is built; changing the setting later does
    // not affect that bus.
    if (CleanBaseSettings.isRxBusLogs()) {
      return RxBus.create(message -> Log.d(TAG, message));
    }
    return RxBus.create();
  }
}
