// Stand-in for the B4A MediaBrowser library: lists the device's images from MediaStore.
package flm.media.browser;

import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;

public class MediaBrowser {
    private static final String[] COLUMNS = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.TITLE, MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.MIME_TYPE,
            MediaStore.Images.Media.DATE_TAKEN, MediaStore.Images.Media.SIZE};
    private static final String[] KEYS = {"ID", "Location", "Title", "DisplayName", "MimeType", "DateTaken", "Size"};
    private BA ba;

    public void Initialize(BA ba, String eventName) {
        this.ba = ba;
    }

    // Seven entries per image i: ID<i>, Location<i> (file path), Title<i>, DisplayName<i>, MimeType<i>,
    // DateTaken<i> (ms, or null) and Size<i> (bytes), in the given sort order.
    public Map GetMediaImageList(boolean external, String sortOrder) {
        Uri uri = external ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.INTERNAL_CONTENT_URI;
        Map m = new Map();
        m.Initialize();
        Cursor c = ba.context.getContentResolver().query(uri, COLUMNS, null, null, sortOrder);
        if (c == null)
            return m;
        try {
            for (int i = 0; c.moveToNext(); i++) {
                for (int k = 0; k < KEYS.length; k++) {
                    Object v;
                    if (c.isNull(k))
                        v = null;
                    else if (k == 1 || k == 2 || k == 3 || k == 4)
                        v = c.getString(k);
                    else
                        v = c.getLong(k);
                    m.Put(KEYS[k] + i, v);
                }
            }
        } finally {
            c.close();
        }
        return m;
    }
}
