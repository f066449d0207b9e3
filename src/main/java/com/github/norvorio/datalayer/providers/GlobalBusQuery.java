package com.github.norvorio.datalayer.providers;

import net.jokubasdargis.rxbus.Queue;

/**
 * Bus queues shared by the whole app.
 */
public final class GlobalBusQuery {

  /**
   * Errors that no screen is waiting for; whoever shows app-wide errors subscribes here.
   */
  public static final Queue<Throwable> GLOBAL_ERRORS = Queue.of(Throwable.class).build();

  private GlobalBusQuery() {
  }
}
