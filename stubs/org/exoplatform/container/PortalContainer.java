// Stand-in for the eXo Portal class that the host provides at run time.
package org.exoplatform.container;

import org.picocontainer.defaults.DefaultPicoContainer;

/**
 * The portal's component container.
 */
public class PortalContainer extends DefaultPicoContainer {

	private static PortalContainer instance;

	/**
	 * Returns the current portal container.
	 */
	public static PortalContainer getInstance() {
		return instance;
	}

	/**
	 * Makes the given container the current one.
	 */
	public static void setInstance(PortalContainer container) {
		instance = container;
	}
}
