package com.google.mlkit.genai.prompt

/** A single part of the prompt. */
interface Part
