/*
 * Holds a brand's id, audio episode count and title.
 */
package mobi.caltetra.vestifmcore.datalayer.api.model;

public class BrandItem {

    public int id;
    public int countAudioEpisodes;
    public String title;

}
