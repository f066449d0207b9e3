/*
 * Fetches a raw video link response for a url as a Gson LinkedTreeMap.
 */
package mobi.caltetra.vestifmcore.domainlayer.providers;

import com.google.gson.internal.LinkedTreeMap;

import rx.Observable;

public interface VideoDP {
    Observable<LinkedTreeMap> getRawVideoLink(String url);
}
