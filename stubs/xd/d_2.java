// Neighbour of library internals merged into app.overlay.web.ActionTask (a case the app never builds):
// just enough for that code to compile; it does nothing of its own.
package xd;

public class d_2 {
    public org.json.JSONObject b = new org.json.JSONObject();
    public org.json.JSONObject e = new org.json.JSONObject();
}
