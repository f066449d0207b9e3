/*
 * Routes poll requests for three stations to RestApi. Question fetches return the RestApi
 * observable unchanged. Answer submissions are passed through the DPUtils error transformer and
 * then mapped to null, so callers learn only that the call completed or failed. Both collaborators
 * come in through the constructor and are kept for the object's lifetime.
 */
package mobi.caltetra.vestifmcore.datalayer.providers;

import com.github.norvorio.domainlayer.providers.DPUtils;

import mobi.caltetra.vestifmcore.datalayer.api.RestApi;
import mobi.caltetra.vestifmcore.domainlayer.models.PollQuestion;
import mobi.caltetra.vestifmcore.domainlayer.providers.QuestionDP;

import rx.Observable;

public class QuestionDPImpl implements QuestionDP {

    private RestApi restApi;
    private DPUtils dpUtils;

    public QuestionDPImpl(RestApi restApi, DPUtils dpUtils) {
        this.restApi = restApi;
        this.dpUtils = dpUtils;
    }

    @Override
    public Observable<PollQuestion> getVestifmQuestion(String url) {
        // Unlike the send methods, no handleError transform is applied here, so errors reach the
        // subscriber as RestApi emits them.
        return restApi.getVestifmQuestion(url);
    }

    @Override
    public Observable<PollQuestion> getRadiorusQuestion(String url) {
        return restApi.getRadiorusQuestion(url);
    }

    @Override
    public Observable<PollQuestion> getCultradioQuestion(String url) {
        return restApi.getCultradioQuestion(url);
    }

    @Override
    public Observable<Object> sendVestifmAnswer(String url, int questionId, int answerId) {
        // handleError runs before map, so it sees the raw response. The map then replaces every
        // emission with null, so onNext is only a completion signal.
        return restApi.sendVestifmAnswer(url, questionId, answerId)
                .compose(dpUtils.handleError())
                .map(ignore -> null);
    }

    @Override
    public Observable<Object> sendRadiorusAnswer(String url, int questionId, int answerId) {
        return restApi.sendRadiorusAnswer(url, questionId, answerId)
                .compose(dpUtils.handleError())
                .map(ignore -> null);
    }

    @Override
    public Observable<Object> sendCultradioAnswer(String url, int questionId, int answerId) {
        return restApi.sendCultradioAnswer(url, questionId, answerId)
                .compose(dpUtils.handleError())
                .map(ignore -> null);
    }
}
