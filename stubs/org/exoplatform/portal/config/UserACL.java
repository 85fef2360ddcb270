// Stand-in for the eXo Portal class that the host provides at run time.
package org.exoplatform.portal.config;

/**
 * The portal's access control.
 */
public class UserACL {

	/**
	 * A permission granted to a name.
	 */
	public static class Permission {

		private String name;

		/**
		 * Sets the name that the permission is granted to.
		 */
		public void setName(String name) {
			this.name = name;
		}

		/**
		 * Returns the permission's expression: the name it is granted to.
		 */
		public String getExpression() {
			return this.name;
		}
	}
}
