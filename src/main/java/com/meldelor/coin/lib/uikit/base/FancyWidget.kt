/*
 * Declares FancyWidget, an interface with no members, usable as a marker type.
 */
package com.meldelor.coin.lib.uikit.base

interface FancyWidget
