package com.meldelor.coin.client.dialog.fission

import android.content.Context
import com.meldelor.coin.lib.widgets.dialog.BaseDialog

/**
 * Has no content; it cannot be built outside its subclasses.
 */
class VoteForFriendsDialog protected constructor(context: Context) : BaseDialog(context)
