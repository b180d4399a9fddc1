/*
 * Job service whose job only writes a debug log line and reports that it is finished straight
 * away.
 */
package com.dallatro.fierbaseservices;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.util.Log;

public class MyJobService extends JobService {

    private static final String TAG = "MyJobService";

    @Override
    public boolean onStartJob(JobParameters params) {
        Log.d(TAG, "Performing long running task in scheduled job");
        // Returning false tells the scheduler the work is already done, so no background work
        // stays pending.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        // Returning false asks the scheduler not to retry the job after it is stopped.
        return false;
    }

}
