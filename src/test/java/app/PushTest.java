/*
 * Checks pages updated from server-side tasks by polling the application's /push endpoint, which
 * reports the session's update count. updates asks through a Browser built from b, next fails when
 * the count did not move, and rendered reads the count embedded in the page's push.js URL. Tests
 * compare counts before and after starting a task, then submit the form again to render its final
 * state. One test instead serializes a progress bean and runs the copy directly.
 */
package app;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.icesoft.faces.facelets.component.progress.ProgressAsyncBean;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

/** Server-initiated updates: the progress, loading-table and upload pages updated by their tasks. */
public class PushTest {

    /** @return the session's update count as push.js sees it, once it differs from seen. */
    static long updates(Browser b, long seen) throws Exception {
        return Long.parseLong(new Browser(b).get("/push?seen=" + seen).trim());
    }

    /** @return the session's next update count after seen; fails when none comes in 20 s. */
    static long next(Browser b, long seen) throws Exception {
        long count = updates(b, seen);
        // A count still equal to seen means 20 s passed without a render.
        assertNotEquals(seen, count, "no render reached the page in 20 s");
        return count;
    }

    /** @return the update count that the last page was rendered with, which its push.js starts from. */
    static long rendered(Browser b) {
        // The count follows seen= in the push.js query string, after ?, & or ;.
        Matcher m = Pattern.compile("push\\.js[^\"]*[?&;]seen=(\\d+)").matcher(b.page);
        assertTrue(m.find(), b.page);
        return Long.parseLong(m.group(1));
    }

    @Test
    void progressTaskEndsAtHundredAndEnablesTheButton() throws Exception {
        Browser b = new Browser();
        b.get("/014_component/progress.xhtml");
        b.submit("progress", "progress:start", "Start");
        assertEquals("1", b.text("progress:percent"));
        assertTrue(b.page.contains("disabled=\"disabled\""), b.page);
        long seen = rendered(b);
        // The task ends and asks for a render before the page's script first asks the server.
        for (long until = System.currentTimeMillis() + 20000; updates(b, -1) == seen; Thread.sleep(100)) {
            assertTrue(System.currentTimeMillis() < until, "the task asked for no render in 20 s");
        }
        // Exactly one render follows, so the count is seen + 1.
        assertEquals(seen + 1, next(b, seen));
        // A bare submit re-renders the page so the final percent and button state can be read.
        b.submit("progress");
        assertEquals("100", b.text("progress:percent"));
        assertFalse(b.page.contains("disabled=\"disabled\""), b.page);
    }

    @Test
    void aProgressBeanRestoredFromItsSessionStillRunsTheTask() throws Exception {
        Browser b = new Browser();
        b.get("/014_component/progress.xhtml");
        // The view-scoped bean is taken from the first view map in the session's active view maps.
        Map<String, Map<String, Object>> views = (Map<String, Map<String, Object>>) WebApp.session(b)
                .getAttribute("com.sun.faces.application.view.activeViewMaps");
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Writing and reading back the bean gives a deserialized copy, whose start must still
        // drive its task to 100.
        new ObjectOutputStream(bytes).writeObject(views.values().iterator().next().get("progressAsyncBean"));
        ProgressAsyncBean bean = (ProgressAsyncBean) new ObjectInputStream(
                new ByteArrayInputStream(bytes.toByteArray())).readObject();
        // start is called with null as its argument here.
        bean.start(null);
        for (long until = System.currentTimeMillis() + 20000; bean.getProgress() != 100; Thread.sleep(100)) {
            assertTrue(System.currentTimeMillis() < until, "the restored bean's task did not end in 20 s");
        }
    }

    @Test
    void loadingAddsRowsTenToHundredNineThenHidesThePopup() throws Exception {
        Browser b = new Browser();
        b.get("/020_bean/loading.xhtml");
        long seen = updates(b, -1);
        // Loading must produce 101 renders past the count read before starting.
        long until = seen + 101;
        b.submit("loading", "loading:start", "Start loading");
        assertTrue(b.page.contains("id=\"loading:popup\""), b.page);
        // Each pass waits for the next render until 101 have arrived, within 60 s in all.
        for (long deadline = System.currentTimeMillis() + 60000; seen < until; seen = next(b, seen)) {
            assertTrue(System.currentTimeMillis() < deadline, "the rows were not all pushed in 60 s");
        }
        b.submit("loading");
        // The count is 110, the last row reads Row 109, and the popup is gone.
        assertEquals("110", b.text("loading:count"));
        assertTrue(b.page.contains("<td>Test Entry Row 109</td>") && !b.page.contains("id=\"loading:popup\""), b.page);
    }

    @Test
    void attachRecordsTheUploadAndCommenceReachesHundredInTenRenders() throws Exception {
        Browser b = new Browser();
        b.get("/037_test/upload.xhtml");
        b.attach("upload:file", "notes.txt", "some notes");
        b.submit("upload", "upload:file:upload", "Upload");
        assertEquals("notes.txt text/plain 100", b.text("commence:name") + " " + b.text("commence:type")
                + " " + b.text("commence:progress"));
        b.attach("upload:file", "", "");
        b.submit("upload", "upload:file:upload", "Upload");
        // The empty upload clears the name and resets progress to 0.
        assertEquals(" 0", b.text("commence:name") + " " + b.text("commence:progress"));
        long seen = updates(b, -1);
        b.submit("commence", "commence:start", "Commence");
        // Commence takes ten renders; each next call waits for one of them.
        for (int render = 1; render <= 10; render++) {
            seen = next(b, seen);
        }
        b.submit("commence");
        assertEquals("100", b.text("commence:progress"));
        WebApp.delete("src/main/webapp/upload/notes.txt");
    }
}
