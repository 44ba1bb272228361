/* Submits a button's form as if the button was pressed; the partial submit sends the whole form too. */
function iceSubmit(form, element, event) {
    form = form || element.form;
    var pressed = document.createElement('input');
    pressed.type = 'hidden';
    pressed.name = element.name;
    pressed.value = element.value;
    form.appendChild(pressed);
    form.submit();
}

function iceSubmitPartial(form, element, event) {
    iceSubmit(form, element, event);
}
