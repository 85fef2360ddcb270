// Stand-in for the eXo Portal class that the host provides at run time.
package org.exoplatform.webui.application;

/**
 * The context of the current request.
 */
public class WebuiRequestContext {

	private static ThreadLocal<WebuiRequestContext> current = new ThreadLocal<WebuiRequestContext>();

	/**
	 * Returns the context of this thread's request.
	 */
	public static WebuiRequestContext getCurrentInstance() {
		return current.get();
	}

	/**
	 * Makes the given context this thread's.
	 */
	public static void setCurrentInstance(WebuiRequestContext context) {
		current.set(context);
	}
}
