// Stands in for Firebase components' container (not served here): hands a component factory the
// values bound under a type.
package app.deps;

import java.util.Set;

import app.components.QualifiedType;

public interface DependencyContainer {
    /** Every value bound under type; empty when there is none. */
    Set setOf(QualifiedType type);
}
