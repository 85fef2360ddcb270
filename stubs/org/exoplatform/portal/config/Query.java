// Stand-in for the eXo Portal class that the host provides at run time.
package org.exoplatform.portal.config;

/**
 * A search of the data storage; a null field matches anything.
 */
public class Query<T> {

	private String ownerType;
	private String ownerId;
	private String name;

	/**
	 * Creates a query for objects of the given type.
	 */
	public Query(String ownerType, String ownerId, String name, Class<T> type) {
		this.ownerType = ownerType;
		this.ownerId = ownerId;
		this.name = name;
	}

	/**
	 * Returns the owner type searched for.
	 */
	public String getOwnerType() {
		return this.ownerType;
	}

	/**
	 * Sets the owner type searched for.
	 */
	public void setOwnerType(String ownerType) {
		this.ownerType = ownerType;
	}

	/**
	 * Returns the owner id searched for.
	 */
	public String getOwnerId() {
		return this.ownerId;
	}

	/**
	 * Sets the owner id searched for.
	 */
	public void setOwnerId(String ownerId) {
		this.ownerId = ownerId;
	}

	/**
	 * Returns the name searched for.
	 */
	public String getName() {
		return this.name;
	}

	/**
	 * Sets the name searched for.
	 */
	public void setName(String name) {
		this.name = name;
	}
}
