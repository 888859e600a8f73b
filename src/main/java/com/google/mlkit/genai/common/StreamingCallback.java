/*
 * Single-method interface whose method a receives one String and returns nothing.
 */
package com.google.mlkit.genai.common;

public interface StreamingCallback {
    void a(String text);
}
