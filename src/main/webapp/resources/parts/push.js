/*
 * Server-initiated updates: waits on the server (PushServlet) for a render requested for this
 * session, then re-renders the whole view through a JSF Ajax request that executes nothing.
 * Needs jsf.js and a form on the page; a form that is not multipart is preferred. The script's
 * address carries the session's update count at the time the page was rendered.
 */
(function () {
    if (window.partsPush) {
        return;
    }
    var src = document.currentScript.src;
    window.partsPush = src.substring(0, src.indexOf('/javax.faces.resource/')) + '/push';
    var seen = parseInt(/[?&]seen=(\d+)/.exec(src)[1], 10);
    function render() {
        var forms = document.forms, form = forms[0];
        for (var i = 0; i < forms.length; i++) {
            if (forms[i].enctype !== 'multipart/form-data') {
                form = forms[i];
                break;
            }
        }
        if (form) {
            jsf.ajax.request(form, null, {execute: '@none', render: '@all', onevent: function (data) {
                if (data.status === 'success') {
                    shareViewState();
                }
            }});
        }
    }
    // The JSF script puts the new view state only into the form that sent the request: every
    // other form of the re-rendered page gets it too, so that each still submits.
    function shareViewState() {
        var state = document.getElementsByName('javax.faces.ViewState')[0];
        for (var i = 0; state && i < document.forms.length; i++) {
            var field = document.forms[i].elements['javax.faces.ViewState'];
            if (!field) {
                field = document.forms[i].appendChild(document.createElement('input'));
                field.type = 'hidden';
                field.name = 'javax.faces.ViewState';
            }
            field.value = state.value;
        }
    }
    function poll() {
        var request = new XMLHttpRequest();
        request.open('GET', window.partsPush + '?seen=' + seen);
        request.onload = function () {
            if (request.status !== 200) {
                return request.onerror();
            }
            var count = parseInt(request.responseText, 10);
            if (count !== seen) {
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
