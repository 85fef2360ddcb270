// Stand-in for the eXo Portal class that the host provides at run time.
package org.exoplatform.portal.config.model;

import java.util.ArrayList;

/**
 * A portal page and the applications it holds.
 */
public class Page {

	private String pageId;
	private String ownerType;
	private String ownerId;
	private String name;
	private String title;
	private String factoryId;
	private String[] accessPermissions;
	private String editPermission;
	private ArrayList<Object> children;

	/**
	 * Returns the id.
	 */
	public String getPageId() {
		return this.pageId;
	}

	/**
	 * Sets the id.
	 */
	public void setPageId(String pageId) {
		this.pageId = pageId;
	}

	/**
	 * Returns the owner type.
	 */
	public String getOwnerType() {
		return this.ownerType;
	}

	/**
	 * Sets the owner type.
	 */
	public void setOwnerType(String ownerType) {
		this.ownerType = ownerType;
	}

	/**
	 * Returns the owner id.
	 */
	public String getOwnerId() {
		return this.ownerId;
	}

	/**
	 * Sets the owner id.
	 */
	public void setOwnerId(String ownerId) {
		this.ownerId = ownerId;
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
	 * Returns the title.
	 */
	public String getTitle() {
		return this.title;
	}

	/**
	 * Sets the title.
	 */
	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * Returns the id of the page's template.
	 */
	public String getFactoryId() {
		return this.factoryId;
	}

	/**
	 * Sets the id of the page's template.
	 */
	public void setFactoryId(String factoryId) {
		this.factoryId = factoryId;
	}

	/**
	 * Returns the access permissions.
	 */
	public String[] getAccessPermissions() {
		return this.accessPermissions;
	}

	/**
	 * Sets the access permissions.
	 */
	public void setAccessPermissions(String[] accessPermissions) {
		this.accessPermissions = accessPermissions;
	}

	/**
	 * Returns the edit permission.
	 */
	public String getEditPermission() {
		return this.editPermission;
	}

	/**
	 * Sets the edit permission.
	 */
	public void setEditPermission(String editPermission) {
		this.editPermission = editPermission;
	}

	/**
	 * Returns the applications on the page.
	 */
	public ArrayList<Object> getChildren() {
		return this.children;
	}

	/**
	 * Sets the applications on the page.
	 */
	public void setChildren(ArrayList<Object> children) {
		this.children = children;
	}
}
