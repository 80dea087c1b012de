/*
 * Opens the workout details screen for a tapped course. The intent carries no extras, so the
 * course travels through the CurrentCourse singleton, which is set before the activity starts. On
 * Lollipop and later the course image, training time and name views are shared with the new screen
 * by a scene transition; older versions start it plainly.
 */
package chest.fitness.master.workout.ui.action;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Build;
import android.util.Pair;
import android.view.View;

import chest.fitness.master.workout.R;
import chest.fitness.master.workout.data.model.SportsCourse;
import chest.fitness.master.workout.ui.action.adapter.CourseOverviewAdapter;
import chest.fitness.master.workout.ui.action.exercise.CurrentCourse;

final class CourseClickHandler implements CourseOverviewAdapter.OnCourseClickListener {
	private final TrainFragment fragment;

	CourseClickHandler(TrainFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onCourseClick(final View view, SportsCourse course) {
		CurrentCourse.getInstance().course = course;
		Intent intent = new Intent(fragment.getActivity(), WorkoutDetailsActivity.class);

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			View ivCourseAvatar = view.findViewById(R.id.fiv_course);
			View tvTrainingTime = view.findViewById(R.id.tv_training_time);
			View tvCourseName = view.findViewById(R.id.tv_course_name);

			// Each view is paired with the transition name it already carries, so the details
			// layout needs matching names for the shared animation to find its targets.
			String trans1 = ivCourseAvatar.getTransitionName();
			String trans2 = tvTrainingTime.getTransitionName();
			String trans3 = tvCourseName.getTransitionName();

			Pair<View, String> pair1 = new Pair<>(ivCourseAvatar, trans1);
			Pair<View, String> pair2 = new Pair<>(tvTrainingTime, trans2);
			Pair<View, String> pair3 = new Pair<>(tvCourseName, trans3);

			ActivityOptions options = ActivityOptions
					.makeSceneTransitionAnimation(fragment.getActivity(), pair1, pair2, pair3);
			fragment.startActivity(intent, options.toBundle());
		} else {
			fragment.startActivity(intent);
		}
	}
}
