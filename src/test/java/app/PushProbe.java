package app;

import com.icesoft.faces.async.render.SessionRenderer;
import com.icesoft.faces.webapp.xmlhttp.PersistentFacesState;

import java.util.Map;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.RequestScoped;
import javax.faces.context.FacesContext;

/** Test bean of test/push.xhtml: joins or leaves the group its request names, captures a state. */
@ManagedBean(name = "pushProbe")
@RequestScoped
public class PushProbe {

    static PersistentFacesState state;

    public void update() {
        Map<String, String> parameters = FacesContext.getCurrentInstance().getExternalContext().getRequestParameterMap();
        if (parameters.containsKey("join")) {
            SessionRenderer.addCurrentSession(parameters.get("join"));
        }
        if (parameters.containsKey("leave")) {
            SessionRenderer.removeCurrentSession(parameters.get("leave"));
        }
        state = PersistentFacesState.getInstance();
    }
}
