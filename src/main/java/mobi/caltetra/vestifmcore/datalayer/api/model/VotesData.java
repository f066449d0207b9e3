/*
 * Gson model of one poll: its id, state, title and texts, vote limits, date range, display
 * switches and a vote_a list. Every field carries @SerializedName with its JSON key and @Expose,
 * so it is read and written even by a Gson built with excludeFieldsWithoutExposeAnnotation. The
 * getters and setters are plain field accessors with no checks or conversions. Values keep the
 * types the fields declare, so visible, closed and the show fields are strings, not booleans, and
 * dates are unparsed text.
 */
package mobi.caltetra.vestifmcore.datalayer.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class VotesData {
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("state")
    @Expose
    private String state;
    @SerializedName("title")
    @Expose
    private String title;
    /**
     * visible and closed are plain strings; nothing here turns them into booleans, so callers must
     * compare text.
     */
    @SerializedName("visible")
    @Expose
    private String visible;
    @SerializedName("anons")
    @Expose
    private String anons;
    @SerializedName("closed")
    @Expose
    private String closed;
    @SerializedName("showVoteCount")
    @Expose
    private String showVoteCount;
    /**
     * Gson leaves a field alone when its key is absent, so a missing int key stays 0 and cannot be
     * told apart from an explicit 0 limit.
     */
    @SerializedName("votesPerIp")
    @Expose
    private int votesPerIp;
    @SerializedName("votesPerClient")
    @Expose
    private int votesPerClient;
    @SerializedName("clientVotePeriod")
    @Expose
    private int clientVotePeriod;
    @SerializedName("captcha")
    @Expose
    private String captcha;
    @SerializedName("trustedDomains")
    @Expose
    private String trustedDomains;
    @SerializedName("voteCount")
    @Expose
    private int voteCount;
    /**
     * Dates stay as the raw JSON strings; no parsing happens here, so format checks fall to
     * whoever reads them.
     */
    @SerializedName("dateStart")
    @Expose
    private String dateStart;
    @SerializedName("dateEnd")
    @Expose
    private String dateEnd;
    @SerializedName("showTitle")
    @Expose
    private String showTitle;
    @SerializedName("showAnons")
    @Expose
    private String showAnons;
    /**
     * Server-supplied texts, stored as given; any of them is null when the JSON lacks its key.
     */
    @SerializedName("messageGood")
    @Expose
    private String messageGood;
    @SerializedName("messageNotStarted")
    @Expose
    private String messageNotStarted;
    @SerializedName("messageClosed")
    @Expose
    private String messageClosed;
    /**
     * Gson creates the object through the implicit no-arg constructor, so a missing key leaves
     * this empty list in place. A JSON null still replaces it with null.
     */
    @SerializedName("vote_a")
    @Expose
    private List<VoteA> voteA = new ArrayList<VoteA>();

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getVisible() {
        return visible;
    }

    public void setVisible(String visible) {
        this.visible = visible;
    }

    public String getAnons() {
        return anons;
    }

    public void setAnons(String anons) {
        this.anons = anons;
    }

    public String getClosed() {
        return closed;
    }

    public void setClosed(String closed) {
        this.closed = closed;
    }

    public String getShowVoteCount() {
        return showVoteCount;
    }

    public void setShowVoteCount(String showVoteCount) {
        this.showVoteCount = showVoteCount;
    }

    public int getVotesPerIp() {
        return votesPerIp;
    }

    public void setVotesPerIp(int votesPerIp) {
        this.votesPerIp = votesPerIp;
    }

    public int getVotesPerClient() {
        return votesPerClient;
    }

    public void setVotesPerClient(int votesPerClient) {
        this.votesPerClient = votesPerClient;
    }

    public int getClientVotePeriod() {
        return clientVotePeriod;
    }

    public void setClientVotePeriod(int clientVotePeriod) {
        this.clientVotePeriod = clientVotePeriod;
    }

    public String getCaptcha() {
        return captcha;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }

    public String getTrustedDomains() {
        return trustedDomains;
    }

    public void setTrustedDomains(String trustedDomains) {
        this.trustedDomains = trustedDomains;
    }

    public int getVoteCount() {
        return voteCount;
    }

    public void setVoteCount(int voteCount) {
        this.voteCount = voteCount;
    }

    public String getDateStart() {
        return dateStart;
    }

    public void setDateStart(String dateStart) {
        this.dateStart = dateStart;
    }

    public String getDateEnd() {
        return dateEnd;
    }

    public void setDateEnd(String dateEnd) {
        this.dateEnd = dateEnd;
    }

    public String getShowTitle() {
        return showTitle;
    }

    public void setShowTitle(String showTitle) {
        this.showTitle = showTitle;
    }

    public String getShowAnons() {
        return showAnons;
    }

    public void setShowAnons(String showAnons) {
        this.showAnons = showAnons;
    }

    public String getMessageGood() {
        return messageGood;
    }

    public void setMessageGood(String messageGood) {
        this.messageGood = messageGood;
    }

    public String getMessageNotStarted() {
        return messageNotStarted;
    }

    public void setMessageNotStarted(String messageNotStarted) {
        this.messageNotStarted = messageNotStarted;
    }

    public String getMessageClosed() {
        return messageClosed;
    }

    public void setMessageClosed(String messageClosed) {
        this.messageClosed = messageClosed;
    }

    /**
     * Returns the stored list itself, so changes made by the caller alter this object's list.
     */
    public List<VoteA> getVoteA() {
        return voteA;
    }

    /**
     * Stores the given list as is, null included, which replaces the empty-list default.
     */
    public void setVoteA(List<VoteA> voteA) {
        this.voteA = voteA;
    }

}
