// Stand-in for the eXo Portal class that the host provides at run time.
package org.exoplatform.portal.config;

import org.exoplatform.portal.config.model.Page;
import org.exoplatform.portal.config.model.PageNavigation;

/**
 * Reads and writes the users' pages and navigations in the data storage.
 */
public class UserPortalConfigService {

	private DataStorage storage;

	/**
	 * Creates the service on the portal's data storage.
	 */
	public UserPortalConfigService(DataStorage storage) {
		this.storage = storage;
	}

	/**
	 * Returns the page of that id, or null.
	 */
	public Page getPage(String pageId, String accessUser) {
		return this.storage.getPage(pageId);
	}

	/**
	 * Returns the navigation of that id, or null.
	 */
	public PageNavigation getPageNavigation(String id) {
		return this.storage.getPageNavigation(id);
	}

	/**
	 * Stores a new page.
	 */
	public void create(Page page) {
		this.storage.save(page);
	}

	/**
	 * Stores a new navigation.
	 */
	public void create(PageNavigation navigation) {
		this.storage.save(navigation);
	}

	/**
	 * Stores a changed page.
	 */
	public void update(Page page) {
		this.storage.save(page);
	}

	/**
	 * Stores a changed navigation.
	 */
	public void update(PageNavigation navigation) {
		this.storage.save(navigation);
	}
}
