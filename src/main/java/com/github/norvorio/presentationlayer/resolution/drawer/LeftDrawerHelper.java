package com.github.norvorio.presentationlayer.resolution.drawer;

/**
 * The activity's left drawer.
 */
public interface LeftDrawerHelper {

  void open();

  void close();

  boolean isOpened();
}
