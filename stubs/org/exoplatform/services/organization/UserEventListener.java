// Stand-in for the eXo Portal class that the host provides at run time.
package org.exoplatform.services.organization;

/**
 * Called by the host when a user is saved.
 */
public class UserEventListener {

	/**
	 * Called after a user is saved; does nothing.
	 */
	public void postSave(User user, boolean isNew) throws Exception {
	}
}
