/*
 * Turns a course's exercise items into action entities and opens a workout record.
 * getCourseActions looks up each item's action by id in the local database and copies that item's
 * time and rest onto it. startCourseRecord creates an unfinished record, hands it to the shared
 * workout session and inserts it, so the completion code can later update that same record.
 */
package chest.fitness.master.workout.ui.action.complete;

import chest.fitness.master.workout.data.local.gen.SportsActionDao;
import chest.fitness.master.workout.data.model.CourseRecord;
import chest.fitness.master.workout.data.model.SportsAction;
import chest.fitness.master.workout.data.model.SportsCourse;
import chest.fitness.master.workout.data.model.SportsItem;
import chest.fitness.master.workout.data.repository.CourseRecordRepo;
import chest.fitness.master.workout.data.repository.SportsActionRepo;
import chest.fitness.master.workout.data.repository.SportsCourseRepo;
import chest.fitness.master.workout.ui.action.contract.CourseActionContract;
import chest.fitness.master.workout.ui.action.exercise.WorkoutSession;
import chest.fitness.master.workout.util.CommonUtils;

import java.util.ArrayList;
import java.util.Date;

public final class CourseActionRepository implements CourseActionContract.CourseActionViewContract {

  @Override public final ArrayList<SportsAction> getCourseActions(SportsCourse sportsCourse) {
    ArrayList<SportsAction> actions = new ArrayList<>();
    // A null course, or one without exercises, yields an empty list, never null.
    if (CommonUtils.isNotNull(sportsCourse) && CommonUtils.isNotEmpty(
        sportsCourse.getExercise())) {
      for (SportsItem sportsItem : sportsCourse.getExercise()) {
        int actionId = sportsItem.getActionId();

        org.greenrobot.greendao.query.WhereCondition condition =
            SportsActionDao.Properties.ActionId.eq(actionId);

        org.greenrobot.greendao.query.QueryBuilder qb = org.greenrobot.greendao.query.QueryBuilder.internalCreate(SportsActionRepo.getDao())
            .where(condition);
        // Loads the single action row with a matching action id; the time and rest set below
        // change only this loaded object, and nothing here writes them back.
        SportsAction sportsAction = (SportsAction) qb.build().unique();

        sportsAction.setTime(sportsItem.getTime());
        sportsAction.setRest(sportsItem.getRest());
        actions.add(sportsAction);
      }
    }
    return actions;
  }

  @Override public final void onStart() {

  }

  @Override public final void onStop() {

  }

  /**
   * Any exception is caught and dropped, so callers get no signal; the session is assigned before
   * the insert, so it holds the record even if the insert throws.
   */
  @Override public final void startCourseRecord(SportsCourse sportsCourse) {
    try {
      CourseRecord courseRecord = new CourseRecord();
      courseRecord.setDate(new Date(System.currentTimeMillis()));
      courseRecord.setDateTime(System.currentTimeMillis());
      courseRecord.setCourseId(sportsCourse.getCourseId());
      courseRecord.setName(SportsCourseRepo.getCourseName(sportsCourse.getCourseType()));
      courseRecord.setCourseType(sportsCourse.getCourseType());
      // Time and calories start at zero and the record stays unfinished until finishTraining fills
      // them in.
      courseRecord.setTime(0L);
      courseRecord.setCalories(0);
      courseRecord.setFinish(false);

      WorkoutSession.getInstance().courseRecord = courseRecord;
      CourseRecordRepo.insert(courseRecord);
    } catch (Exception ignored) {
    }
  }
}
