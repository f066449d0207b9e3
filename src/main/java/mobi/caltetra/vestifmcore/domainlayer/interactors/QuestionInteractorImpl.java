/*
 * Fetches poll questions from QuestionDP and sends answers back, keeping answered question ids in
 * LocalStorage so that an answered poll is not shown again. Each get method passes the provider's
 * observable through one shared filter, which stores the question id in the id field; the send
 * methods reuse that field as the question id. A send must therefore follow a get whose question
 * was emitted, or it goes out with the previous id or the default of 0. All work subscribes on the
 * io scheduler, and sends are handed to GlobalSubscriptionManager.subscribeWithResult.
 */
package mobi.caltetra.vestifmcore.domainlayer.interactors;

import com.github.norvorio.domainlayer.providers.GlobalSubscriptionManager;
import com.github.norvorio.domainlayer.providers.SchedulersProvider;

import mobi.caltetra.vestifmcore.datalayer.store.LocalStorage;
import mobi.caltetra.vestifmcore.domainlayer.models.PollQuestion;
import mobi.caltetra.vestifmcore.domainlayer.providers.QuestionDP;

import rx.Observable;

public class QuestionInteractorImpl implements QuestionInteractor {
    private final SchedulersProvider provider;
    private final GlobalSubscriptionManager manager;
    private final QuestionDP questionDP;
    private final LocalStorage localStorage;
    /**
     * Id of the last question emitted by any get method; one value is shared across all three
     * stations and read by every send.
     */
    private int id;
    private static final int YES_ANSWER_ID = 0;

    public QuestionInteractorImpl(SchedulersProvider provider, QuestionDP questionDP, LocalStorage localStorage, GlobalSubscriptionManager manager) {
        this.provider = provider;

        this.questionDP = questionDP;
        this.localStorage = localStorage;
        this.manager = manager;
    }

    @Override
    public Observable<PollQuestion> getVestifmQuestion(String url) {
        return getQuestionFromDp(questionDP.getVestifmQuestion(url));
    }

    @Override
    public Observable<PollQuestion> getRadiorusQuestion(String url) {
        return getQuestionFromDp(questionDP.getRadiorusQuestion(url));
    }

    @Override
    public Observable<PollQuestion> getCultradioQuestion(String url) {
        return getQuestionFromDp(questionDP.getCultradioQuestion(url));
    }

    private Observable<PollQuestion> getQuestionFromDp(Observable<PollQuestion> questionObservable) {
        return questionObservable.concatMap(pollQuestion -> {
            // Stored before the answered check, so a later send refers to this question even when
            // it was already answered.
            id = pollQuestion.getId();
            if (localStorage.hasQId(id)) {
                // already answered: an empty question means there is nothing new to show
                PollQuestion noNewQuestionsValue = new PollQuestion();
                // Only the question text is set; the other fields keep PollQuestion's defaults.
                noNewQuestionsValue.setQuestion("");
                return Observable.just(noNewQuestionsValue);
            } else {
                return Observable.just(pollQuestion);
            }
        }).subscribeOn(provider.io());
    }

    @Override
    public Observable<Void> sendVestifmAnswer(String url, int answerNumber) {
        // Sends the remembered question id with the caller's answer number; for example, after a
        // get emitted question 42, sendVestifmAnswer(url, 1) sends question 42 with answer 1.
        return sendAnswerWithDp(questionDP.sendVestifmAnswer(url, id, answerNumber));
    }

    @Override
    public Observable<Void> sendRadiorusAnswer(String url, int answerNumber) {
        return sendAnswerWithDp(questionDP.sendRadiorusAnswer(url, id, answerNumber));
    }

    @Override
    public Observable<Void> sendCultradioAnswer(String url, int answerNumber) {
        return sendAnswerWithDp(questionDP.sendCultradioAnswer(url, id, answerNumber));
    }

    private Observable<Void> sendAnswerWithDp(Observable<Object> sendAnswerObservable) {
        // The id is saved only when the send emits an item, so a failed send leaves the question
        // unanswered and it will be offered again. The id is read when that item arrives, not when
        // send was called. The Object result is mapped to null to fit Observable<Void>.
        return manager.subscribeWithResult(sendAnswerObservable
                .subscribeOn(provider.io())
                .doOnNext(ignore -> localStorage.saveQId(id))
                .map(o -> null));
    }
}
