package mobi.caltetra.vestifmcore.datalayer.api.response;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * The track now playing, read from cur_playing.xml. Start date is "yyyy-MM-dd", start time
 * "HH:mm:ss" and duration "H:M:S"; fileName is the path of the played file.
 */
@Root(strict = false)
public class CultradioPlayingProgram {

    @Element(required = false)
    private String artist;

    @Element(required = false)
    private String name;

    @Element(required = false)
    private String startDate;

    @Element(required = false)
    private String startTime;

    @Element(required = false)
    private String duration;

    @Element(required = false)
    private String fileName;

    public String getArtist() {
        return artist;
    }

    public String getName() {
        return name;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getDuration() {
        return duration;
    }

    public String getFileName() {
        return fileName;
    }
}
