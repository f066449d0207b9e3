/*
 * Screen that shows grouped external links. After Dagger injection the presenter delivers lists of
 * sections through bindLinks. Each list is turned into inflated views appended to the
 * section_container layout, with one block per section and one clickable row per link. Tapping a
 * row asks the navigation helper to open that link's URL with an ACTION_VIEW intent.
 */
package mobi.caltetra.vestifmcore.presentationlayer.fragments.links;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.github.norvorio.presentationlayer.fragments.core.BaseFragment;

import java.util.List;

import mobi.caltetra.radiorus.R;
import mobi.caltetra.vestifmcore.domainlayer.models.Link;
import mobi.caltetra.vestifmcore.domainlayer.models.Section;
import mobi.caltetra.vestifmcore.presentationlayer.activities.FragmentActivityComponent;
import mobi.caltetra.vestifmcore.presentationlayer.fragments.core.DaggerCoreScreenComponent;

public class LinksScreenFragment extends BaseFragment<LinksPresenter> implements LinksView {

    @BindView(R.id.section_container) LinearLayout linearLayout;

    private LinksAdapter linksAdapter;

    public static LinksScreenFragment open() {
        return new LinksScreenFragment();
    }

    @Override
    protected int getLayoutId() {
        return mobi.caltetra.vestifmcore.R.layout.layout_links_screen_fragment;
    }

    @Override
    protected void onCreateView(View view, Bundle savedInstanceState) {
        // Only the toolbar title is set here; the link rows are added later, when the presenter
        // calls bindLinks.
        getToolbar().setTitle(mobi.caltetra.vestifmcore.R.string.bbar_links);

    }

    @Override
    public void bindLinks(List<Section> links) {
        initLinks(links);
    }

    @Override
    public void daggerInject() {
        // The host must expose a FragmentActivityComponent. The screen component is built on top
        // of it and injects this fragment's fields, including its presenter.
        FragmentActivityComponent activityComponent = getComponent(FragmentActivityComponent.class);
        DaggerCoreScreenComponent.builder()
                .fragmentActivityComponent(activityComponent)
                .build()
                .inject(this);
    }


    public void initLinks(List<Section> sections) {
        // Needs the fragment to be attached, since the inflater service is looked up through
        // getContext().
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        fillLinearLayout(inflater, linearLayout, sections);
    }

    /**
     * Views are only added, never removed, so each call appends its sections below those already
     * shown. For example, a links list of two sections followed by a rubrics list of three leaves
     * five section blocks.
     */
    private void fillLinearLayout(LayoutInflater inflater, LinearLayout mainLayout, List<Section> sections) {
        for (Section section : sections) {
            // Inflating with a null parent means layout_ attributes on the inflated root are not
            // applied; addView then gives the view default layout parameters.
            LinearLayout sectionLayout = (LinearLayout) inflater.inflate(mobi.caltetra.vestifmcore.R.layout.item_links_section, null);
            mainLayout.addView(sectionLayout);
            // Section is iterated directly, yielding Links; a section with no links still adds its
            // empty section block.
            for (Link link : section) {
                View v = inflater.inflate(mobi.caltetra.vestifmcore.R.layout.item_links, null);

                TextView titleTV = (TextView) v.findViewById(mobi.caltetra.vestifmcore.R.id.titleTV);
                titleTV.setText(link.getName());

                ImageView picIV = (ImageView) v.findViewById(mobi.caltetra.vestifmcore.R.id.picIV);
                picIV.setImageDrawable(link.getPic());

                // The lambda captures this row's link, so each row opens its own URL.
                v.setOnClickListener(view -> {
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(link.getUrl()));
                    getNavigation().startActivityForResult(browserIntent, -1);
                });

                sectionLayout.addView(v);
            }
        }
    }
}
