// Injected by OptimizedWebViewClient into the slab (graded coin holder) certificate page that
// box-coin-ocr names. It reads the certificate number from the page and hands it to the app's
// "coin" interface (CoinCrawlerJavascriptInterface.htmlParseSuccess), which ends the crawl with it.
(function () {
    function certificate() {
        var marked = document.querySelector('[data-cert]');
        if (marked) {
            return marked.getAttribute('data-cert');
        }
        var text = document.body ? document.body.innerText || document.body.textContent : '';
        var match = /Cert(?:ificate|ification)?\s*(?:#|No\.?|Number)?\s*:?\s*([A-Za-z0-9-]+)/.exec(text || '');
        return match ? match[1] : null;
    }

    function report() {
        var cert = certificate();
        if (cert) {
            coin.htmlParseSuccess(cert);
            return true;
        }
        return false;
    }

    if (!report()) {
        coin.printLog('hezibi.js: no certificate number yet, waiting for the page');
        document.addEventListener('DOMContentLoaded', function () {
            if (!report()) {
                coin.printLog('hezibi.js: no certificate number on the page');
            }
        });
    }
})();
