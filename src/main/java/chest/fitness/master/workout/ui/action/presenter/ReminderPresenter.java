/*
 * Drives the workout-complete screen. On attach its WorkoutCompletePresenter model finishes the
 * training and the training data is shown, and awardExperience shows the experience the model
 * saves. The screen also offers a reminder for the current session's course: loadReminderState
 * queries the saved ReminderClass rows, records one of three states and shows or hides the
 * reminder option. fillReminderTime captures the current time, and saveReminderTime then switches
 * on an existing reminder or creates a new one with seven daily details. saveReminderTime depends
 * on the other two having run first, because it reads the stored state, hour and minute.
 */
package chest.fitness.master.workout.ui.action.presenter;

import android.view.View;

import chest.fitness.master.workout.base.MvpContract;
import chest.fitness.master.workout.data.local.gen.ReminderClassDao;
import chest.fitness.master.workout.data.model.ReminderClass;
import chest.fitness.master.workout.data.model.ReminderDetail;
import chest.fitness.master.workout.data.repository.ReminderClassRepo;
import chest.fitness.master.workout.data.repository.ReminderDetailRepo;
import chest.fitness.master.workout.ui.action.complete.WorkoutCompletePresenter;
import chest.fitness.master.workout.ui.action.contract.ActionContracts;
import chest.fitness.master.workout.ui.action.exercise.WorkoutSession;
import chest.fitness.master.workout.util.CommonUtils;

import java.util.Calendar;
import java.util.List;

public final class ReminderPresenter extends ActionBasePresenter<ActionContracts.TrainingDetailContract, ActionContracts.TrainingViewContract> implements ActionContracts.TrainingPresenterContract {
   /**
    * Hour and minute of the reminder to save, set by fillReminderTime and zero until then.
    */
   private int hour;
   private int minute;
   //0: a reminder is enabled, 1: reminders exist but none is enabled, 2: no reminder saved
   private int reminderState = -1;

   @Override
   public final void onAttach() {
      super.onAttach();
      // finishTraining is called before the training data is read for display, and both steps are
      // skipped when no model is set.
      if (CommonUtils.isNotNull(model)) {
         //noinspection ConstantConditions
         model.finishTraining();
      }
      if (CommonUtils.isNotNull(model)) {
         //noinspection ConstantConditions
         getView().showTrainingData(model.getTrainingData());
      }

   }

   @Override
   public final void awardExperience() {
      if (CommonUtils.isNotNull(model)) {
         //noinspection ConstantConditions
         getView().showExperience(model.saveExperience());
      }
   }

   @Override
   public final int loadReminderState() {
      // The current course's type is used as the CourseId to query, so WorkoutSession must already
      // hold a course.
      long courseType = WorkoutSession.getInstance().course.getCourseType();
      // Loads every ReminderClass row whose CourseId equals that type; the empty WhereCondition
      // array adds no further conditions.
      List<ReminderClass> list = org.greenrobot.greendao.query.QueryBuilder.internalCreate(ReminderClassRepo.getDao())
            .where(ReminderClassDao.Properties.CourseId.eq(courseType), new org.greenrobot.greendao.query.WhereCondition[0])
            .build().list();
      boolean hasChecked = false;
      // A null or empty result means no reminder is saved for this course, which is state 2.
      if (list != null && list.size() > 0) {
         for (ReminderClass reminderClass : list) {
            if (reminderClass.getIsChecked()) {
               hasChecked = true;
               break;
            }
         }
         // Any checked reminder hides the option (state 0); if none is checked the option stays
         // visible so one can be switched on (state 1).
         if (hasChecked) {
            getView().setReminderVisibility(View.GONE);
            reminderState = 0;
            return reminderState;
         } else {
            getView().setReminderVisibility(View.VISIBLE);
            reminderState = 1;
            return reminderState;
         }
      } else {
         getView().setReminderVisibility(View.VISIBLE);
         reminderState = 2;
         return reminderState;
      }

   }

   @Override
   public final MvpContract.MvpModel createModel() {
      return new WorkoutCompletePresenter();
   }


   /**
    * This presenter starts no timers, so there is nothing to dispose.
    */
   @Override
   public final void stopTimers() {

   }

   @Override
   public final void fillReminderTime() {
      // Fills hour and minute with the current time, which saveReminderTime saves later.
      Calendar calendar = Calendar.getInstance();
      // Calendar.getInstance uses the default time zone, so HOUR_OF_DAY is the local 24-hour hour,
      // 0 to 23.
      hour = calendar.get(Calendar.HOUR_OF_DAY);
      minute = calendar.get(Calendar.MINUTE);
      getView().showReminderTime(hour, minute);
   }

   @Override
   public final void saveReminderTime() {
      ReminderClass reminderClass;
      // The course type is held as an int here and widened to Long for the query, which matches
      // the same CourseId as in loadReminderState.
      int courseType = WorkoutSession.getInstance().course.getCourseType();
      // Saving happens only in states 1 and 2, and only when the view's reminder box is checked.
      // In state 0 a reminder is already on, and in state -1 nothing is saved.
      if (reminderState > 0 && getView().isReminderChecked()) {
         if (reminderState == 1) {
            // enable the first saved reminder with the current time
            List<ReminderClass> reminderClassList = org.greenrobot.greendao.query.QueryBuilder.internalCreate(ReminderClassRepo.getDao())
                  .where(ReminderClassDao.Properties.CourseId.eq(Long.valueOf(courseType)), new org.greenrobot.greendao.query.WhereCondition[0])
                  .orderDesc(ReminderClassDao.Properties.Hour).orderDesc(ReminderClassDao.Properties.Minute).build().list();
            // State 1 means the query matched at least one row, unless rows changed since
            // loadReminderState ran.
            reminderClass = reminderClassList.get(0);
            // Because of the descending sort by hour and then minute, the reminder changed is the
            // one with the latest hour, or the latest minute among equal hours.
            reminderClass.setMinute(minute);
            reminderClass.setHour(hour);
            reminderClass.setIsChecked(true);
            ReminderClassRepo.getDao().update(reminderClass);
            // Every detail linked by this reminder's id gets the same time and is switched on, so
            // the per-day entries match their parent.
            List<ReminderDetail> details = ReminderDetailRepo.loadByReminderId(reminderClass.getId());
            for (ReminderDetail reminderDetail : details) {
               reminderDetail.setIsChecked(true);
               reminderDetail.setHour(hour);
               reminderDetail.setMinute(minute);
               ReminderDetailRepo.getDao().update(reminderDetail);
            }
         } else {
            // create a new reminder for every day of the week
            reminderClass = new ReminderClass();
            reminderClass.setCourseId(courseType);
            reminderClass.setMinute(minute);
            reminderClass.setHour(hour);
            reminderClass.setIsChecked(true);
            // insert returns the new row's id, which links each daily detail to this reminder.
            long remindId = ReminderClassRepo.getDao().insert(reminderClass);
            // Creates weekdays 0 to 6, one detail per day, all enabled at the same hour and
            // minute.
            for (int i = 0; i < 7; i++) {
               ReminderDetail reminderDetail = new ReminderDetail();
               reminderDetail.setWeekday(i);
               reminderDetail.setCourseId(courseType);
               reminderDetail.setIsChecked(true);
               reminderDetail.setRemindId(remindId);
               reminderDetail.setHour(hour);
               reminderDetail.setMinute(minute);
               ReminderDetailRepo.insert(reminderDetail);
            }
         }

      }
   }
}
