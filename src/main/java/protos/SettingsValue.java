package protos;

import com.google.protobuf.p_2;

/**
 * The settings part of a performance configuration message (none are read here).
 */
public final class SettingsValue extends p_2 {
}
