/*
 * Relvar names used as the base of queries: JOBS and GRD.
 */
package be.ZENRIREL;

public interface RELVARNAMES {

  final static String JOBS = "JOBS";

  final static String GRD = "GRD";

}
