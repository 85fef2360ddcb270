// Stand-in for the eXo Portal class that the host provides at run time.
package org.exoplatform.commons.utils;

import java.util.List;

/**
 * The results of a query.
 */
public class PageList {

	private List<?> all;

	/**
	 * Holds the given results.
	 */
	public PageList(List<?> all) {
		this.all = all;
	}

	/**
	 * Returns all the results.
	 */
	public List<?> getAll() {
		return this.all;
	}
}
