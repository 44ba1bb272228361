/*
 * Uploads files through a Browser and checks both the rendered results and the files written to
 * disk. The first test uses the webapp's upload folder and deletes its files at the end. The
 * second passes a fresh temporary folder as the dir parameter and checks the numeric status and
 * exception text for a saved file, a missing file, one over the size limit and one whose name
 * fails the pattern.
 */
package app;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

/** Uploads through the inputFile component: 003's files table, and the status of each failed upload. */
public class FileUploadTest {

    @Test
    void twoUploadsLandOnDiskAndInTheFilesTableInOrderAndThePageReopens() throws Exception {
        Browser b = new Browser();
        b.get("/003_part/upload.xhtml");
        b.attach("upload:file", "first.txt", "one");
        b.submit("upload", "upload:file:upload", "Upload");
        b.attach("upload:file", "second.txt", "second");
        b.submit("upload", "upload:file:upload", "Upload");
        b.attach("upload:file", "", "");
        b.submit("upload", "upload:file:upload", "Upload");
        // Each pair of adjacent cells is read as name and size; "first.txt 3" and "second.txt 6"
        // are the lengths of "one" and "second".
        Matcher cells = Pattern.compile("<td>([^<]*)</td>\\s*<td>([^<]*)</td>").matcher(b.page);
        StringBuilder rows = new StringBuilder();
        while (cells.find()) {
            rows.append(cells.group(1)).append(' ').append(cells.group(2)).append(';');
        }
        // The submit without a file does not list the previous file again.
        assertEquals("first.txt 3;second.txt 6; ;", rows.toString());
        // The saved file holds exactly the uploaded content.
        assertEquals("second", new String(Files.readAllBytes(new File("src/main/webapp/upload/second.txt").toPath()), "UTF-8"));
        // The page is requested once more before the files are removed, so it must still render
        // after both uploads.
        b.get("/003_part/upload.xhtml");
        WebApp.delete("src/main/webapp/upload/first.txt", "src/main/webapp/upload/second.txt");
    }

    @Test
    void eachFailedUploadHasItsStatusAndException() throws Exception {
        String dir = Files.createTempDirectory("uploads").toString();
        Browser b = new Browser();
        b.get("/test/upload.xhtml");
        b.attach("rules:file", "notes.txt", "kept");
        b.submit("rules", "dir", dir, "rules:file:upload", "Upload");
        // Status 2 marks a saved file; its path lies under dir but not directly in it, since each
        // session gets its own folder.
        assertEquals("2", b.text("status"));
        assertTrue(b.text("path").startsWith(dir) && b.text("path").endsWith("notes.txt")
                && !b.text("path").equals(new File(dir, "notes.txt").getPath()), "in the session's own folder");
        b.attach("rules:file", "", "");
        b.submit("rules", "dir", dir, "rules:file:upload", "Upload");
        assertEquals("3 No file was sent", b.text("status") + " " + b.text("exception"));
        // 10485761 characters is one over the 10485760 limit named in the expected message.
        b.attach("rules:file", "big.txt", new String(new char[10485761]).replace('\0', 'x'));
        b.submit("rules", "dir", dir, "rules:file:upload", "Upload");
        assertEquals("4 big.txt is over the limit of 10485760 bytes", b.text("status") + " " + b.text("exception"));
        b.attach("rules:file", "image.png", "png");
        b.submit("rules", "dir", dir, "rules:file:upload", "Upload");
        // The pattern .*\.txt refuses image.png.
        assertEquals("5 image.png does not match .*\\.txt", b.text("status") + " " + b.text("exception"));
        // Removes the whole temporary folder this test created.
        WebApp.delete(dir);
    }
}
