// Stand-in for com.google.android.play:review (ReviewManagerFactory). There is no Play Store here:
// like the library's own FakeReviewManager, requestReviewFlow completes with a ReviewInfo and
// launchReviewFlow completes without showing anything (the API never tells whether a review was left).
package com.google.android.play.core.review;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class ReviewManagerFactory {

    private ReviewManagerFactory() {
    }

    /**
     * The context is ignored; every call returns a new manager that never reaches the Play Store.
     */
    public static ReviewManager create(Context context) {
        return new ReviewManager() {
            @Override
            public Task<ReviewInfo> requestReviewFlow() {
                return Tasks.forResult(new ReviewInfo());
            }

            @Override
            public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
                return Tasks.forResult(null);
            }
        };
    }
}
