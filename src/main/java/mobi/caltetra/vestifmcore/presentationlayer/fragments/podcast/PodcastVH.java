/*
 * Binds one podcast list row. The constructor wires download, delete and share clicks, each
 * reading the row's PodcastUIModel from the item view's tag and passing it to the PodcastListener.
 * bind() fills the texts, sets the play or pause icon, and sets the download, delete and listened
 * views from the model and the player interactor. Every view field may be null when the layout
 * lacks that view, and bind() does nothing when title is absent.
 */
package mobi.caltetra.vestifmcore.presentationlayer.fragments.podcast;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.github.norvorio.presentationlayer.fragments.core.BaseVH;
import com.github.norvorio.presentationlayer.utils.UIUtils;

import java.util.Set;

import mobi.caltetra.radiorus.R;
import mobi.caltetra.vestifmcore.domainlayer.PodcastComparator;
import mobi.caltetra.vestifmcore.domainlayer.interactors.audio.PodcastPlayerInteractor;
import mobi.caltetra.vestifmcore.presentationlayer.models.PodcastUIModel;
import mobi.caltetra.vestifmcore.utils.Utils;

public class PodcastVH extends BaseVH<PodcastUIModel> {


    @BindView(R.id.news_title)
    @Nullable
    TextView title;
    @BindView(R.id.news_date)
    @Nullable
    TextView date;
    @BindView(R.id.news_desc)
    @Nullable
    TextView desc;
    @BindView(R.id.news_play)
    @Nullable
    ImageView icon;
    @BindView(R.id.news_download)
    @Nullable
    View downLoad;
    @BindView(R.id.news_delete)
    @Nullable
    View delete;
    @Nullable
    @BindView(R.id.listened_icon)
    View listenedIcon;
    @BindView(R.id.news_share)
    @Nullable
    View share;

    /**
     * Asked during bind() whether this row's track is the one playing and whether it has been
     * listened to.
     */
    private final PodcastPlayerInteractor playerInteractor;
    private Context context;

    public PodcastVH(Context context, final View view, PodcastAdapter.PodcastListener onClick, PodcastPlayerInteractor playerInteractor) {
        super(view);
        this.context = context;
        this.playerInteractor = playerInteractor;
        // Listeners are set only if both download and delete are already filled when super(view)
        // returns; the share listener is nested here too, so it is skipped whenever either is
        // missing.
        if (downLoad != null && delete != null) {
            downLoad.setOnClickListener(view1 -> {
                // The model is read from the tag at click time, not captured here, so the click
                // acts on whatever tag the view holds at that moment.
                PodcastUIModel uiModel = (PodcastUIModel) view.getTag();
                if (onClick != null) {
                    onClick.needDownload(uiModel);
                }
            });
            delete.setOnClickListener(view1 -> {
                PodcastUIModel uiModel = (PodcastUIModel) view.getTag();
                if (onClick != null) {
                    onClick.needDelete(uiModel);
                    // Switches the row to its not-downloaded look right away, without waiting for
                    // a new bind(); nothing changes when there is no listener.
                    UIUtils.changeVisibility(delete, false);
                    UIUtils.changeVisibility(downLoad, true);
                }
            });
            // Share is wired only when the brand_type resource integer equals brand_type_vestyfm;
            // otherwise this class leaves the share view without a click listener.
            if (share != null && context.getResources().getInteger(mobi.caltetra.vestifmcore.R.integer.brand_type) == context.getResources().getInteger(mobi.caltetra.vestifmcore.R.integer.brand_type_vestyfm)) {
                share.setOnClickListener(view1 -> {
                    PodcastUIModel uiModel = (PodcastUIModel) view.getTag();
                    if (onClick != null) {
                        onClick.needShare(uiModel);
                    }
                });
            }
        }
    }

    @Override
    public void bind(PodcastUIModel item, int position, Set<String> payload) {
        if (title != null) {
            title.setText(item.getTitle());
            if (PodcastComparator.isUniqPodcast(item.getCategoryId())) {
                date.setText(Utils.convertDate(item.getPubDate()));
            } else {
                date.setText(Utils.convertDateTime(item.getPubDate()));
            }
            desc.setText(item.getSummary());

            // Matched by both URL and download id; true picks the pause icon, false the play icon.
            boolean isPlay = playerInteractor.isCurrentTrackRun(item.getUrl(), item.getDownloadId());
            icon.setImageResource(isPlay ? mobi.caltetra.vestifmcore.R.mipmap.ic_media_pause : mobi.caltetra.vestifmcore.R.mipmap.ic_media_play);
            boolean currentTrackListened = playerInteractor.isCurrentTrackListened(item.getUrl());

            // When a visibility resource is not 0, the matching views keep their previous
            // visibility, which may have been set by the delete click.
            if (context.getResources().getInteger(mobi.caltetra.vestifmcore.R.integer.download_podcast_button_visibility) == 0) {
                UIUtils.changeVisibility(downLoad, !item.isLoaded());
                UIUtils.changeVisibility(delete, item.isLoaded());
            }
            if (context.getResources().getInteger(mobi.caltetra.vestifmcore.R.integer.listened_podcast_button_visibility) == 0) {
                UIUtils.changeVisibility(listenedIcon, currentTrackListened);
            }
        }
    }

}
