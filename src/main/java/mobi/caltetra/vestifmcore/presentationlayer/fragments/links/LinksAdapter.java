package mobi.caltetra.vestifmcore.presentationlayer.fragments.links;

/**
 * Adapter type of the links screen's list field. The screen builds its rows directly, so nothing
 * is adapted here.
 */
public class LinksAdapter {
}
