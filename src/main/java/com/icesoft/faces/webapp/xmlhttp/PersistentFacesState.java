package com.icesoft.faces.webapp.xmlhttp;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import javax.faces.context.FacesContext;

/**
 * The session of the request that called getInstance; a render through it tells every open page
 * of that session to update. The pages learn of it from PushServlet, which waits on the session's
 * update count.
 */
public class PersistentFacesState implements Serializable {

    private static final Map<String, Long> updates = new HashMap<String, Long>();

    private final String sessionId;

    private PersistentFacesState(String sessionId) {
        this.sessionId = sessionId;
    }

    /** @return the state of the current request's session, or of none outside a request. */
    public static PersistentFacesState getInstance() {
        FacesContext context = FacesContext.getCurrentInstance();
        return new PersistentFacesState(context == null ? null : context.getExternalContext().getSessionId(true));
    }

    /** Tells the pages of this state's session to update. */
    public void render() throws RenderingException {
        if (sessionId == null) {
            throw new RenderingException("No session was captured for this state");
        }
        signal(sessionId);
    }

    /** Counts one more update for the session's pages and wakes those waiting for it. */
    public static void signal(String sessionId) {
        synchronized (updates) {
            updates.put(sessionId, Long.valueOf(count(sessionId) + 1));
            updates.notifyAll();
        }
    }

    /** @return the number of updates counted for the session so far. */
    public static long count(String sessionId) {
        synchronized (updates) {
            Long count = updates.get(sessionId);
            return count == null ? 0 : count.longValue();
        }
    }

    /**
     * @return the session's update count once it differs from seen, or after the wait.
     */
    public static long awaitUpdate(String sessionId, long seen, long waitMillis) throws InterruptedException {
        long until = System.currentTimeMillis() + waitMillis;
        synchronized (updates) {
            while (true) {
                long now = count(sessionId);
                long left = until - System.currentTimeMillis();
                if (now != seen || left <= 0) {
                    return now;
                }
                updates.wait(left);
            }
        }
    }
}
