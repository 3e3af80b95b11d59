// Page monitor that ShooterWebChromeClient evaluates in an instrumented WebView, once formatted with
// the library type. Once the page has loaded, its navigation timing goes to the ShooterJavaScriptBridge
// (window.shooterBridge), then the page is reported complete; a page error goes to logJsError.
(function () {
    if (window.shooterMonitorInstalled) {
        return;
    }
    window.shooterMonitorInstalled = true;
    var bridge = window.shooterBridge;
    window.addEventListener('error', function (event) {
        var error = event.error || {};
        bridge.logJsError(location.href, String(Date.now()), error.name || 'Error', event.message || '',
            event.lineno || 0, event.colno || 0, event.filename || '', error.stack || '');
    });
    function report() {
        bridge.logJsResult(location.href, JSON.stringify(performance.timing), '%s');
        bridge.logJsComplete(location.href);
    }
    // loadEventEnd is set once the load handlers have run
    if (document.readyState === 'complete') {
        setTimeout(report, 0);
    } else {
        window.addEventListener('load', function () {
            setTimeout(report, 0);
        });
    }
})();
