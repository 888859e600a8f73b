package com.meldelor.coin.client.util.gallery.imagepicker
