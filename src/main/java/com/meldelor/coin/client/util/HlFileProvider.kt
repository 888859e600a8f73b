/*
 * Subclasses FileProvider with no overrides, inheriting all its file-sharing behavior.
 */
package com.meldelor.coin.client.util

import androidx.core.content.FileProvider

class HlFileProvider : FileProvider() {
}
