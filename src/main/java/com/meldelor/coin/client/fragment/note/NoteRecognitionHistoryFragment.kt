package com.meldelor.coin.client.fragment.note

import com.meldelor.coin.client.fragment.coin.CoinRecognitionHistoryFragment

/**
 * @Description:纸币识别纪录
 */
class NoteRecognitionHistoryFragment : CoinRecognitionHistoryFragment() {
}
