package com.google.mlkit.genai.common;

/**
 * Reports a model download: its start with the bytes to download, its progress with the bytes
 * downloaded so far, a failure, and its completion.
 */
public interface DownloadCallback {
    void onDownloadStarted(long value);

    void onDownloadProgress(long value);

    void onDownloadFailed(GenAiException exception);

    void onDownloadCompleted();
}
