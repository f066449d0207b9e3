/*
 * Handles download-manager broadcasts: it reads the download id from the intent extras, looks that
 * download up through DownloadManager and reports its state in a long toast. showDownloadStatus is
 * public and static, so other code can call it with its own id and manager. A successful download
 * shows a localized message containing the title. A failed one shows the title followed by the
 * name of the failure reason. A paused download, or any other status, shows nothing.
 */
package mobi.caltetra.vestifmcore.presentationlayer.receiver;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.widget.Toast;

import mobi.caltetra.vestifmcore.R;

public class AudioLoaderBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // A null intent, or one without extras, is ignored.
        if (intent != null) {
            final Bundle extras = intent.getExtras();

            if (extras == null) {
                return;
            }

            final DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);

            // getLong returns 0 when the extra is missing, so 0 is treated as "no download id" and
            // the lookup is skipped.
            long id = extras.getLong(DownloadManager.EXTRA_DOWNLOAD_ID);
            if (id != 0) {
                showDownloadStatus(context, id, downloadManager);
            }
        }
    }

    /**
     * The query is filtered to this single id; if no row matches, moveToFirst returns false and
     * the cursor is only closed.
     */
    public static void showDownloadStatus(Context context, long id, DownloadManager downloadManager) {
        final DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(id);

        final Cursor cursor = downloadManager.query(query);
        if (cursor.moveToFirst()) {
            int columnIndex = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS);
            int status = cursor.getInt(columnIndex);
            int columnReason = cursor.getColumnIndex(DownloadManager.COLUMN_REASON);
            int reason = cursor.getInt(columnReason);
            // Status, reason and title all come from the same row; the reason column only carries
            // detail for failed or paused rows.
            String title = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_TITLE));

            switch (status) {
                case DownloadManager.STATUS_SUCCESSFUL:
                    Toast.makeText(context, context.getString(R.string.load_status_successful, title), Toast.LENGTH_LONG).show();
                    break;
                case DownloadManager.STATUS_FAILED:
                    // Starts empty, so an unrecognised reason code still yields a toast of the
                    // form "title: ".
                    String failedReason = "";
                    switch (reason) {
                        case DownloadManager.ERROR_CANNOT_RESUME:
                            failedReason = "ERROR_CANNOT_RESUME";
                            break;
                        case DownloadManager.ERROR_DEVICE_NOT_FOUND:
                            failedReason = "ERROR_DEVICE_NOT_FOUND";
                            break;
                        case DownloadManager.ERROR_FILE_ALREADY_EXISTS:
                            failedReason = "ERROR_FILE_ALREADY_EXISTS";
                            break;
                        case DownloadManager.ERROR_FILE_ERROR:
                            failedReason = "ERROR_FILE_ERROR";
                            break;
                        case DownloadManager.ERROR_HTTP_DATA_ERROR:
                            failedReason = "ERROR_HTTP_DATA_ERROR";
                            break;
                        case DownloadManager.ERROR_INSUFFICIENT_SPACE:
                            failedReason = "ERROR_INSUFFICIENT_SPACE";
                            break;
                        case DownloadManager.ERROR_TOO_MANY_REDIRECTS:
                            failedReason = "ERROR_TOO_MANY_REDIRECTS";
                            break;
                        case DownloadManager.ERROR_UNHANDLED_HTTP_CODE:
                            failedReason = "ERROR_UNHANDLED_HTTP_CODE";
                            break;
                        case DownloadManager.ERROR_UNKNOWN:
                            failedReason = "ERROR_UNKNOWN";
                            break;
                    }

                    // For example, a download titled "news" that failed with
                    // ERROR_INSUFFICIENT_SPACE shows "news: ERROR_INSUFFICIENT_SPACE".
                    Toast.makeText(context, title + ": " + failedReason, Toast.LENGTH_LONG).show();
                    break;
                case DownloadManager.STATUS_PAUSED:
                    // The paused reasons are matched but nothing is done for them, so a paused
                    // download produces no toast.
                    switch (reason) {
                        case DownloadManager.PAUSED_WAITING_TO_RETRY:
                        case DownloadManager.PAUSED_WAITING_FOR_NETWORK:
                        case DownloadManager.PAUSED_QUEUED_FOR_WIFI:
                    }

                    break;
            }
        }
        // Closed once the row, if there was one, has been read.
        cursor.close();
    }
}
