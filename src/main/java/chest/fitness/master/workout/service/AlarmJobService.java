/*
 * Schedules a JobScheduler job that, when it runs, starts DataService if it is not already
 * running.
 */
package chest.fitness.master.workout.service;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;

import chest.fitness.master.workout.ChestApplication;
import chest.fitness.master.workout.util.ServiceUtils;

@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class AlarmJobService extends JobService {

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public static void scheduleJob() {
        // Uses job id 1 for this job. ChestApplication.getInstance() must already be initialized
        // before this call.
        JobInfo.Builder builder = new JobInfo.Builder(1, new ComponentName(ChestApplication.getInstance(), AlarmJobService.class));
        builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY);
        // The job runs no earlier than 600,000 ms (10 minutes) and no later than 1,800,000 ms (30
        // minutes). At the deadline it runs even if the network requirement is not met.
        builder.setMinimumLatency(10 * 60 * 1000);
        builder.setOverrideDeadline(30 * 60 * 1000);
        // The job is kept across device reboots.
        builder.setPersisted(true);
        JobScheduler jobScheduler = (JobScheduler) ChestApplication.getInstance().getSystemService(Context.JOB_SCHEDULER_SERVICE);
        if (jobScheduler != null) {
            // cancelAll removes every pending job of this app, not just job 1, before the new job
            // is scheduled.
            jobScheduler.cancelAll();
            jobScheduler.schedule(builder.build());
        }
    }

    @Override
    public boolean onStartJob(JobParameters params) {
        if (!ServiceUtils.isServiceRunning(AlarmJobService.this, DataService.class)) {
            DataService.start(AlarmJobService.this);
        }
        // Returning false tells the system the work finished on this call, so jobFinished is never
        // needed.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        // Returning false means a stopped job is not rescheduled.
        return false;
    }
}
