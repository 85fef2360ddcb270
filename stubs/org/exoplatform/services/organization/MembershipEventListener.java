// Stand-in for the eXo Portal class that the host provides at run time.
package org.exoplatform.services.organization;

/**
 * Called by the host when a membership is saved or deleted.
 */
public class MembershipEventListener {

	/**
	 * Called after a membership is saved; does nothing.
	 */
	public void postSave(Membership m, boolean isNew) throws Exception {
	}

	/**
	 * Called after a membership is deleted; does nothing.
	 */
	public void postDelete(Membership m) throws Exception {
	}
}
