package mobi.caltetra.vestifmcore.presentationlayer.activities;

import com.github.norvorio.presentationlayer.fragments.core.BaseView;

/**
 * View of MainActivity. Errors published app-wide reach the user through handleError.
 */
public interface MainActivityView extends BaseView {
}
