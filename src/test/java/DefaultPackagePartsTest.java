import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;

import org.junit.jupiter.api.Test;

/** Jobs of the parts whose beans sit in the default package (002, 004, 005). */
public class DefaultPackagePartsTest {

    @Test
    void captchaIsTrueOnlyForTheExactText() {
        OutputCaptchaBean captcha = new OutputCaptchaBean();
        captcha.setCaptchaText("xY7q");
        assertFalse(captcha.getResult());
        captcha.setUserInput("xy7q");
        assertFalse(captcha.getResult());
        captcha.setUserInput("xY7q");
        assertTrue(captcha.getResult());
    }

    @Test
    void infoGivesNameInitialAndLikes() {
        Map info = new HelloWorld().getInfo("mary");
        assertEquals("mary", info.get("name"));
        assertEquals("M", info.get("initial"));
        assertArrayEquals(new String[] {"JavaScript", "Skiing", "Apple Pie"}, (Object[]) info.get("likes"));
    }

    @Test
    void eachClickAddsFiveRows() throws Exception {
        MyAction action = new MyAction();
        action.youClicked(null);
        action.youClicked(null);
        assertEquals(15, action.getBean1().size());
        assertEquals("name10", action.getBean1().get(14).getName());
    }
}
