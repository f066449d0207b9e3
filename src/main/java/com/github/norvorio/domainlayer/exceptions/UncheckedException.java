/*
 * Throwable that carries only a detail message; as a direct Throwable subclass it is checked.
 */
package com.github.norvorio.domainlayer.exceptions;

public class UncheckedException extends Throwable {
    public UncheckedException(String detailMessage) {
        super(detailMessage);
    }
}
