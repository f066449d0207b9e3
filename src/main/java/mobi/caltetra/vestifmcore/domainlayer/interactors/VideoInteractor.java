/*
 * Declares resolving a page url into a single video link string.
 */
package mobi.caltetra.vestifmcore.domainlayer.interactors;

import rx.Observable;

public interface VideoInteractor {
    Observable<String> getVideoLink(String url);
}
