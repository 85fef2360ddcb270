// Stand-in for the eXo Portal interface that the host provides at run time.
package org.exoplatform.web.application;

/**
 * Called by the host through an application's life and on each of its requests.
 */
public interface ApplicationLifecycle<E> {

	/**
	 * Called when the application starts.
	 */
	void onInit(Application app) throws Exception;

	/**
	 * Called when a request starts.
	 */
	void onStartRequest(Application app, E context) throws Exception;

	/**
	 * Called when a request ends.
	 */
	void onEndRequest(Application app, E context) throws Exception;

	/**
	 * Called when the application stops.
	 */
	void onDestroy(Application app) throws Exception;
}
