package com.meldelor.app.core.httpx
