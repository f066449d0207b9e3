/*
 * Question with yes and no counts held as strings, built either empty or from all four values; it
 * has no setters.
 */
package mobi.caltetra.vestifmcore.datalayer.api.response;

public class VotesResponse {

    /**
     * The no-arg constructor leaves this at -1 and the strings null.
     */
    private int id = -1;
    private String question;
    private String countYes;
    private String countNo;

    public VotesResponse() {
    }

    public VotesResponse(int id, String question, String countYes, String countNo) {
        this.id = id;
        this.question = question;
        this.countYes = countYes;
        this.countNo = countNo;
    }

    public int getId() {
        return id;
    }

    public String getQuestion() {
        return question;
    }

    public String getCountYes() {
        return countYes;
    }

    public String getCountNo() {
        return countNo;
    }
}
