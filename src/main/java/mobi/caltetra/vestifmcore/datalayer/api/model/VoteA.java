package mobi.caltetra.vestifmcore.datalayer.api.model;

/**
 * One entry of a vote's vote_a list. Nothing reads its contents.
 */
public class VoteA {
}
