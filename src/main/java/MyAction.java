/*
 * Keeps a list of MyBean rows and a claimant last name for an event-driven page. The constructor
 * seeds five rows, and each youClicked call appends five more. Getters and setters expose the
 * list, the name and its HtmlInputText component.
 */
import com.icesoft.faces.component.ext.HtmlInputText;

import java.util.ArrayList;

import javax.faces.event.ActionEvent;
import javax.faces.event.ValueChangeEvent;

public class MyAction {
   /**
    * Starts with the five constructor rows. Ids repeat across batches: after one click it holds
    * ten rows, with ids 1 to 5 twice.
    */
   private ArrayList<MyBean> bean1 = new ArrayList<MyBean>();

   /**
    * Holds the bound input component itself, separate from the plain string value below.
    */
   private HtmlInputText claimantLastNameInput;
   private String claimantLastName;

   // Listener/action bindings
   public void claimantLastNameValueChanged(ValueChangeEvent e) {
       // No action on value change
   }	
    
    
    
    
    
	/**
	 * Appends without clearing, so two clicks make the list fifteen rows long.
	 */
	public void youClicked(ActionEvent actionEvent) throws Exception {
		bean1.add(new MyBean(1, "name6", "dept6"));
		bean1.add(new MyBean(2, "name7", "dept7"));
		bean1.add(new MyBean(3, "name8", "dept8"));
		bean1.add(new MyBean(4, "name9", "dept9"));		
		bean1.add(new MyBean(5, "name10", "dept10"));
	}

	public MyAction() {
		bean1.add(new MyBean(1, "name1", "dept1"));
		bean1.add(new MyBean(2, "name2", "dept2"));
		bean1.add(new MyBean(3, "name3", "dept3"));
		bean1.add(new MyBean(4, "name4", "dept4"));		
		bean1.add(new MyBean(5, "name5", "dept5"));	
		
	}

	public ArrayList<MyBean> getBean1() {
		return bean1;
	}

	/**
	 * Replaces the list reference; later clicks append to the list passed in here.
	 */
	public void setBean1(ArrayList<MyBean> bean1) {
		this.bean1 = bean1;
	}

    
    public void setClaimantLastNameInput(HtmlInputText claimantLastNameInput) {
        this.claimantLastNameInput = claimantLastNameInput;
    }

    public HtmlInputText getClaimantLastNameInput() {
        return claimantLastNameInput;
    }

    public void setClaimantLastName(String claimantLastName) {
        this.claimantLastName = claimantLastName;
    }

    public String getClaimantLastName() {
        return claimantLastName;
    }

}
