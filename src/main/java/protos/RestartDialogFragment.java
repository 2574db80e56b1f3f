package protos;

import com.google.protobuf.p_2;

/**
 * The options part of a performance configuration message (none are read here).
 */
public final class RestartDialogFragment extends p_2 {
}
