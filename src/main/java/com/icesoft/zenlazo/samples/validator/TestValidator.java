/*
 * Rejects any value of a component marked required, whatever the value, and accepts every value
 * otherwise.
 */
package com.icesoft.zenlazo.samples.validator;

import javax.faces.application.FacesMessage;
import javax.faces.component.UIComponent;
import javax.faces.component.UIInput;
import javax.faces.context.FacesContext;
import javax.faces.validator.Validator;
import javax.faces.validator.ValidatorException;

public class TestValidator implements Validator {

    
    public void validate(FacesContext context, UIComponent component,
            Object value) throws ValidatorException {
        // The cast throws ClassCastException when the validator is attached to a component that is
        // not a UIInput.
        UIInput input = (UIInput)component;
        if(input.isRequired()){
            throw new ValidatorException(new FacesMessage(
                    "Validation of required component failed."));
        }

    }

}
