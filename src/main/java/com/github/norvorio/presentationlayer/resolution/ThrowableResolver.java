/*
 * Single hook through which callers hand off a Throwable for handling.
 */
package com.github.norvorio.presentationlayer.resolution;

public interface ThrowableResolver {

    void handleError(Throwable throwable);

}
