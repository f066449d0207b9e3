/*
 * Checked Throwable that only wraps an underlying cause, which is available through getCause().
 */
package com.github.norvorio.domainlayer.exceptions;

public class ServerException extends Throwable {

    public ServerException(Throwable throwable) {
        super(throwable);
    }
}
