package polarisview;

/** A view that shows the progress toward the next reading reward. */
public interface IPolarisViewApi {
    /** totalDuration: the goal in seconds; progress: 0 to 1 of it. */
    void updateProgress(long totalDuration, String progressText, float progress);

    /** Every reading goal of today is reached. */
    void onProgressFinished();
}
