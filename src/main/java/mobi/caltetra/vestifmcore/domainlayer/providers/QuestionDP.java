package mobi.caltetra.vestifmcore.domainlayer.providers;

import mobi.caltetra.vestifmcore.domainlayer.models.PollQuestion;

import rx.Observable;

/**
 * Each channel has a send/get pair. send takes the id, question id and answer id.
 */
public interface QuestionDP {

    Observable<Object> sendVestifmAnswer(String id, int questionId, int answerId);

    Observable<PollQuestion> getVestifmQuestion(String channelId);


    Observable<Object> sendCultradioAnswer(String id, int questionId, int answerId);

    Observable<PollQuestion> getCultradioQuestion(String channelId);


    Observable<Object> sendRadiorusAnswer(String id, int questionId, int answerId);

    Observable<PollQuestion> getRadiorusQuestion(String channelId);
}
