package mobi.caltetra.vestifmcore.domainlayer.interactors.audio;

/**
 * The player could not find the podcast's file.
 */
public class PodcastFileNotFoundException extends Exception {
}
