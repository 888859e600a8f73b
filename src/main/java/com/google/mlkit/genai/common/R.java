package com.google.mlkit.genai.common;

public final class R {
}
