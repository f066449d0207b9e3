/*
 * Marker interface with no methods; only its presence on a class carries meaning.
 */
package com.github.norvorio.presentationlayer.fragments.core;

public interface ISingletonFragment {
}
