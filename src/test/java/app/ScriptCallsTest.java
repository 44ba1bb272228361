/*
 * Drives three pages of the in-process application with a Browser and checks the script each one
 * renders: the onclick handlers of the sample buttons, the action the menu records, and a download
 * that opens a servlet in a new window. The download test then fetches that servlet directly over
 * HTTP. It compares the servlet's headers and body with the file on disk.
 */
package app;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;

/** Script calls: the framework's buttons, 017's menu and 023's download. */
public class ScriptCallsTest {

    @Test
    void samplesButtonsAddTheirOnclickAndDisableScrollBars() throws Exception {
        String page = new Browser().get("/022_samples/buttons.xhtml");
        assertTrue(page.contains("id=\"buttons:plain\" name=\"buttons:plain\" onclick=\"iceSubmit(form,this,event);return false;\""), page);
        assertTrue(page.contains("onclick=\"if (!confirm('Submit?')) return false;iceSubmit(form,this,event);return false;\""), page);
        assertTrue(page.contains("onclick=\"iceSubmitPartial(form, this, event);return false;\""), page);
        // Splitting on the call gives one more piece than there are calls, so three calls give
        // four pieces and a count of 3. The regex escapes the parentheses.
        assertEquals(3, page.split("disableScrollBars\\(\\);").length - 1);
    }

    @Test
    void menuItemRecordsItsIdAndParameter() throws Exception {
        Browser b = new Browser();
        b.get("/017_beans/menu.xhtml");
        // The pulsate item sends its own id as the clicked field and a myParam value. The plain
        // item below sends no parameter, which the page shows as Not Defined.
        b.submit("form", "form:menuBar:pulsate", "form:menuBar:pulsate", "myParam", "Pulsate");
        assertEquals("menuBar:pulsate Pulsate", b.text("form:actionFired") + " " + b.text("form:param"));
        b.submit("form", "form:menuBar:plain", "form:menuBar:plain");
        assertEquals("menuBar:plain Not Defined", b.text("form:actionFired") + " " + b.text("form:param"));
    }

    @Test
    void executeOpensCustomServletWhichSendsTheFile() throws Exception {
        Browser b = new Browser();
        b.get("/023_zenlazoBugReport/download.xhtml");
        b.submit("download", "download:execute", "Download");
        assertTrue(b.page.contains("window.open('customServlet', '_blank');"), b.page);
        File file = new File("/tmp/download.jar");
        // An existing file is left alone and compared as it stands. Only a file written here is
        // deleted at exit.
        boolean made = !file.exists();
        if (made) {
            try (FileOutputStream out = new FileOutputStream(file)) {
                // A few bytes are written so that the body comparison has content to match.
                out.write(new byte[] {'P', 'K', 3, 4, 0, 1, 2});
            }
            file.deleteOnExit();
        }
        HttpURLConnection c = (HttpURLConnection) new URL(WebApp.base() + "/023_zenlazoBugReport/customServlet").openConnection();
        assertEquals("attachment;filename=\"download.jar\"", c.getHeaderField("Content-Disposition"));
        assertEquals("application/octet-stream", c.getContentType());
        try (InputStream in = c.getInputStream()) {
            // The buffer is sized from the file on disk, so exactly that many bytes are read and
            // compared. Any bytes sent after them are not read.
            byte[] sent = new byte[(int) file.length()];
            // A read may return fewer bytes than asked for, so the loop keeps reading at the
            // current offset until the buffer is full.
            for (int read = 0; read < sent.length; ) {
                read += in.read(sent, read, sent.length - read);
            }
            assertArrayEquals(Files.readAllBytes(file.toPath()), sent);
        }
    }
}
