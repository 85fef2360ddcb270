// Stand-in for the eXo Portal class that the host provides at run time.
package org.exoplatform.portal.config.model;

import java.util.ArrayList;

/**
 * The navigation of an owner: its nodes.
 */
public class PageNavigation {

	private int priority;
	private String ownerType;
	private String ownerId;
	private ArrayList<PageNode> nodes;

	/**
	 * Returns the id: owner type and owner id.
	 */
	public String getId() {
		return this.ownerType + "::" + this.ownerId;
	}

	/**
	 * Returns the priority.
	 */
	public int getPriority() {
		return this.priority;
	}

	/**
	 * Sets the priority.
	 */
	public void setPriority(int priority) {
		this.priority = priority;
	}

	/**
	 * Sets the owner type.
	 */
	public void setOwnerType(String ownerType) {
		this.ownerType = ownerType;
	}

	/**
	 * Sets the owner id.
	 */
	public void setOwnerId(String ownerId) {
		this.ownerId = ownerId;
	}

	/**
	 * Returns the nodes.
	 */
	public ArrayList<PageNode> getNodes() {
		return this.nodes;
	}

	/**
	 * Sets the nodes.
	 */
	public void setNodes(ArrayList<PageNode> nodes) {
		this.nodes = nodes;
	}

	/**
	 * Adds a node.
	 */
	public void addNode(PageNode node) {
		this.nodes.add(node);
	}
}
