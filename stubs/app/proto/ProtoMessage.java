// Stands in for protobuf-lite's generated message base (protobuf is not on this build's class
// path), the type app.serial.MultiModeHandler serializes to bytes.
package app.proto;

import com.google.protobuf.p_2;

public abstract class ProtoMessage extends p_2 {
}
