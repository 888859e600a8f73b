package com.google.mlkit.genai.prompt;

public final class R {
}
