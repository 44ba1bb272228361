/*
 * Holds a captcha's expected text and the user's typed answer as bean properties, and reports
 * whether the two match.
 */
import javax.faces.event.ActionEvent;

public class OutputCaptchaBean {

	private String captchaText = null;
	private String userInput = null;
	
	public String getCaptchaText() { return captchaText; }
	public void setCaptchaText(String captchaText) { this.captchaText = captchaText; }
	
	public String getUserInput() { return userInput; }
	public void setUserInput(String userInput) { this.userInput = userInput; }
	
	public boolean getResult() {

	    // Null input gives false; otherwise the answer must equal the expected text exactly, case
	    // included.
	    return (null != userInput) &&
	            userInput.equals(captchaText);
	}
	
	public void reset(ActionEvent evt) { }

}
