/*
 * Presents course lists. getCourses rebuilds the courses the user has records for, one per course
 * id, by looking each one up from its record's id and type. getAllCourses returns every stored
 * course, and getTrainingSummary returns a summary with both streak counts at zero.
 */
package chest.fitness.master.workout.ui.action.complete;

import android.util.SparseArray;

import chest.fitness.master.workout.data.model.CourseRecord;
import chest.fitness.master.workout.data.model.SportsCourse;
import chest.fitness.master.workout.data.repository.CourseRecordRepo;
import chest.fitness.master.workout.data.repository.SportsCourseRepo;
import chest.fitness.master.workout.ui.action.contract.CourseSelectContract;
import chest.fitness.master.workout.ui.action.exercise.WorkoutResultFactory;
import chest.fitness.master.workout.ui.action.summary.TrainingSummary;

import java.util.ArrayList;
import java.util.List;

public final class CourseListPresenter implements CourseSelectContract.CourseSelectViewContract {

  @Override public final void onStart() {

  }

  @Override public final void onStop() {

  }

  @Override public final TrainingSummary getTrainingSummary() {
    return WorkoutResultFactory.create(0, 0);
  }

  @Override public final List<SportsCourse> getCourses() {
    List<CourseRecord> list =
        org.greenrobot.greendao.query.QueryBuilder.internalCreate(CourseRecordRepo.getDao())
            .build()
            .list();

    // One record per course id, the latest one wins
    SparseArray<CourseRecord> courseMap = new SparseArray<>();
    for (int i = 0; i < list.size(); i++) {
      CourseRecord record = list.get(i);
      // SparseArray.append replaces the value when the key already exists, so a later record in
      // query order overwrites an earlier one with the same id; the long id is narrowed to int.
      courseMap.append((int) record.getCourseId(), record);
    }

    ArrayList<SportsCourse> courses = new ArrayList<>();
    // SparseArray iterates in ascending key order, so courses come out sorted by course id, e.g.
    // records with ids 7, 2, 7 give course 2 then course 7.
    for (int i = 0; i < courseMap.size(); i++) {
      CourseRecord courseRecord = courseMap.valueAt(i);
      SportsCourse course =
          SportsCourseRepo.findCourse((int) courseRecord.getCourseId(),
              (int) courseRecord.getCourseType());
      courses.add(course);
    }

    return courses;
  }

  @Override public final List<SportsCourse> getAllCourses() {
    return SportsCourseRepo.loadAll();
  }
}
