/*
 * Server-initiated updates: waits on the server (PushServlet) for a render requested for this
 * session, then re-renders the whole view through a JSF Ajax request that executes nothing.
 * Needs jsf.js and a form on the page; a form that is not multipart is preferred.
 */
(function () {
    if (window.partsPush) {
        return;
    }
    var src = document.currentScript.src;
    window.partsPush = src.substring(0, src.indexOf('/javax.faces.resource/')) + '/push';
    var seen = -1;
    function render() {
        var forms = document.forms, form = forms[0];
        for (var i = 0; i < forms.length; i++) {
            if (forms[i].enctype !== 'multipart/form-data') {
                form = forms[i];
                break;
            }
        }
        if (form) {
            jsf.ajax.request(form, null, {execute: '@none', render: '@all'});
        }
    }
    function poll() {
        var request = new XMLHttpRequest();
        request.open('GET', window.partsPush + '?seen=' + seen);
        request.onload = function () {
            var count = parseInt(request.responseText, 10);
            if (seen >= 0 && count !== seen) {
                render();
            }
            seen = count;
            poll();
        };
        request.onerror = function () {
            setTimeout(poll, 1000);
        };
        request.send();
    }
    poll();
})();
