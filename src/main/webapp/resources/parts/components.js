/* Client side of the framework's panel groups (drag and drop) and trees (context menu). */
function partsSubmit(form, values) {
    for (var name in values) {
        var input = document.createElement('input');
        input.type = 'hidden';
        input.name = name;
        input.value = values[name];
        form.appendChild(input);
    }
    form.submit();
}

function partsDrag(event, panel) {
    event.dataTransfer.setData('text/plain', panel.getAttribute('data-panel'));
    event.stopPropagation();
}

/* A drop submits the form with which panel went where. */
function partsDrop(event, target) {
    event.preventDefault();
    event.stopPropagation();
    partsSubmit(target.closest('form'), {'parts.drag': event.dataTransfer.getData('text/plain'),
        'parts.drop': target.getAttribute('data-panel')});
}

/* Opening the context menu on a tree node submits the node's row and where the menu opens. */
function partsContextMenu(event, node, treeId, row) {
    var values = {};
    values[treeId + ':context'] = row;
    values[treeId + ':x'] = event.pageX;
    values[treeId + ':y'] = event.pageY;
    partsSubmit(node.closest('form'), values);
    return false;
}
