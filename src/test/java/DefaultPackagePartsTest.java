/*
 * Tests the beans of the default package. The captcha page is driven through a real session with
 * Browser, while HelloWorld and MyAction are called directly.
 */
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import app.Browser;

import java.util.Map;

import org.junit.jupiter.api.Test;

/** Jobs of the parts whose beans sit in the default package (002, 004, 005). */
public class DefaultPackagePartsTest {

    @Test
    void captchaIsTrueOnlyForTheExactTextBesideTheApplicationBeansEncoding() throws Exception {
        Browser b = new Browser();
        b.get("/002_com/captcha.xhtml");
        assertEquals("false UTF-8", b.text("captcha:result") + " " + b.text("encoding"));
        // The input differs from the text only in letter case, so a false result shows the
        // comparison is case-sensitive.
        b.submit("captcha", "captcha:text", "xY7q", "captcha:input", "xy7q", "captcha:check", "Check");
        assertEquals("false", b.text("captcha:result"));
        // captcha:text is not given here, so it keeps the value the last page shows, and the input
        // now matches it exactly.
        b.submit("captcha", "captcha:input", "xY7q", "captcha:check", "Check");
        assertEquals("true", b.text("captcha:result"));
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
        // Two clicks leave 15 rows, so the list holds five rows before any click.
        assertEquals(15, action.getBean1().size());
        assertEquals("name10", action.getBean1().get(14).getName());
    }
}
