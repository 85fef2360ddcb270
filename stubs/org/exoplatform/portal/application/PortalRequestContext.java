// Stand-in for the eXo Portal class that the host provides at run time.
package org.exoplatform.portal.application;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.exoplatform.webui.application.WebuiRequestContext;

/**
 * The context of a portal request: its servlet request, response and access path.
 */
public class PortalRequestContext extends WebuiRequestContext {

	private HttpServletRequest request;
	private HttpServletResponse response;
	private int accessPath;

	/**
	 * Creates the context of a request.
	 */
	public PortalRequestContext(HttpServletRequest request, HttpServletResponse response, int accessPath) {
		this.request = request;
		this.response = response;
		this.accessPath = accessPath;
	}

	/**
	 * Returns the servlet request.
	 */
	public HttpServletRequest getRequest() {
		return this.request;
	}

	/**
	 * Returns the servlet response.
	 */
	public HttpServletResponse getResponse() {
		return this.response;
	}

	/**
	 * Returns the access path.
	 */
	public int getAccessPath() {
		return this.accessPath;
	}
}
