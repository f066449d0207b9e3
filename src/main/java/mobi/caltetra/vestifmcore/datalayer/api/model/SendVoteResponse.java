/*
 * Vote reply flag with no setter, so it stays false unless filled in reflectively.
 */
package mobi.caltetra.vestifmcore.datalayer.api.model;

public class SendVoteResponse {

    private boolean status;

    public boolean isStatus() {
        return status;
    }
}
