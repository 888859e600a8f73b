/*
 * A PopupWindow subclass with an empty companion object and no behaviour of its own.
 */
package com.meldelor.coin.client.dialog.camera

import android.widget.PopupWindow

class CameraMorePupWindow: PopupWindow(){
    companion object{

    }
}
