package app;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One user's session against the running application: gets pages and submits their forms the
 * way a browser does, failing on any status but 200 or a page that shows a JSF error.
 */
public class Browser {

    /** Text that the JSF implementation writes into a page that went wrong. */
    private static final String[] JSF_ERRORS = {"An Error Occurred", "Exception",
            "This page calls for XML namespace", "needs to have a UIForm", "Error Parsing",
            "Unhandled Messages\"><li"};

    private static final String BOUNDARY = "part-boundary";

    private static final Pattern INPUT = Pattern.compile("<input\\b([^>]*)>");
    private static final Pattern SELECT = Pattern.compile(
            "<select[^>]*name=\"([^\"]+)\"[^>]*>(.*?)</select>", Pattern.DOTALL);

    String cookie;

    /** Files attached for the next submit, as field name, file name and content. */
    private final List<String[]> files = new ArrayList<String[]>();

    /** The last page received, and its content type. */
    public String page;

    public String contentType;

    public Browser() {
    }

    /** A browser in the same session as another. */
    public Browser(Browser session) {
        cookie = session.cookie;
    }

    public String get(String path) throws Exception {
        return send(path, null);
    }

    /** Attaches a file to the next submit, which then goes as multipart/form-data. */
    public void attach(String field, String fileName, String content) {
        files.add(new String[] {field, fileName, content});
    }

    /**
     * Submits the form of that id as shown on the last page, its fields as they stand, with the
     * given names and values added or replaced (a pressed button is one of them).
     */
    public String submit(String formId, String... namesAndValues) throws Exception {
        Matcher form = Pattern.compile("<form id=\"" + Pattern.quote(formId)
                + "\"[^>]*action=\"([^\"]+)\"[^>]*>(.*?)</form>", Pattern.DOTALL).matcher(page);
        assertNotNull(form.find() ? form : null, "no form " + formId + " in " + page);
        Map<String, String> fields = new LinkedHashMap<String, String>();
        Matcher input = INPUT.matcher(form.group(2));
        while (input.find()) {
            String type = attribute(input.group(1), "type");
            String name = attribute(input.group(1), "name");
            boolean checkbox = "checkbox".equals(type) || "radio".equals(type);
            if (name != null && !"submit".equals(type) && !"file".equals(type)
                    && (!checkbox || input.group(1).contains("checked"))) {
                String value = attribute(input.group(1), "value");
                fields.put(name, value == null ? (checkbox ? "on" : "") : value);
            }
        }
        Matcher select = SELECT.matcher(form.group(2));
        while (select.find()) {
            Matcher selected = Pattern.compile("value=\"([^\"]*)\" selected").matcher(select.group(2));
            if (selected.find()) {
                fields.put(select.group(1), selected.group(1));
            }
        }
        for (int i = 0; i < namesAndValues.length; i += 2) {
            fields.put(namesAndValues[i], namesAndValues[i + 1]);
        }
        if (!files.isEmpty()) {
            StringBuilder body = new StringBuilder();
            for (Map.Entry<String, String> field : fields.entrySet()) {
                body.append("--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"")
                        .append(field.getKey()).append("\"\r\n\r\n").append(unescape(field.getValue())).append("\r\n");
            }
            for (String[] file : files) {
                body.append("--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"").append(file[0])
                        .append("\"; filename=\"").append(file[1]).append("\"\r\nContent-Type: text/plain\r\n\r\n")
                        .append(file[2]).append("\r\n");
            }
            files.clear();
            return send(unescape(form.group(1)), body.append("--" + BOUNDARY + "--\r\n").toString());
        }
        StringBuilder body = new StringBuilder();
        for (Map.Entry<String, String> field : fields.entrySet()) {
            body.append(body.length() == 0 ? "" : "&")
                    .append(URLEncoder.encode(field.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(unescape(field.getValue()), "UTF-8"));
        }
        return send(unescape(form.group(1)), body.toString());
    }

    private String send(String path, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(WebApp.base() + path).openConnection();
        if (cookie != null) {
            c.setRequestProperty("Cookie", cookie);
        }
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", body.startsWith("--" + BOUNDARY)
                    ? "multipart/form-data; boundary=" + BOUNDARY : "application/x-www-form-urlencoded");
            OutputStream out = c.getOutputStream();
            out.write(body.getBytes(StandardCharsets.UTF_8));
            out.close();
        }
        int status = c.getResponseCode();
        contentType = c.getContentType();
        String setCookie = c.getHeaderField("Set-Cookie");
        if (setCookie != null) {
            cookie = setCookie.split(";")[0];
        }
        InputStream in = status < 400 ? c.getInputStream() : c.getErrorStream();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; in != null && (n = in.read(buf)) > 0; ) {
            bytes.write(buf, 0, n);
        }
        page = bytes.toString(StandardCharsets.UTF_8.name());
        assertEquals(200, status, path + " answered " + status + ": " + page);
        for (String error : JSF_ERRORS) {
            assertFalse(page.contains(error), path + " shows a JSF error: " + page);
        }
        return page;
    }

    /** @return the text of the element of that id on the last page, tags left out. */
    public String text(String id) {
        Matcher m = Pattern.compile("id=\"" + Pattern.quote(id) + "\"[^>]*>(.*?)</", Pattern.DOTALL)
                .matcher(page);
        return m.find() ? unescape(m.group(1)).trim() : null;
    }

    private static String attribute(String attributes, String name) {
        Matcher m = Pattern.compile("\\b" + name + "=\"([^\"]*)\"").matcher(attributes);
        return m.find() ? m.group(1) : null;
    }

    private static String unescape(String html) {
        return html.replace("&quot;", "\"").replace("&lt;", "<").replace("&gt;", ">")
                .replace("&#39;", "'").replace("&amp;", "&");
    }
}
