// Stand-in for ML Kit GenAI Prompt (com.google.mlkit:genai-prompt / genai-common), which is not served here.
package com.google.mlkit.genai.prompt

/** A piece of a [Content]. */
abstract class Part internal constructor()

/** A text piece of a [Content]. */
class TextPart(val textString: String) : Part()

/** The text of the part, or null when it is not a [TextPart]. */
val Part.text: String?
    get() = (this as? TextPart)?.textString
