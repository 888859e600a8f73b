package com.google.mlkit.genai.common;

/**
 * The single-letter methods keep their names as they stand; a and b each take one long value, c
 * takes the failure and d takes nothing.
 */
public interface DownloadCallback {
    void a(long value);

    void b(long value);

    void c(GenAiException exception);

    void d();
}
