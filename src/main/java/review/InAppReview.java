package review;

/**
 * Asks the user for a review; the runnable runs once the review flow is over.
 */
public interface InAppReview {
    void launch(Runnable onFinished);
}
