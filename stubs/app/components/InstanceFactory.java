// Stands in for Firebase components' component factory (not served here): makes a component from
// the container of what it depends on.
package app.components;

import app.deps.DependencyContainer;

public interface InstanceFactory {
    Object create(DependencyContainer container);
}
