// Stand-in for the eXo Portal interface that the host provides at run time.
package org.exoplatform.container.component;

/**
 * A plugin that the container hands to a component.
 */
public interface ComponentPlugin {
}
