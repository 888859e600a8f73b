package com.beldevik.aiscantools

import android.content.Context

class EncryptionManager {

    companion object {
        // Charge la bibliothèque native ; un échec de chargement est ignoré.
        init {
            // If loading fails the error is swallowed, so the first getString call fails instead
            // of class initialisation.
            runCatching { System.loadLibrary("aiscantools") }
        }
    }

    /**
     * Renvoie la chaîne fournie par la bibliothèque native pour le [context] donné.
     */
    external fun getString(context: Context): String
}
