/*
 * Empty Throwable subclass with no message or cause; it is checked, so callers must declare or
 * catch it.
 */
package com.github.norvorio.domainlayer.exceptions;

public class InternetConnectionException extends Throwable {



}
