// Stand-in for ML Kit GenAI Prompt (com.google.mlkit:genai-prompt / genai-common), which is not served here.
package com.google.mlkit.genai.common;

/** Progress of a model download. */
public interface DownloadCallback {
    void onDownloadStarted(long bytesToDownload);

    void onDownloadProgress(long totalBytesDownloaded);

    void onDownloadCompleted();

    void onDownloadFailed(GenAiException e);
}
