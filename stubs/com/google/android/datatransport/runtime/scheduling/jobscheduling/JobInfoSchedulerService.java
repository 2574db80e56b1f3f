package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.app.job.JobParameters;
import android.app.job.JobService;

/**
 * Stand-in for the data-transport upload job (not served here): a job that finishes at once and
 * uploads nothing.
 */
public class JobInfoSchedulerService extends JobService {
    public static int x;

    @Override
    public boolean onStartJob(JobParameters params) {
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
