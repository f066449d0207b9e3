/*
 * Converts BrandItem objects to and from JSON with Gson's streaming API. write emits only id,
 * title and countAudioEpisodes, and writes nothing for a null item. read fills the same three
 * fields and skips every other key. For a malformed entry it returns null after moving the reader
 * past it, so one bad item does not stop the rest of the stream from being read.
 */
package mobi.caltetra.vestifmcore.domainlayer;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import mobi.caltetra.vestifmcore.datalayer.api.model.BrandItem;

public class BrandItemGsonAdapter extends TypeAdapter<BrandItem> {


    @Override
    public void write(JsonWriter out, BrandItem value) throws IOException {
        if (value != null) {
            out.beginObject();
            out.name("id").value(value.id);
            out.name("title").value(value.title);
            out.name("countAudioEpisodes").value(value.countAudioEpisodes);
            out.endObject();
        }
    }

    @Override
    public BrandItem read(JsonReader in) throws IOException {
        // Fields absent from the JSON keep whatever a freshly constructed BrandItem holds.
        BrandItem brandItem = new BrandItem();
        // Tells the recovery path whether beginObject succeeded, that is, whether an endObject is
        // still owed.
        boolean inObject = false;
        try {
            in.beginObject();
            inObject = true;
            while (in.hasNext()) {
                switch (in.nextName()) {
                    case "id":
                        brandItem.id = in.nextInt();
                        break;
                    case "title":
                        brandItem.title = in.nextString();
                        break;
                    case "countAudioEpisodes":
                        brandItem.countAudioEpisodes = in.nextInt();
                        break;
                    // Listed extra keys and unknown ones alike are skipped whole, including nested
                    // objects or arrays.
                    case "anons":
                    case "hasManySeries":
                    default:
                        in.skipValue();
                        break;
                }
            }
            in.endObject();
        } catch (Exception e) {
            // a field of the wrong type: skip the rest of the object; not an object: skip the
            // value. Either way the item is dropped and the reader is past it.
            try {
                if (inObject) {
                    while (in.hasNext()) {
                        in.skipValue();
                    }
                    in.endObject();
                } else if (in.hasNext()) {
                    in.skipValue();
                }
            } catch (Exception ignored) {
            }
            brandItem = null;
        }
        return brandItem;
    }
}
