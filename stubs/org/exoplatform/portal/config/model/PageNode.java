// Stand-in for the eXo Portal class that the host provides at run time.
package org.exoplatform.portal.config.model;

/**
 * A node of a navigation, pointing at a page.
 */
public class PageNode {

	private String pageReference;
	private String uri;
	private String name;
	private String label;

	/**
	 * Returns the id of the page the node points at.
	 */
	public String getPageReference() {
		return this.pageReference;
	}

	/**
	 * Sets the id of the page the node points at.
	 */
	public void setPageReference(String pageReference) {
		this.pageReference = pageReference;
	}

	/**
	 * Sets the uri.
	 */
	public void setUri(String uri) {
		this.uri = uri;
	}

	/**
	 * Returns the name.
	 */
	public String getName() {
		return this.name;
	}

	/**
	 * Sets the name.
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Sets the label.
	 */
	public void setLabel(String label) {
		this.label = label;
	}
}
