/*
 * Holds view state: a popup visibility flag that an action-event handler flips on each call, and a
 * string value exposed through a getter and setter.
 */
package bean;

import javax.faces.event.ActionEvent;

public class TestBean {

  /**
   * Starts false, so the first showPopup call shows the popup and the second hides it.
   */
  private boolean popupVisible;
  private String value;

  // Toggles the popup rather than only showing it.
  public void showPopup(ActionEvent event) {

    this.popupVisible = !this.popupVisible;
  }

  public boolean isPopupVisible() {
    return popupVisible;
  }

  public void setPopupVisible(boolean popupVisible) {
    this.popupVisible = popupVisible;
  }

  public String getValue() {
    return value;
  }

  public void setValue(String value) {
    this.value = value;
  }

}
