/*
 * Declares fetching a poll question and sending an answer for each of three stations, each keyed
 * by a url. In the implementation, the int passed when sending is the answer number, not the
 * question id.
 */
package mobi.caltetra.vestifmcore.domainlayer.interactors;

import mobi.caltetra.vestifmcore.domainlayer.models.PollQuestion;

import rx.Observable;

public interface QuestionInteractor {
        Observable<PollQuestion> getVestifmQuestion(String url);

        Observable<PollQuestion> getRadiorusQuestion(String url);

        Observable<PollQuestion> getCultradioQuestion(String url);

        Observable<Void> sendVestifmAnswer(String url, int id);

        Observable<Void> sendRadiorusAnswer(String url, int id);

        Observable<Void> sendCultradioAnswer(String url, int id);
}
