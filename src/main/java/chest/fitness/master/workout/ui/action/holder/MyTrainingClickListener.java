/*
 * Maps a click on an item of the holder's course list to the SportsCourse at that position. It
 * then hands the course and the clicked view to the holder's clickListener when one is set.
 */
package chest.fitness.master.workout.ui.action.holder;

import android.view.View;

import chest.fitness.master.workout.base.BaseRecyclerAdapter;
import chest.fitness.master.workout.data.model.SportsCourse;

/**
 * Forwards item clicks in the training list to the holder's course click listener.
 */
final class MyTrainingClickListener implements BaseRecyclerAdapter.ItemClickListener {
    private final ExerciseMyTrainingViewHolder holder;

    MyTrainingClickListener(ExerciseMyTrainingViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onItemClick(int viewType, int position, View view) {
        // The course is fetched by position before the null check, so the lookup runs even when no
        // listener is set.
        SportsCourse course = holder.adapter.courses.get(position);
        // clickListener is read on every click, so assigning it after construction takes effect.
        if (holder.clickListener != null) {
            holder.clickListener.onCourseClick(view, course);
        }
    }
}
