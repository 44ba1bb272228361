/*
 * Holds visibility flags for two popups, with the modal one hidden and the draggable one shown at
 * start; the ActionEvent listeners clear a flag or just log.
 */
package com.icesoft.test;

import javax.faces.event.ActionEvent;

public class PopupBean {

    /**
     * Only setShowModal(true) can make this true; closeModal sets it back to false.
     */
    private boolean showModal = false;
    private boolean showDraggable = true;

    public void closeModal(ActionEvent actionEvent) {
        System.out.println("PopupBean.closeModal");
        this.showModal = false;
    }

    public void closeDraggable(ActionEvent actionEvent) {
        System.out.println("PopupBean.closeDraggable");
        // Stays false until setShowDraggable(true) is called.
        this.showDraggable = false;
    }

    /**
     * Only logs and changes no flag.
     */
    public void print(ActionEvent actionEvent) {
        System.out.println("PopupBean.print");
    }
    
    public boolean getShowModal() {
        return showModal;
    }

    public void setShowModal(boolean showModal) {
        this.showModal = showModal;
    }

    public boolean getShowDraggable() {
        return showDraggable;
    }

    public void setShowDraggable(boolean showDraggable) {
        this.showDraggable = showDraggable;
    }
}
