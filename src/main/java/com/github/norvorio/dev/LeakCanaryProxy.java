package com.github.norvorio.dev;

/**
 * Hook for a memory-leak watcher in development builds. This app has none, so DevModule provides
 * null.
 */
public interface LeakCanaryProxy {
}
