// Stand-in for the eXo Portal class that the host provides at run time.
package org.exoplatform.portal.webui.util;

import org.exoplatform.portal.application.PortalRequestContext;
import org.exoplatform.webui.application.WebuiRequestContext;

/**
 * Helpers of the portal's user interface.
 */
public class Util {

	/**
	 * Returns the context of the current portal request.
	 */
	public static PortalRequestContext getPortalRequestContext() {
		return (PortalRequestContext) WebuiRequestContext.getCurrentInstance();
	}
}
