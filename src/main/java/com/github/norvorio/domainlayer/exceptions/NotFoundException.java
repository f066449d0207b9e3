/*
 * Checked exception with no message or cause, so its type is the only signal.
 */
package com.github.norvorio.domainlayer.exceptions;

public class NotFoundException extends Exception {
}
