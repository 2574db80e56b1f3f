package app.overlay.model;

/**
 * A phone contact as the dialer overlay lists it: display name, number and contact id.
 */
public final class ContactItem {
    public String name;
    public String number;
    public String id;
}
