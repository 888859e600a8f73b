/*
 * Empty marker interface shared by the shadow views and their helper.
 */
package com.meldelor.coin.lib.widgets.shadow

interface IShadowShare {
}
