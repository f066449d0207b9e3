/*
 * Feeds a pager one ImageView per Banner, built on demand in instantiateItem and removed in
 * destroyItem. The view itself serves as the page key, so isViewFromObject is a plain identity
 * check. The ImageLoader is fetched from the App component once, at construction. A click on a
 * page passes that banner's URL to openLink.
 */
package mobi.caltetra.vestifmcore.presentationlayer.fragments.vesti;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.github.norvorio.presentationlayer.resolution.ImageLoader;

import java.util.ArrayList;

import mobi.caltetra.vestifmcore.R;
import mobi.caltetra.vestifmcore.domainlayer.models.Banner;
import mobi.caltetra.vestifmcore.presentationlayer.app.App;

/**
 * One page per banner: its picture, loaded through the app's ImageLoader. A tap opens the
 * banner's link in the browser.
 */
public class BannerAdapter extends PagerAdapter {

    private final Context context;
    private final ArrayList<Banner> banners;
    private final ImageLoader imageLoader;

    public BannerAdapter(Context context, ArrayList<Banner> banners) {
        this.context = context;
        // The list is kept, not copied. Changing it later needs notifyDataSetChanged so the
        // pager's page count stays in step.
        this.banners = banners;
        this.imageLoader = App.get(context).getComponent().provideImageLoader();
    }

    @Override
    public int getCount() {
        return banners.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final Banner banner = banners.get(position);
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setContentDescription(banner.getTitle());
        // With an empty image URL nothing is loaded and the page stays blank, but it still gets
        // its click handler.
        if (!TextUtils.isEmpty(banner.getImage())) {
            imageLoader.load(banner.getImage()).into(imageView);
        }
        imageView.setOnClickListener(v -> openLink(banner.getUrl()));
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    private void openLink(String url) {
        // An empty or null URL makes the click do nothing.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, R.string.no_broweser_message, Toast.LENGTH_SHORT).show();
        }
    }
}
