// Stand-in for the eXo Portal class that the host provides at run time: memberships kept in memory.
package org.exoplatform.services.organization;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Keeps the users' memberships.
 */
public class MembershipHandler {

	private Collection<Membership> memberships = new ArrayList<Membership>();

	/**
	 * Adds a membership.
	 */
	public void addMembership(Membership membership) {
		this.memberships.add(membership);
	}

	/**
	 * Removes a membership.
	 */
	public void removeMembership(Membership membership) {
		this.memberships.remove(membership);
	}

	/**
	 * Returns a new collection of the user's memberships.
	 */
	public Collection<Membership> findMembershipsByUser(String userName) {
		Collection<Membership> found = new ArrayList<Membership>();
		for (Membership membership : this.memberships) {
			if (membership.getUserName().equals(userName)) {
				found.add(membership);
			}
		}
		return found;
	}
}
