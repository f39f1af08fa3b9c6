// Stand-in for Firebase components' RestrictedComponentContainer: answers from what it was given.
package services;

import components.DependencyContainer;
import components.QualifiedKey;

import java.util.Map;

public final class ScopedContainer implements DependencyContainer {
    public final Map<QualifiedKey, Object> instances;

    public ScopedContainer(Map<QualifiedKey, Object> instances) {
        this.instances = instances;
    }

    @Override
    public final Object get(QualifiedKey key) {
        // Absent keys give null; Firebase's container throws instead.
        return instances.get(key);
    }
}
