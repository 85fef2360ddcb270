// Stand-in for the eXo Portal class that the host provides at run time.
package org.exoplatform.services.organization;

/**
 * The portal's users and memberships.
 */
public class OrganizationService {

	private MembershipHandler membershipHandler = new MembershipHandler();

	/**
	 * Returns the handler of the memberships.
	 */
	public MembershipHandler getMembershipHandler() {
		return this.membershipHandler;
	}
}
