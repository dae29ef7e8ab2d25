/*
 * Runnable that passes a FileCallBack the fraction sum/total as a float, plus total; for example,
 * 50 of 200 gives 0.25.
 */
package com.example.nyapp.data;

public final class SaveProgressRunnable implements Runnable {
    private final FileCallBack fileCallBack;
    private final long sum;
    private final long total;

    public SaveProgressRunnable(FileCallBack fileCallBack, long sum, long total) {
        this.fileCallBack = fileCallBack;
        this.sum = sum;
        this.total = total;
    }

    @Override
    public final void run() {
        this.fileCallBack.inProgress(this.sum * 1.0f / this.total, this.total);
    }
}
