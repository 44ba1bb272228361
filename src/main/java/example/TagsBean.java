/*
 * Session-scoped bean that returns submitted values to the page, with a validator, a value-change
 * listener and an action. Text starts empty and the choice starts as red, while checked, date and
 * the two messages start unset.
 */
package example;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import javax.faces.application.FacesMessage;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.SessionScoped;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.event.ValueChangeEvent;
import javax.faces.validator.ValidatorException;

/**
 * Example bean of the JSP tag pages of 010, 011 and 012: what the user submits comes back.
 */
@ManagedBean(name = "tagsBean")
@SessionScoped
public class TagsBean implements Serializable {

    private String text = "";
    private String lastChange;
    private boolean checked;
    private String choice = "red";
    private Date date;
    private String dateAction;

    public void validateText(FacesContext context, UIComponent component, Object value) {
        // String.valueOf turns null into "null", so a null value passes. The test is
        // case-sensitive: "xBADx" is rejected, but "bad" is accepted.
        if (String.valueOf(value).contains("BAD")) {
            throw new ValidatorException(new FacesMessage("The text must not contain bad."));
        }
    }

    public void textChanged(ValueChangeEvent event) {
        // Records both sides of the change, for example "a -> b". A null old value shows as the
        // word null.
        lastChange = event.getOldValue() + " -> " + event.getNewValue();
    }

    public String dateChosen() {
        dateAction = "Date chosen: " + date;
        // A null outcome redisplays the same view, where the dateAction text can then be shown.
        return null;
    }

    public List<String> getChoices() {
        return Arrays.asList("red", "green", "blue");
    }

    public List<String> getItems() {
        return Arrays.asList("zero", "one", "two", "three", "four");
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getLastChange() {
        return lastChange;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getChoice() {
        return choice;
    }

    public void setChoice(String choice) {
        this.choice = choice;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public String getDateAction() {
        return dateAction;
    }
}
