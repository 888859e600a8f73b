/*
 * Enumerates the three host kinds a container can be: activity, fragment or dialog.
 */
package com.meldelor.coin.lib.webview.container

enum class ContainerType{
    ACTIVITY,FRAGMENT,DIALOG
}
