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
    public Observable<PollQuestion> getVestifmQuestion(String slug) {
        return restApi.getVestifmQuestion(slug);
    }

    @Override
    public Observable<PollQuestion> getRadiorusQuestion(String slug) {
        return restApi.getRadiorusQuestion(slug);
    }

    @Override
    public Observable<PollQuestion> getCultradioQuestion(String slug) {
        return restApi.getCultradioQuestion(slug);
    }

    @Override
    public Observable<Object> sendVestifmAnswer(String slug, int questionId, int answerId) {
        return restApi.sendVestifmAnswer(slug, questionId, answerId)
                .compose(dpUtils.handleError())
                .map(votesResponse -> null);
    }

    @Override
    public Observable<Object> sendRadiorusAnswer(String slug, int questionId, int answerId) {
        return restApi.sendRadiorusAnswer(slug, questionId, answerId)
                .compose(dpUtils.handleError())
                .map(votesResponse -> null);
    }

    @Override
    public Observable<Object> sendCultradioAnswer(String slug, int questionId, int answerId) {
        return restApi.sendCultradioAnswer(slug, questionId, answerId)
                .compose(dpUtils.handleError())
                .map(votesResponse -> null);
    }
}
