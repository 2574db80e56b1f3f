// Neighbour of library code merged into app.text.MultiServiceHandler: a type that class declares
// it implements (from Material's text field internals); the members it answers belong to its other
// interfaces.
package com.google.android.material.textfield;

public interface u_2 {
}
