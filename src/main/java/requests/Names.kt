/*
 * Aliases WorkManager's WorkConstraintsTracker under the name CommentRequest.
 */
package requests

typealias CommentRequest = androidx.work.impl.constraints.WorkConstraintsTracker
