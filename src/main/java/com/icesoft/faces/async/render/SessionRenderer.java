package com.icesoft.faces.async.render;

import com.icesoft.faces.webapp.xmlhttp.PersistentFacesState;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.faces.context.FacesContext;

/**
 * Named groups of sessions; rendering a group updates every open page of every session in it.
 */
public class SessionRenderer {

    private static final Map<String, Set<String>> groups = new HashMap<String, Set<String>>();

    private static String currentSessionId() {
        return FacesContext.getCurrentInstance().getExternalContext().getSessionId(true);
    }

    /** Adds the current request's session to the group. */
    public static synchronized void addCurrentSession(String group) {
        Set<String> sessions = groups.get(group);
        if (sessions == null) {
            sessions = new HashSet<String>();
            groups.put(group, sessions);
        }
        sessions.add(currentSessionId());
    }

    /** Takes the current request's session out of the group. */
    public static synchronized void removeCurrentSession(String group) {
        Set<String> sessions = groups.get(group);
        if (sessions != null) {
            sessions.remove(currentSessionId());
            if (sessions.isEmpty()) {
                groups.remove(group);
            }
        }
    }

    /** Updates the pages of every session in the group; may be called from any thread. */
    public static synchronized void render(String group) {
        Set<String> sessions = groups.get(group);
        if (sessions != null) {
            for (String sessionId : sessions) {
                PersistentFacesState.signal(sessionId);
            }
        }
    }
}
