package pl.aprilapps.easyphotopicker;

import java.io.File;
import java.util.List;

/**
 * Stand-in for the EasyImage library's result callback: only the members this app uses. Only
 * onImagesPicked must be written; the error and cancel callbacks do nothing unless overridden.
 */
public abstract class DefaultCallback {

    public abstract void onImagesPicked(List<File> imageFiles, EasyImage.ImageSource source, int type);

    public void onImagePickerError(Exception e, EasyImage.ImageSource source, int type) {
    }

    public void onCanceled(EasyImage.ImageSource source, int type) {
    }
}
