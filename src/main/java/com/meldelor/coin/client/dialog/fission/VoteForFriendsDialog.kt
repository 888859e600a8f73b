package com.meldelor.coin.client.dialog.fission

import com.meldelor.coin.lib.widgets.dialog.BaseDialog

/**
 * Has no context and no content; it cannot be built outside its subclasses.
 */
class VoteForFriendsDialog protected constructor() : BaseDialog(null)
