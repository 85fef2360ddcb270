// Stand-in for the eXo Portal class that the host provides at run time.
package org.exoplatform.container.component;

/**
 * The base of the component plugins.
 */
public class BaseComponentPlugin implements ComponentPlugin {
}
