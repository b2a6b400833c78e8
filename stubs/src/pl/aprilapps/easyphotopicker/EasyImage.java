package pl.aprilapps.easyphotopicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the EasyImage library (pl.aprilapps.easyphotopicker): only the members this app
 * calls. Opens the system chooser for a gallery image (no camera) and, on the result, copies the
 * picked image into a new file in the activity's cache dir and hands it to the callback. The
 * caller's type is kept in this stand-in's own preferences so it survives the round trip.
 */
public class EasyImage {

    public enum ImageSource {
        GALLERY,
        CAMERA
    }

    /**
     * Request code of the chooser; results with any other code are ignored.
     */
    private static final int REQ_PICK_PICTURE_FROM_GALLERY = 0x3A71;

    private static final String PREFERENCES_NAME = "pl.aprilapps.easyphotopicker";
    private static final String KEY_TYPE = "type";

    private EasyImage() {
    }

    public static void openChooserWithGallery(Activity activity, String chooserTitle, int type) {
        preferences(activity).edit().putInt(KEY_TYPE, type).apply();
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.setType("image/*");
        pick.addCategory(Intent.CATEGORY_OPENABLE);
        activity.startActivityForResult(Intent.createChooser(pick, chooserTitle),
                REQ_PICK_PICTURE_FROM_GALLERY);
    }

    public static void handleActivityResult(int requestCode, int resultCode, Intent data,
                                            Activity activity, DefaultCallback callbacks) {
        if (requestCode != REQ_PICK_PICTURE_FROM_GALLERY) {
            return;
        }
        int type = preferences(activity).getInt(KEY_TYPE, 0);
        if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            File file;
            try {
                file = copyToCache(activity, data.getData());
            } catch (Exception e) {
                callbacks.onImagePickerError(e, ImageSource.GALLERY, type);
                return;
            }
            List<File> files = new ArrayList<>();
            files.add(file);
            callbacks.onImagesPicked(files, ImageSource.GALLERY, type);
        } else {
            callbacks.onCanceled(ImageSource.GALLERY, type);
        }
    }

    /**
     * Only camera photos are left behind on cancel, and this stand-in takes none.
     */
    public static File lastlyTakenButCanceledPhoto(Context context) {
        return null;
    }

    private static File copyToCache(Activity activity, Uri uri) throws IOException {
        String extension = MimeTypeMap.getSingleton()
                .getExtensionFromMimeType(activity.getContentResolver().getType(uri));
        File file = File.createTempFile("picked_", "." + (extension != null ? extension : "jpg"),
                activity.getCacheDir());
        try (InputStream in = activity.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                throw new IOException("Cannot open " + uri);
            }
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
        } catch (IOException | RuntimeException e) {
            file.delete();
            throw e;
        }
        return file;
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }
}
