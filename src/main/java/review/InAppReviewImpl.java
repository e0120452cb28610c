package review;

/**
 * Review flow with no activity to launch a store review from: it is over at once, so the runnable
 * runs straight away.
 */
public final class InAppReviewImpl implements InAppReview {

    @Override
    public void launch(Runnable onFinished) {
        // Runs on the caller's thread before launch returns.
        onFinished.run();
    }
}
