package org.ow2.novabpm.admin.navigation;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.exoplatform.portal.application.PortalRequestContext;
import org.exoplatform.portal.webui.util.Util;
import org.exoplatform.web.application.Application;
import org.exoplatform.web.application.ApplicationLifecycle;
import org.exoplatform.webui.application.WebuiRequestContext;

/**
 * Redirects requests on access path 0 to the portal context path.
 */
public class PortalViewLifecycle implements ApplicationLifecycle<WebuiRequestContext> {

	/**
	 * Redirect to the right URL.
	 * @param app application (not used).
	 * @param rcontext eXo context
	 * @throws Exception if an exception occurs
	 */
	public void onStartRequest(Application app, WebuiRequestContext rcontext)
			throws Exception {
		// Requests on any other access path pass through untouched.
		PortalRequestContext prContext = Util.getPortalRequestContext();

		// Only redirect when the access path is 0
		if (prContext.getAccessPath() == 0) {
			HttpServletRequest request = prContext.getRequest();
			// The target is the web application's context path, for example "/portal".
			String redirect = request.getContextPath();

			// Redirect to the right url
			HttpServletResponse response = prContext.getResponse();
			// The redirect is done by writing a script that sets location.href, not by sending an
			// HTTP redirect status. The request otherwise continues normally.
			response.getWriter().print("<script type=\"text/javascript\">location.href =\""+ redirect + "\";</script>");
		}
	}

	public void onDestroy(Application app) throws Exception {
		// Nothing to do
	}

	public void onEndRequest(Application app, WebuiRequestContext context)
			throws Exception {
		// Nothing to do
	}

	public void onInit(Application app) throws Exception {
		// Nothing to do
	}
}
