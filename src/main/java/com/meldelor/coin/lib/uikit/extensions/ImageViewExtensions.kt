/*
 * Declares a class with no constructor parameters, body or members.
 */
package com.meldelor.coin.lib.uikit.extensions

class ImageViewExtensions
