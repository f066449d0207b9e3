/*
 * Holds one immutable settings object in a static field. The static getters read it, and
 * setCurrent swaps in a new one made by Builder.
 */
package com.github.norvorio.presentationlayer.app;

/**
 * Log switches of the base library. CoreApp stores the app's settings at start; until then every
 * switch is off.
 */
public class CleanBaseSettings {

  /**
   * Every Builder flag starts false, so this default has all four logs off.
   */
  private static CleanBaseSettings current = new Builder().build();

  private final boolean subscribeLogs;
  private final boolean rxBusLogs;
  private final boolean imageLoadingLogs;
  private final boolean httpLogging;

  private CleanBaseSettings(Builder builder) {
    subscribeLogs = builder.subscribeLogs;
    rxBusLogs = builder.rxBusLogs;
    imageLoadingLogs = builder.imageLoadingLogs;
    httpLogging = builder.httpLogging;
  }

  /**
   * Only code in this package can call this. Modules read a switch when they build their
   * singletons, so a later swap leaves those objects as they were.
   */
  static void setCurrent(CleanBaseSettings settings) {
    current = settings;
  }

  /**
   * Errors that reach view subscribers are logged.
   */
  public static boolean isSubscribeLogs() {
    return current.subscribeLogs;
  }

  public static boolean isRxBusLogs() {
    return current.rxBusLogs;
  }

  public static boolean isImageLoadingLogs() {
    return current.imageLoadingLogs;
  }

  public static boolean isHttpLogging() {
    return current.httpLogging;
  }

  public static class Builder {
    private boolean subscribeLogs;
    private boolean rxBusLogs;
    private boolean imageLoadingLogs;
    private boolean httpLogging;

    public Builder setSubscribeLogs(boolean subscribeLogs) {
      this.subscribeLogs = subscribeLogs;
      return this;
    }

    public Builder setRxBusLogs(boolean rxBusLogs) {
      this.rxBusLogs = rxBusLogs;
      return this;
    }

    public Builder setImageLoadingLogs(boolean imageLoadingLogs) {
      this.imageLoadingLogs = imageLoadingLogs;
      return this;
    }

    public Builder setHttpLogging(boolean httpLogging) {
      this.httpLogging = httpLogging;
      return this;
    }

    /**
     * The flags are copied into the new object, so later setter calls do not change settings
     * already built.
     */
    public CleanBaseSettings build() {
      return new CleanBaseSettings(this);
    }
  }
}
