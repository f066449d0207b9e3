/*
 * Holds base URLs and builds full endpoint URLs from them. The poll, answer and banner builders
 * choose the test or the release base from a "Debug" flag read from Paper storage on each call.
 * The vgtrk builders always use the vgtrk base.
 */
package mobi.caltetra.vestifmcore.presentationlayer.models;

import io.paperdb.Paper;

public class UrlModel {
    public String release = "";
    public String test = "";

    public String old = "";
    public String vgtrk = "";
    public String player = "";

    public String getFullPoll() {
        // Read again on every call, defaulting to false when nothing is stored, so a change to the
        // flag takes effect on the next call; with release set to B and no flag stored, the result
        // is B + "/api/v1/poll".
        boolean deBug = Paper.book().read("Debug", false);
        return deBug? test + "/api/v1/poll": release + "/api/v1/poll";
    }

    public String getFullAnswer() {
        boolean deBug = Paper.book().read("Debug", false);
        return deBug? test + "/api/v1/answer": release + "/api/v1/answer";
    }

    public String getFullBanners() {
        boolean deBug = Paper.book().read("Debug", false);
        return deBug? test + "/api/v1/banners": release + "/api/v1/banners";
    }

    public String getVgtrkUrl(String channel) {return vgtrk + "/api/v1/tvps/channels/" + channel;}

    public String getVgtrkArticles() {return vgtrk + "/api/v1/articles/566671";}

    public String getVgtrkArticles2() {return vgtrk + "/api/v1/articles/";}

}
