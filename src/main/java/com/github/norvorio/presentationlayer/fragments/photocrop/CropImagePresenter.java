package com.github.norvorio.presentationlayer.fragments.photocrop;

import android.graphics.Bitmap;

import com.github.norvorio.presentationlayer.fragments.core.BasePresenter;
import com.github.norvorio.presentationlayer.subscriber.LoadSubscriber;

import java.io.FileOutputStream;
import java.io.IOException;

import javax.inject.Inject;

import rx.Observable;

/**
 * Writes the cropped picture to the screen's output path, then lets the screen send the result.
 */
public class CropImagePresenter extends BasePresenter<CropImageScreenView> {

  @Inject
  public CropImagePresenter() {
  }

  /**
   * Writes as JPEG on the io scheduler while the progress shows.
   */
  public void saveCroppedImage() {
    Bitmap bitmap = view().getCroppedBitmap();
    String outPath = view().getOutPath();
    subscribeUI(Observable.fromCallable(() -> {
      write(bitmap, outPath);
      return outPath;
    }).subscribeOn(getSchedulersProvider().io()), new SaveSubscriber());
  }

  private static void write(Bitmap bitmap, String path) throws IOException {
    try (FileOutputStream out = new FileOutputStream(path)) {
      bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
    }
  }

  private static class SaveSubscriber extends LoadSubscriber<CropImageScreenView, String> {
    @Override
    public void onNext(String path) {
      super.onNext(path);
      view().sendResults();
    }
  }
}
