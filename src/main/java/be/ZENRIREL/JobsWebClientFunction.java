/*
 * Holds names shared by the job functions, such as the job-name attribute.
 */
package be.ZENRIREL;

public abstract class JobsWebClientFunction extends ZENRIRELWebClientFunction {

  final static String JOBSOVERVIEW = "JobsOverview";

  final static String NM_JOB = "NM_JOB";

}
