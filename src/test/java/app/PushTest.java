package app;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.icesoft.faces.async.render.RenderManager;
import com.icesoft.faces.async.render.Renderable;
import com.icesoft.faces.async.render.SessionRenderer;
import com.icesoft.faces.webapp.xmlhttp.PersistentFacesState;
import com.icesoft.faces.webapp.xmlhttp.RenderingException;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

/** J27, J35, J57, J58: server-initiated updates reaching the pages of the sessions asked for. */
public class PushTest {

    /** @return the session's update count as push.js sees it, once it differs from seen. */
    static long updates(Browser b, long seen) throws Exception {
        return Long.parseLong(new Browser(b).get("/push?seen=" + seen).trim());
    }

    /** @return the session's next update count after seen; fails when none comes in 20 s. */
    static long next(Browser b, long seen) throws Exception {
        long count = updates(b, seen);
        assertNotEquals(seen, count, "no render reached the page in 20 s");
        return count;
    }

    /** @return the update count that the last page was rendered with, which its push.js starts from. */
    static long rendered(Browser b) {
        Matcher m = Pattern.compile("push\\.js[^\"]*[?&;]seen=(\\d+)").matcher(b.page);
        assertTrue(m.find(), b.page);
        return Long.parseLong(m.group(1));
    }

    static Renderable renderable(PersistentFacesState state, StringBuilder failures) {
        return new Renderable() {
            public PersistentFacesState getState() {
                return state;
            }

            public void renderingException(RenderingException e) {
                failures.append(e.getMessage());
            }
        };
    }

    @Test
    void groupAndRenderableRendersReachOnlyTheirSessions() throws Exception {
        Browser member = new Browser();
        Browser other = new Browser();
        member.get("/test/push.xhtml?join=g1");
        other.get("/test/push.xhtml");
        long memberBefore = updates(member, -1);
        long otherBefore = updates(other, -1);
        SessionRenderer.render("g1");
        assertEquals(memberBefore + 1, updates(member, -1));
        new RenderManager().requestRender(renderable(PushProbe.state, new StringBuilder()));
        assertEquals(otherBefore + 1, updates(other, -1));
        assertEquals(memberBefore + 1, updates(member, -1));
        member.get("/test/push.xhtml?leave=g1");
        SessionRenderer.render("g1");
        assertEquals(memberBefore + 1, updates(member, -1));
        StringBuilder failures = new StringBuilder();
        new RenderManager().requestRender(renderable(PersistentFacesState.getInstance(), failures));
        assertEquals("No session was captured for this state", failures.toString());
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
        assertEquals(seen + 1, next(b, seen));
        b.submit("progress");
        assertEquals("100", b.text("progress:percent"));
        assertFalse(b.page.contains("disabled=\"disabled\""), b.page);
    }

    @Test
    void loadingAddsRowsTenToHundredNineThenHidesThePopup() throws Exception {
        Browser b = new Browser();
        b.get("/020_bean/loading.xhtml");
        long seen = updates(b, -1);
        long until = seen + 101;
        b.submit("loading", "loading:start", "Start loading");
        assertTrue(b.page.contains("id=\"loading:popup\""), b.page);
        while (seen < until) {
            seen = next(b, seen);
        }
        b.submit("loading");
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
        assertEquals(" 0", b.text("commence:name") + " " + b.text("commence:progress"));
        long seen = updates(b, -1);
        b.submit("commence", "commence:start", "Commence");
        for (int render = 1; render <= 10; render++) {
            seen = next(b, seen);
        }
        b.submit("commence");
        assertEquals("100", b.text("commence:progress"));
    }
}
