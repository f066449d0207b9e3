/*
 * Drives the main screen: it binds its views, sends taps to the injected presenter, and draws
 * whatever the presenter pushes back through the view callbacks it implements. Play and call taps
 * first pass a runtime permission check. The answer arrives in onRequestPermissionsResult before
 * the presenter's changeState or doCall runs. The message button picks the first enabled and
 * installed messaging intent and offers the rest in a chooser. One title view shows either the
 * program title or the joined news, and its marquee starts one second after each change through an
 * Rx timer held in delaySubscription, which onPause cancels.
 */
package mobi.caltetra.vestifmcore.presentationlayer.fragments.vesti;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.LabeledIntent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Telephony;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.github.norvorio.presentationlayer.fragments.core.BaseFragment;
import com.github.norvorio.presentationlayer.resolution.toolbar.IToolbar;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import mobi.caltetra.radiorus.R;
import mobi.caltetra.vestifmcore.domainlayer.models.Banner;
import mobi.caltetra.vestifmcore.domainlayer.models.Program;
import mobi.caltetra.vestifmcore.presentationlayer.activities.FragmentActivityComponent;
import mobi.caltetra.vestifmcore.presentationlayer.activities.video.PlayerActivity;
import mobi.caltetra.vestifmcore.presentationlayer.fragments.alarm.AlarmSettingScreenFragment;
import mobi.caltetra.vestifmcore.presentationlayer.fragments.timer.TimerSettingScreenFragment;
import mobi.caltetra.vestifmcore.presentationlayer.services.NotificationService;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class VestiScreenFragment extends BaseFragment<VestiPresenter> implements VestiView {

    /**
     * Argument key read in onCreateView; when true, the presenter refreshes the question as soon
     * as the view is created.
     */
    public static final String EXTRA_LOAD_POLL_KEY = "LOAD_POLL";

    /**
     * Separator placed between news items; showNews removes the copy after the last item.
     */
    public static final String NEWS_DELIMITER = " " + "|" + " ";

    /**
     * Seconds the Rx timer waits before it turns on the marquee.
     */
    public static final long NEWS_DELAY = 1L;

    /**
     * Alpha for the play, video and retry buttons while the network is down;
     * ENABLED_BUTTONS_OPACITY restores them.
     */
    public static final float DISABLED_BUTTONS_OPACITY = 0.5F;

    public static final float ENABLED_BUTTONS_OPACITY = 1.0F;

    /**
     * Request codes passed to requestPermissions and matched in onRequestPermissionsResult, so the
     * two must differ.
     */
    public static final int READ_EXTERNAL_STORAGE_PERMISSION = 1;

    public static final int CALL_PHONE_PERMISSION = 2;

    /**
     * Toggled between VISIBLE and INVISIBLE, never GONE, so the layout around it does not shift.
     */
    @BindView(R.id.progressBar)
    View bufferingProgress;

    @BindView(R.id.question_retry)
    Button retryBtn;

    @BindView(R.id.playBtn)
    ImageView playBtn;

    @BindView(R.id.videoBtn)
    ImageView videoBtn;

    @BindView(R.id.phoneBtn)
    View phoneBtn;

    @BindView(R.id.bannersViewPager)
    LoopViewPager bannersViewPager;

    /**
     * Placeholder banner, hidden once bind receives real banners.
     */
    @BindView(R.id.ic_banner)
    View staticBannerView;

    @BindView(R.id.pageIndicator)
    CirclePageIndicator circlePageIndicator;

    /**
     * Shared by showCurrentProgram and showNews; whichever calls setScrollingText last decides the
     * text.
     */
    @BindView(R.id.current_program_title)
    TextView currentProgramTitle;

    @BindView(R.id.current_program_label)
    TextView currentProgramLabel;

    /**
     * Pending marquee timer, or null when none is pending; stopScrollingText cancels it and clears
     * it.
     */
    private Subscription delaySubscription;

    public VestiScreenFragment() {
        super();
    }

    /**
     * With no arguments, getArguments returns null, so onCreateView skips the forced question
     * refresh.
     */
    public static VestiScreenFragment open() {
        return new VestiScreenFragment();
    }

    /**
     * For example, open(true) stores LOAD_POLL=true, and the new instance asks the presenter for
     * the question once its view exists.
     */
    public static VestiScreenFragment open(boolean loadPoll) {
        VestiScreenFragment result =  new VestiScreenFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(EXTRA_LOAD_POLL_KEY, loadPoll);
        result.setArguments(bundle);
        return result;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_vestiscreen_fragment;
    }

    @Override
    protected void onCreateView(View view, Bundle savedInstanceState) {
        initToolBar();


        Bundle args = getArguments();
        if (args != null) {
            // A missing key defaults to false, so a bundle without it behaves like open().
            boolean loadPoll = args.getBoolean(EXTRA_LOAD_POLL_KEY, false);
            if (loadPoll) {
                getPresenter().forseUpdateQuestion();
            }
        }

    }

    @Override
    public void onPause() {
        // The timer is cancelled before super.onPause, so a pending tick cannot start the marquee
        // on a paused screen.
        stopScrollingText();

        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Scrolling resumes one second after the fragment is back in front, as onPause stops it.
        scheduleScrollingText();
    }

    /**
     * Adds the toolbar icons in order: timer, alarm, settings. Resource booleans gate the first
     * two, and the settings icon is always added.
     */
    private void initToolBar() {
        boolean alarmEnabled = getResources().getBoolean(R.bool.alarm_enabled);
        boolean timerEnabled = getResources().getBoolean(R.bool.timer_enabled);
        IToolbar toolbar = getToolbar();
        toolbar.setTitle(R.string.bbar_ether);
        if (timerEnabled) {
            toolbar.showIcon(R.drawable.baseline_timer_white_24, () -> {
                getNavigation().showFragment(TimerSettingScreenFragment.open());
            });
        }
        if (alarmEnabled) {
            toolbar.showIcon(R.drawable.ic_alarm_clock, () -> {
                getNavigation().showFragment(AlarmSettingScreenFragment.open());
            });
        }
        toolbar.showIcon(R.drawable.ic_settings_white_24dp, () -> getPresenter().showSettingDialog());

    }

    /**
     * Needs the host to supply a FragmentActivityComponent; the generated component injects this
     * fragment, including its presenter.
     */
    @Override
    public void daggerInject() {
        FragmentActivityComponent component = getComponent(FragmentActivityComponent.class);
        DaggerVestiScreenComponent.builder()
                .fragmentActivityComponent(component)
                .build()
                .inject(this);
    }

    /**
     * Opens the configured banner URL; if no activity can handle it, a message is shown instead of
     * a crash.
     */
    @OnClick(R.id.ic_banner)
    void onClickBanner() {
        final Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.main_banner_url)));
        try {
            getNavigation().startActivityForResult(browserIntent, -1);
        } catch (ActivityNotFoundException e) {
            getUiResolver().showMessage(R.string.no_broweser_message);
        }
    }

    /**
     * Play does not toggle directly; requestReadExternalStoragePermission calls changeState only
     * once the permission is held.
     */
    @OnClick(R.id.playBtn)
    void onClickPlay() {
        requestReadExternalStoragePermission();
    }

    /**
     * Builds three candidate intents: two messengers and SMS. Each candidate needs both its
     * resource flag and at least one resolving activity. The first that passes in the order shown
     * becomes the primary intent, and the lower-ranked enabled ones are added as extra chooser
     * entries. Example: the first messenger disabled, the second installed and enabled, SMS
     * enabled: the second becomes primary and SMS activities are added. If SMS resolves nothing,
     * the list stays empty and the second messenger's intent starts directly.
     */
    @OnClick(2131624256)
    void onClickSms() {

        final boolean whatsappEnabled = getContext().getResources().getBoolean(R.bool.whatsapp_enabled);
        final boolean viberEnabled = getContext().getResources().getBoolean(R.bool.viber_enabled);
        final boolean smsEnabled = getContext().getResources().getBoolean(R.bool.sms_enabled);

        // smsIntent
        final Intent smsQueryIntent = new Intent(Intent.ACTION_VIEW);
        // From KitKat on, the number goes into an sms: URI, and the intent is pinned to the
        // default SMS app when one is reported, which narrows what resolves.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            String defaultSmsPackageName = Telephony.Sms.getDefaultSmsPackage(getContext());
            smsQueryIntent.setData(Uri.parse("sms:" + getActivity().getString(R.string.sms_number)));
            smsQueryIntent.putExtra("sms_body", getActivity().getString(R.string.sms_body));
            if (defaultSmsPackageName != null) {
                smsQueryIntent.setPackage(defaultSmsPackageName);
            }
        } else {
            // Before KitKat, a typed intent carries the number in the address extra instead of a
            // URI.
            smsQueryIntent.setType("vnd.android-dir/mms-sms");
            smsQueryIntent.putExtra("address", getActivity().getString(R.string.sms_number));
            smsQueryIntent.putExtra("sms_body", getActivity().getString(R.string.sms_body));
        }

        // whatsapp intent
        final Intent whatsappQueryIntent = new Intent(Intent.ACTION_VIEW);
        whatsappQueryIntent.setData(Uri.parse("whatsapp://send?phone=" + getString(R.string.whatsapp_number)));

        // viber intent
        final Intent viberQueryIntent = new Intent(Intent.ACTION_VIEW);
        viberQueryIntent.setData(Uri.parse("viber://chat?number=" + getString(R.string.viber_number)));

        // check availability
        PackageManager packageManager = getActivity().getPackageManager();
        // Availability means queryIntentActivities finds at least one activity for that intent.
        boolean whatsappAvailable = !packageManager.queryIntentActivities(whatsappQueryIntent, 0).isEmpty();
        boolean viberAvailable = !packageManager.queryIntentActivities(viberQueryIntent, 0).isEmpty();
        boolean smsAvailable = !packageManager.queryIntentActivities(smsQueryIntent, 0).isEmpty();

        // intent selection order: whatsapp > viber > sms
        Intent queryIntent = null;
        if (whatsappAvailable && whatsappEnabled) {
            queryIntent = whatsappQueryIntent;
        } else if (viberAvailable && viberEnabled) {
            queryIntent = viberQueryIntent;
        } else if (smsAvailable && smsEnabled) {
            queryIntent = smsQueryIntent;
        }

        // None of the three is both enabled and available, so only an explanatory dialog is shown.
        if (queryIntent == null) {
            actionNotSupportedDialog();
        } else {
            Intent chooserIntent = Intent.createChooser(queryIntent, getString(R.string.sms_to_vesti));

            List<LabeledIntent> otherAppIntentList = new ArrayList<>();

            // add other messenger according to priority
            if (whatsappAvailable && whatsappEnabled) {
                if (viberEnabled) {
                    addIntentWithPackageToList(packageManager, viberQueryIntent, "com.viber.voip", otherAppIntentList);
                }
                if (smsEnabled) {
                    addIntentWithPackageToList(packageManager, smsQueryIntent, null, otherAppIntentList);
                }
            } else if (viberAvailable && viberEnabled) {
                if (smsEnabled) {
                    addIntentWithPackageToList(packageManager, smsQueryIntent, null, otherAppIntentList);
                }
            }

            LabeledIntent[] intentsArray = otherAppIntentList.toArray(new LabeledIntent[otherAppIntentList.size()]);
            // The chooser is used only when there are extra entries; otherwise the primary intent
            // starts without a picker.
            if (intentsArray.length > 0) {
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentsArray);
                startActivity(chooserIntent);
            } else {
                startActivity(queryIntent);
            }
        }
    }

    @OnClick(R.id.news_btn)
    void onClickNews() {
        // Started with startActivity directly, unlike the banner, so no fallback message is shown
        // here.
        String url = getString(R.string.news_url);
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(browserIntent);
    }

    /**
     * Turns each activity that resolves queryIntent into an explicit ACTION_VIEW intent with the
     * same data URI, labelled with that activity's label and icon, and appends it to list. A null
     * queryPackageName accepts every activity. Otherwise only packages whose name contains it are
     * kept.
     */
    private void
    addIntentWithPackageToList(PackageManager packageManager, Intent queryIntent, @Nullable String queryPackageName, List<LabeledIntent> list) {
        List<ResolveInfo> infos = packageManager.queryIntentActivities(queryIntent, 0);
        for (int i = 0; i < infos.size(); i++) {
            ResolveInfo ri = infos.get(i);
            String packageName = ri.activityInfo.packageName;
            Intent intentToAdd = new Intent();
            if (queryPackageName == null || packageName.contains(queryPackageName)) {
                intentToAdd.setComponent(new ComponentName(packageName,
                        ri.activityInfo.name));
                intentToAdd.setAction(Intent.ACTION_VIEW);
                intentToAdd.setData(queryIntent.getData());
                list.add(new LabeledIntent(intentToAdd, packageName, ri
                        .loadLabel(packageManager), ri.icon));
            }
        }
    }

    /**
     * Shown when no messaging route is enabled and installed; it only offers OK.
     */
    private void actionNotSupportedDialog() {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        builder.title(getActivity().getString(R.string.sms_to_vesti))
                .content(getActivity().getString(R.string.action_not_supported))
                .positiveText(android.R.string.ok).show();
    }

    @OnClick(R.id.videoBtn)
    void onClickVideo() {
        // The presenter fetches the link and answers through openVideoPlayer.
        getPresenter().loadVideoLink(getContext());
    }

    private void onClickAnswerBtn(int id) {
        getPresenter().sendAnswer(id);
    }

    /**
     * Stops NotificationService before the player opens, then passes the link as the intent's
     * data.
     */
    @Override
    public void openVideoPlayer(String link) {

        NotificationService.stop(getActivity());

        Intent mpdIntent = new Intent(getActivity(), PlayerActivity.class)
                .setData(Uri.parse(link));
        getNavigation().startActivityForResult(mpdIntent, -1);

    }

    /**
     * Confirms before calling; only the positive button continues to the permission check and then
     * doCall.
     */
    @OnClick(R.id.phoneBtn)
    void onClickPhone() {

        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        builder.title(getActivity().getString(R.string.call_to_vesti))
                .content(getActivity().getString(R.string.call_dialog_message, getActivity().getString(R.string.phone_number)))
                .autoDismiss(true)
                .positiveText(R.string.call)
                .negativeText(R.string.cancel)
                .onPositive((dialog, which) -> requestCallPhonePermission())
                .show();
    }

    @OnClick(R.id.question_retry)
    void onClickRetry() {
        getPresenter().forseUpdateQuestion();
    }

    /**
     * ACTION_CALL needs CALL_PHONE; this runs only from requestCallPhonePermission or after that
     * permission is granted.
     */
    private void doCall() {
        Intent callIntent = new Intent(Intent.ACTION_CALL);
        callIntent.setData(Uri.parse("tel:" + getActivity().getString(R.string.phone_number)));
        getNavigation().startActivityForResult(callIntent, -1);
    }

    /**
     * state and title are index-aligned; each toggle reports its index and new value to the
     * presenter at once, and the close button only dismisses.
     */
    @Override
    public void showSettingDialog(boolean[] state, String[] title) {
        new AlertDialog.Builder(getActivity())
                .setTitle(R.string.settings_push_title)
                .setMultiChoiceItems(title, state, (dialog, which, isChecked) -> {
                    getPresenter().settignsDialogChange(which, isChecked);
                })
                .setPositiveButton(R.string.settings_push_close, (dialog, which) -> {
                    dialog.dismiss();
                })
                .create()
                .show();
    }

    @Override
    public void showQuestion(String content, List<String> button) {
        pollAlertDialog(content, button);
    }

    /**
     * Builds a custom dialog with one button per answer, and each button's index is the answer id.
     * Example: ["Yes", "No"]; tapping "No" sends 1 and dismisses. The dialog is created before the
     * loop so each button's listener can capture it.
     */
    private void pollAlertDialog(String content, List<String> btns) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getContext());
        alertDialog.setTitle(R.string.poll_dialog_title);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogView = inflater.inflate(R.layout.layout_question, null);
        TextView question = dialogView.findViewById(R.id.question_title);
        LinearLayout buttonsLayout = dialogView.findViewById(R.id.answer_buttons);
        question.setText(content);
        // Clears any buttons the inflated layout already holds, so only the answers passed in
        // appear.
        buttonsLayout.removeAllViews();
        alertDialog.setView(dialogView);

        alertDialog.setNegativeButton(R.string.search_cancel_button, (dialog, which) -> dialog.dismiss());

        final AlertDialog dialog = alertDialog.create();

        for (int j = 0; j < btns.size(); j++) {
            final int id = j;
            Button btnAnswer = (Button) inflater.inflate(R.layout.button_question, buttonsLayout, false);
            btnAnswer.setText(btns.get(j));
            btnAnswer.setOnClickListener(v -> {
                onClickAnswerBtn(id);
                dialog.dismiss();
            });
            buttonsLayout.addView(btnAnswer);
        }
        dialog.show();
    }

    @Override
    public void showRetryButton() {
        retryBtn.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideRetryButton() {
        retryBtn.setVisibility(View.GONE);
    }

    @Override
    public void syncPlayButtonState(boolean play) {
        // Shows pause while playing and play while stopped.
        int resource = play ? R.drawable.pause_selector : R.drawable.play_selector;
        playBtn.setImageDrawable(ContextCompat.getDrawable(getContext(), resource));
    }

    @Override
    public void hideBuffering() {
        bufferingProgress.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showBuffering() {
        bufferingProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void showAppInstall() {
        Intent goToMarket = new Intent(Intent.ACTION_VIEW);
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        goToMarket.setData(Uri.parse("market://details?id=com.whatsapp"));
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getNavigation().startActivityForResult(goToMarket, -1);
    }

    @Override
    public void showIntent(Intent intent) {
        getNavigation().startActivityForResult(intent, -1);
    }

    @Override
    public void openYoutubeChanel(String link) {
        final Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        getNavigation().startActivityForResult(browserIntent, -1);
    }

    @Override
    public void showCurrentProgram(Program program) {
        // Expects a non-null title; trimming keeps padded titles from counting as changed text.
        setScrollingText(program.getTitle().trim());
    }

    @Override
    public void showNews(List<String> news) {
        // Example: ["A", "B"] builds "A | B | ", and the trim leaves "A | B". An empty list leaves
        // the builder empty, so nothing is trimmed and the ticker hides.
        StringBuilder newsBuilder = new StringBuilder();
        for (String newsItem : news) {
            newsBuilder.append(newsItem);
            newsBuilder.append(NEWS_DELIMITER);
        }
        // drop the trailing delimiter, if any items were appended
        if (newsBuilder.length() >= NEWS_DELIMITER.length()) {
            newsBuilder.setLength(newsBuilder.length() - NEWS_DELIMITER.length());
        }
        setScrollingText(newsBuilder.toString());
    }

    private void setScrollingText(String text) {
        // Null or empty text hides both label and title; INVISIBLE keeps their layout space. The
        // title is cleared too, so the same text shows again when it comes back.
        if (text == null || text.isEmpty()) {
            setScrollingTextLabelVisibility(false);
            currentProgramTitle.setVisibility(View.INVISIBLE);
            currentProgramTitle.setText("");
        } else {
            // Identical text is ignored, so repeated updates don't restart the one-second delay
            // and reset the marquee.
            if (!text.equals(currentProgramTitle.getText())) {
                setScrollingTextLabelVisibility(true);
                currentProgramTitle.setVisibility(View.VISIBLE);

                currentProgramTitle.setText(text);
                scheduleScrollingText();
            }
        }
    }

    /**
     * Cancels any pending timer first, so at most one is live. It then fires once on the main
     * thread after NEWS_DELAY seconds and starts the marquee.
     */
    private void scheduleScrollingText() {
        stopScrollingText();

        delaySubscription = Observable.timer(NEWS_DELAY, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ignore -> {
                    startScrollingText();
                }, throwable -> {
                    throwable.printStackTrace();
                });
    }

    /**
     * Repeat limit -1 scrolls forever; selection is set last because the marquee runs only on a
     * selected view.
     */
    private void startScrollingText() {
        currentProgramTitle.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        currentProgramTitle.setSingleLine(true);
        currentProgramTitle.setMarqueeRepeatLimit(-1);
        currentProgramTitle.setSelected(true);
    }

    /**
     * Switching ellipsize to END replaces the marquee, so the title stops scrolling even without a
     * pending timer.
     */
    private void stopScrollingText() {
        if (delaySubscription != null) {
            delaySubscription.unsubscribe();
            delaySubscription = null;
        }

        currentProgramTitle.setEllipsize(TextUtils.TruncateAt.END);
    }

    private void setScrollingTextLabelVisibility(boolean visible) {
        // When the configured integer equals 2, the label is always GONE; any other value toggles
        // between VISIBLE and INVISIBLE.
        if (getResources().getInteger(R.integer.current_program_label_visibility) != 2) {
            currentProgramLabel.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        } else {
            currentProgramLabel.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the placeholder and gives the pager an adapter over a new list built from banners. It
     * sets the adapter before setViewPager because the indicator reads it from the pager.
     */
    @Override
    public void bind(List<Banner> banners) {
        staticBannerView.setVisibility(View.GONE);

        BannerAdapter adapter = new BannerAdapter(getActivity(), new ArrayList<>(banners));
        bannersViewPager.setAdapter(adapter);
        circlePageIndicator.setFillColor(getResources().getColor(R.color.toolbar));
        circlePageIndicator.setViewPager(bannersViewPager);

    }

    @Override
    public void showCallButton() {
        phoneBtn.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideCallButton() {
        // INVISIBLE keeps the button's space, so nearby views stay in place.
        phoneBtn.setVisibility(View.INVISIBLE);
    }

    /**
     * Only play, video and retry are disabled and dimmed; the phone, news, message and banner
     * views stay usable.
     */
    @Override
    public void showInternetDisabled() {
        playBtn.setEnabled(false);
        videoBtn.setEnabled(false);
        retryBtn.setEnabled(false);
        playBtn.setAlpha(DISABLED_BUTTONS_OPACITY);
        videoBtn.setAlpha(DISABLED_BUTTONS_OPACITY);
        retryBtn.setAlpha(DISABLED_BUTTONS_OPACITY);
    }

    @Override
    public void showInternetAvailable() {
        playBtn.setEnabled(true);
        videoBtn.setEnabled(true);
        retryBtn.setEnabled(true);
        playBtn.setAlpha(ENABLED_BUTTONS_OPACITY);
        videoBtn.setAlpha(ENABLED_BUTTONS_OPACITY);
        retryBtn.setAlpha(ENABLED_BUTTONS_OPACITY);
    }

    /**
     * If the permission is already held, playback toggles at once. Otherwise the system asks, and
     * onRequestPermissionsResult toggles on a grant.
     */
    public void requestReadExternalStoragePermission() {
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE) !=
                PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, READ_EXTERNAL_STORAGE_PERMISSION);
        } else {
            getPresenter().changeState();
        }
    }

    /**
     * Same flow as the storage check, except that it ends in doCall.
     */
    public void requestCallPhonePermission() {
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) !=
                PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, CALL_PHONE_PERMISSION);
        } else {
            doCall();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case READ_EXTERNAL_STORAGE_PERMISSION:
                // grantResults can be empty when the request is interrupted; that case and a
                // denial both do nothing.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    getPresenter().changeState();
                }
                break;
            case CALL_PHONE_PERMISSION:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    doCall();
                }
                break;
        }
    }
}
