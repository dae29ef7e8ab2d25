package com.example.nyapp.data;

public final class SaveProgressRunnable implements Runnable {
    private final FileCallBack fileCallBack;
    private final long first;
    private final long second;

    public SaveProgressRunnable(FileCallBack fileCallBack, long first, long second) {
        this.fileCallBack = fileCallBack;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        this.fileCallBack.inProgress(this.first * 1.0f / this.second, this.second);
    }
}
