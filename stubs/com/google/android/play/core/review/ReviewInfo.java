// Stand-in for Play In-App Review: the handle of a review flow.
package com.google.android.play.core.review;

public abstract class ReviewInfo {
}
