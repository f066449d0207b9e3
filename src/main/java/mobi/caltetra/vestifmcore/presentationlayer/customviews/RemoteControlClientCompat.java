package mobi.caltetra.vestifmcore.presentationlayer.customviews;

import android.app.PendingIntent;
import android.graphics.Bitmap;
import android.media.RemoteControlClient;

/**
 * The player's remote control client (lock screen and other remote controls), wrapping
 * android.media.RemoteControlClient.
 */
public class RemoteControlClientCompat {

    private final RemoteControlClient client;

    /**
     * mediaButtonIntent is sent when a remote control button is pressed.
     */
    public RemoteControlClientCompat(PendingIntent mediaButtonIntent) {
        client = new RemoteControlClient(mediaButtonIntent);
    }

    public RemoteControlClient getActualRemoteControlClient() {
        return client;
    }

    /**
     * flags are RemoteControlClient.FLAG_KEY_MEDIA_* values.
     */
    public void setTransportControlFlags(int flags) {
        client.setTransportControlFlags(flags);
    }

    /**
     * state is a RemoteControlClient.PLAYSTATE_* value.
     */
    public void setPlaybackState(int state) {
        client.setPlaybackState(state);
    }

    /**
     * startEmpty drops the metadata set before. Nothing shows until apply() is called.
     */
    public MetadataEditorCompat editMetadata(boolean startEmpty) {
        return new MetadataEditorCompat(client.editMetadata(startEmpty));
    }

    public static class MetadataEditorCompat {

        private final RemoteControlClient.MetadataEditor editor;

        private MetadataEditorCompat(RemoteControlClient.MetadataEditor editor) {
            this.editor = editor;
        }

        /**
         * key is a MediaMetadataRetriever.METADATA_KEY_* value.
         */
        public MetadataEditorCompat putString(int key, String value) {
            editor.putString(key, value);
            return this;
        }

        /**
         * key is RemoteControlClient.MetadataEditor.BITMAP_KEY_ARTWORK.
         */
        public MetadataEditorCompat putBitmap(int key, Bitmap bitmap) {
            editor.putBitmap(key, bitmap);
            return this;
        }

        public void apply() {
            editor.apply();
        }
    }
}
