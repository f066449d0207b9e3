package mobi.caltetra.vestifmcore.domainlayer.models;

import java.util.List;

/**
 * A poll: its id, the question text and the answers in the order the server gives them. An empty
 * question means there is no new poll to show.
 */
public class PollQuestion {

    private int id;
    private String question;
    private List<Answer> answers;

    public PollQuestion() {
    }

    public int getId() {
        return id;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public List<Answer> getAnswers() {
        return answers;
    }

    public static class Answer {

        private String title;

        public String getTitle() {
            return title;
        }
    }
}
