/*
 * Empty checked Throwable with no message or cause; callers must declare or catch it.
 */
package com.github.norvorio.domainlayer.exceptions;

public class UnauthorizedException extends Throwable {
}
