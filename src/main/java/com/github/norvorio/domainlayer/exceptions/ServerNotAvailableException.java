/*
 * Empty checked Throwable with no message or cause; handlers tell it apart only by its type.
 */
package com.github.norvorio.domainlayer.exceptions;

public class ServerNotAvailableException extends Throwable{
}
