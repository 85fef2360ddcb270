// Stand-in for the eXo Portal class that the host provides at run time.
package org.exoplatform.services.organization;

/**
 * A portal user.
 */
public class User {

	private String userName;

	/**
	 * Creates the user of that name.
	 */
	public User(String userName) {
		this.userName = userName;
	}

	/**
	 * Returns the user's name.
	 */
	public String getUserName() {
		return this.userName;
	}
}
