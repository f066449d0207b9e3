package mobi.caltetra.vestifmcore.domainlayer.providers;

import mobi.caltetra.vestifmcore.domainlayer.models.PollQuestion;

import rx.Observable;

/**
 * Each channel has a send/get pair. send takes the url, question id and answer id.
 */
public interface QuestionDP {

    Observable<Object> sendVestifmAnswer(String url, int questionId, int answerId);

    Observable<PollQuestion> getVestifmQuestion(String url);


    Observable<Object> sendCultradioAnswer(String url, int questionId, int answerId);

    Observable<PollQuestion> getCultradioQuestion(String url);


    Observable<Object> sendRadiorusAnswer(String url, int questionId, int answerId);

    Observable<PollQuestion> getRadiorusQuestion(String url);
}
