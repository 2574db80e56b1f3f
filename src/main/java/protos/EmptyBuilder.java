/*
 * Builder subclass that adds nothing beyond passing its parent to the superclass.
 */
package protos;

import com.google.protobuf.n_2;
import com.google.protobuf.p_2;

public final class EmptyBuilder extends n_2 {

    public EmptyBuilder(p_2 parent) {
        super(parent);
    }

}
