// Stand-in for the eXo Portal class that the host provides at run time.
package org.exoplatform.services.organization;

/**
 * A user's membership of a group, of a given type.
 */
public class Membership {

	private String userName;
	private String groupId;
	private String membershipType;

	/**
	 * Creates the membership of a user in a group.
	 */
	public Membership(String userName, String groupId, String membershipType) {
		this.userName = userName;
		this.groupId = groupId;
		this.membershipType = membershipType;
	}

	/**
	 * Returns the user's name.
	 */
	public String getUserName() {
		return this.userName;
	}

	/**
	 * Returns the group's id.
	 */
	public String getGroupId() {
		return this.groupId;
	}

	/**
	 * Returns the membership's type.
	 */
	public String getMembershipType() {
		return this.membershipType;
	}
}
