/*
 * Fills each view field of an ExerciseDetailsHeader by looking its id up under source, and unbind
 * sets all of them back to null. Lookups are required: a missing id fails with an error naming the
 * field, and the typed lookups also check the view's class. unbind clears target first, so a
 * second call throws instead of clearing twice.
 */
package chest.fitness.master.workout.ui.action.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import chest.fitness.master.workout.R;

public class ExerciseDetailsHeader_ViewBinding implements Unbinder {
  private ExerciseDetailsHeader target;

  @UiThread
  public ExerciseDetailsHeader_ViewBinding(ExerciseDetailsHeader target, View source) {
    this.target = target;

    // The two section containers are bound as plain View with no class check; the remaining fields
    // are cast to ImageView or AppCompatTextView.
    target.mCourseView = Utils.findRequiredView(source, R.id.layout_workout_details_course, "field 'mCourseView'");
    target.mDescView = Utils.findRequiredView(source, R.id.layout_workout_details_desc, "field 'mDescView'");
    target.mWorkouFiv = Utils.findRequiredViewAsType(source, R.id.fiv_workout_details, "field 'mWorkouFiv'", ImageView.class);
    target.mWorkoutTitleTv = Utils.findRequiredViewAsType(source, R.id.txt_workout_title, "field 'mWorkoutTitleTv'", AppCompatTextView.class);
    target.mWorkoutTimeTv = Utils.findRequiredViewAsType(source, R.id.txt_workout_time, "field 'mWorkoutTimeTv'", AppCompatTextView.class);
    target.mWorkoutKcalTv = Utils.findRequiredViewAsType(source, R.id.txt_workout_kcal, "field 'mWorkoutKcalTv'", AppCompatTextView.class);
    target.mWorkoutLevelTv = Utils.findRequiredViewAsType(source, R.id.txt_workout_level, "field 'mWorkoutLevelTv'", AppCompatTextView.class);
    target.mWorkoutDescTv = Utils.findRequiredViewAsType(source, R.id.txt_workout_desc, "field 'mWorkoutDescTv'", AppCompatTextView.class);
    target.mActionTitleTv = Utils.findRequiredViewAsType(source, R.id.txt_action_title, "field 'mActionTitleTv'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local lets the target field be nulled before the views are released.
    ExerciseDetailsHeader target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCourseView = null;
    target.mDescView = null;
    target.mWorkouFiv = null;
    target.mWorkoutTitleTv = null;
    target.mWorkoutTimeTv = null;
    target.mWorkoutKcalTv = null;
    target.mWorkoutLevelTv = null;
    target.mWorkoutDescTv = null;
    target.mActionTitleTv = null;
  }
}
