/*
 * Shares the workout image and a text message to the Twitter app when it is installed, and
 * otherwise shows an error toast. In both cases it then dismisses the fragment's share dialog.
 */
package chest.fitness.master.workout.ui.action.fragment;

import android.view.View;
import android.widget.Toast;

import java.io.File;

import chest.fitness.master.workout.ChestApplication;
import chest.fitness.master.workout.R;
import chest.fitness.master.workout.ui.action.WorkoutMainActivity;
import chest.fitness.master.workout.util.DeviceUtils;
import chest.fitness.master.workout.util.ShareImageUtils;
import chest.fitness.master.workout.util.ShareUtils;

final class TwitterShareListener implements View.OnClickListener {

  private final ExerciseCompleteFragment fragment;

  TwitterShareListener(ExerciseCompleteFragment fragment) {
    this.fragment = fragment;
  }

  @Override public final void onClick(View v) {
    // The returned file is used without a null check, so getShareImage must produce a file.
    File imageFile =
      ShareImageUtils.getShareImage(((WorkoutMainActivity) fragment.getActivity()));
    String imagePath = imageFile.getAbsolutePath();
    String message = ChestApplication.getInstance().getString(R.string.share_content);
    // The installed check uses the same package name passed to shareToApp, so the share targets
    // only that app.
    if (DeviceUtils.isPackageInstalled(((WorkoutMainActivity) fragment.getActivity()),
      "com.twitter.android")) {
      ShareUtils.shareToApp(((WorkoutMainActivity) fragment.getActivity()),
        "com.twitter.android", imagePath,
        message);
    } else {
      Toast.makeText(fragment.getContext(), R.string.presenter_twitter_share_error,
        Toast.LENGTH_SHORT).show();
    }
    // Runs after both branches, so the dialog closes even when the app is missing; shareDialog may
    // be null.
    if (fragment.shareDialog != null) {
      fragment.shareDialog.dismiss();
    }
  }
}
