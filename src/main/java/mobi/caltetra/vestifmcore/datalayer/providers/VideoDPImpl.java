/*
 * Fetches a raw video link response from RestApi as an untyped Gson LinkedTreeMap and applies the
 * DPUtils error transformer. No parsing into a model happens here, so callers read keys from the
 * map themselves.
 */
package mobi.caltetra.vestifmcore.datalayer.providers;

import com.github.norvorio.domainlayer.providers.DPUtils;
import com.google.gson.internal.LinkedTreeMap;

import mobi.caltetra.vestifmcore.datalayer.api.RestApi;
import mobi.caltetra.vestifmcore.domainlayer.providers.VideoDP;

import rx.Observable;

public class VideoDPImpl implements VideoDP {
    private RestApi restApi;
    private DPUtils dpUtils;

    public VideoDPImpl(RestApi restApi, DPUtils dpUtils) {
        this.restApi = restApi;
        this.dpUtils = dpUtils;
    }

    @Override
    public Observable<LinkedTreeMap> getRawVideoLink(String url) {
        return restApi.getVideoLink(url)
                .compose(dpUtils.handleError());
    }
}
