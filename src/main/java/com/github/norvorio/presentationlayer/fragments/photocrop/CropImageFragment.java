package com.github.norvorio.presentationlayer.fragments.photocrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;

import com.github.norvorio.di.ActivityCoreComponent;
import com.github.norvorio.presentationlayer.fragments.core.BaseFragment;

import mobi.caltetra.vestifmcore.R;

/**
 * Shows the given picture cropped by the mode; "done" writes it to the output path and sends the
 * path back. The result goes to the target fragment when one is set (and the screen closes),
 * otherwise it becomes the activity's result and the activity finishes.
 */
public class CropImageFragment extends BaseFragment<CropImagePresenter>
    implements CropImageScreenView {

  /**
   * Extra of the result intent: the path of the written picture.
   */
  public static final String EXTRA_PATH = "path";

  private static final String ARG_PATH = "path";
  private static final String ARG_OUT_PATH = "out_path";
  private static final String ARG_MODE = "mode";

  private Bitmap croppedBitmap;

  /**
   * How the picture is cropped.
   */
  public enum MODE {
    /**
     * The largest square in the middle.
     */
    SQUARE,
    /**
     * The whole picture.
     */
    ORIGINAL
  }

  public static CropImageFragment open(String path, String outPath, MODE mode) {
    CropImageFragment fragment = new CropImageFragment();
    Bundle arguments = new Bundle();
    arguments.putString(ARG_PATH, path);
    arguments.putString(ARG_OUT_PATH, outPath);
    arguments.putSerializable(ARG_MODE, mode);
    fragment.setArguments(arguments);
    return fragment;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_crop_image;
  }

  @Override
  public void daggerInject() {
    DaggerCropImageScreenComponent.builder()
        .activityCoreComponent(getComponent(ActivityCoreComponent.class))
        .build()
        .inject(this);
  }

  @Override
  protected void onCreateView(View view, Bundle savedInstanceState) {
    Bitmap source = BitmapFactory.decodeFile(getArguments().getString(ARG_PATH));
    croppedBitmap = crop(source, (MODE) getArguments().getSerializable(ARG_MODE));
    ((ImageView) view.findViewById(R.id.core_crop_image)).setImageBitmap(croppedBitmap);
    view.findViewById(R.id.core_crop_done).setOnClickListener(v -> getPresenter().saveCroppedImage());
  }

  private static Bitmap crop(Bitmap source, MODE mode) {
    if (mode != MODE.SQUARE) {
      return source;
    }
    int size = Math.min(source.getWidth(), source.getHeight());
    return Bitmap.createBitmap(source, (source.getWidth() - size) / 2,
        (source.getHeight() - size) / 2, size, size);
  }

  @Override
  public String getOutPath() {
    return getArguments().getString(ARG_OUT_PATH);
  }

  @Override
  public Bitmap getCroppedBitmap() {
    return croppedBitmap;
  }

  @Override
  public void sendResults() {
    Intent data = new Intent().putExtra(EXTRA_PATH, getOutPath());
    Fragment target = getTargetFragment();
    if (target != null) {
      target.onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, data);
      getNavigation().back();
    } else {
      getActivity().setResult(Activity.RESULT_OK, data);
      getActivity().finish();
    }
  }
}
