/*
 * Lists what callers can ask the Vesti screen view to do: show playback and buffering state,
 * program, question and news content, banners and connectivity notices, toggle the retry and call
 * buttons, and launch intents, players or dialogs. Every method returns void, so each call is
 * one-way.
 */
package mobi.caltetra.vestifmcore.presentationlayer.fragments.vesti;

import android.content.Intent;

import com.github.norvorio.presentationlayer.fragments.core.BaseView;

import java.util.List;

import mobi.caltetra.vestifmcore.domainlayer.models.Banner;
import mobi.caltetra.vestifmcore.domainlayer.models.Program;

public interface VestiView extends BaseView {


    void showIntent(Intent intent);


    void showBuffering();

    void hideBuffering();

    void syncPlayButtonState(boolean isPlay);

    void showCurrentProgram(Program programData);

    void showQuestion(String question, List<String> answers);

    void showNews(List<String> news);

    void openVideoPlayer(String link);

    void openYoutubeChanel(String link);

    void showAppInstall();

    void showInternetDisabled();

    void showInternetAvailable();

    void bind(List<Banner> banners);


    void showSettingDialog(boolean[] checkedArray , String[] titles);


    void showCallButton();

    void showRetryButton();

    void hideRetryButton();

    void hideCallButton();


}
