/*
 * Builds a list of ten employee rows when the view-scoped bean is created and serves it to the
 * page through getters and setters. When `displayInfo` runs as an action listener, it takes a
 * component client id from the request and finds that component in the current view tree. It then
 * copies the component's "value" attribute into `selectedValue`, or clears `selectedValue` when no
 * component matches.
 */
package beans;

import java.util.ArrayList;
import java.util.List;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.component.ContextCallback;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.event.ActionEvent;

@ManagedBean(name = "Bean")
@ViewScoped
public class Bean {

    private  String clientId;
    
    private List<Data> employee;
    
    private String selectedValue;

    public String getSelectedValue() {
        return selectedValue;
    }

    public void setSelectedValue(String selectedValue) {
        this.selectedValue = selectedValue;
    }
    
    

    public List<Data> getEmployee() {
        return employee;
    }

    public void setEmployee(List<Data> employee) {
        this.employee = employee;
    }
    
    

    public Bean() {
        employee = new ArrayList<>();
        for (int i = 0; i < 10; i++)
        {
            // Each row gets the prefix "form:tbl:i:", and Data derives the real ids from it: for i
            // = 3 the row id is "form:tbl:3:txt" and its children are "form:tbl:3:child:0:output"
            // and "form:tbl:3:child:1:output".
            employee.add(new Data("Employee "+i,"form:tbl:"+i+":",true));
        }
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }
    
    
    
    
    
    
    public void displayInfo(ActionEvent event)
	{
                System.out.println("Action fired");
                FacesContext facesContext = FacesContext.getCurrentInstance();
                // the client id of the component to look up comes in the "_client" request parameter
                String clientId_ = String.valueOf(facesContext.getExternalContext().getRequestParameterMap().get("_client"));
                 System.out.println("Looking for " + clientId_);
                 // invokeOnComponent returns true only if a component with this client id exists,
                 // and the callback runs only in that case. If the parameter is missing,
                 // String.valueOf turns the null into the text "null", which is then used as the
                 // id.
                 boolean found = facesContext.getViewRoot().invokeOnComponent(facesContext, clientId_,
                         new ContextCallback() {
                                    public void invokeContextCallback(FacesContext context, UIComponent target) {
                                        System.out.println("Component found " + clientId_);
                                        // A missing "value" attribute is stored as the text "null"
                                        // by String.valueOf.
                                        selectedValue= String.valueOf(target.getAttributes().get("value"));
                                    }
                                });
                // Without this reset, a failed lookup would keep the value from the previous
                // request in this view.
                if (!found) {
                   selectedValue = "";
                }  
                 

	}
}
