// Stand-in for the eXo Portal class that the host provides at run time: an in-memory store.
package org.exoplatform.portal.config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.exoplatform.commons.utils.PageList;
import org.exoplatform.portal.config.model.Page;
import org.exoplatform.portal.config.model.PageNavigation;

/**
 * The portal's store of pages and navigations.
 */
public class DataStorage {

	private Map<String, Page> pages = new HashMap<String, Page>();
	private Map<String, PageNavigation> navigations = new HashMap<String, PageNavigation>();

	/**
	 * Returns the page of that id, or null.
	 */
	public Page getPage(String pageId) {
		return this.pages.get(pageId);
	}

	/**
	 * Stores the page under its id.
	 */
	public void save(Page page) {
		this.pages.put(page.getPageId(), page);
	}

	/**
	 * Returns the navigation of that id, or null.
	 */
	public PageNavigation getPageNavigation(String id) {
		return this.navigations.get(id);
	}

	/**
	 * Stores the navigation under its id.
	 */
	public void save(PageNavigation navigation) {
		this.navigations.put(navigation.getId(), navigation);
	}

	/**
	 * Returns the pages whose owner type, owner id and name equal the query's.
	 */
	public PageList find(Query<?> query) {
		List<Page> found = new ArrayList<Page>();
		for (Page page : this.pages.values()) {
			if (matches(query.getOwnerType(), page.getOwnerType()) && matches(query.getOwnerId(), page.getOwnerId()) && matches(query.getName(), page.getName())) {
				found.add(page);
			}
		}
		return new PageList(found);
	}

	private static boolean matches(String wanted, String value) {
		return wanted == null || wanted.equals(value);
	}
}
