package lb;

/**
 * The trigger sheet's binding under the name the sheet builds it by; its fields are set one by one
 * after the lookups. The argument is the kind number the caller passes (0) and selects nothing.
 */
public final class PlayerBinding extends bindings.PlayerBinding {

    public PlayerBinding(int kind) {
    }
}
