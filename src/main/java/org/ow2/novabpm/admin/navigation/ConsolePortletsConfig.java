package org.ow2.novabpm.admin.navigation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This class handle default values for Console pages plugin: accessible
 * portlets for a given group and default portlets for all users.
 * 
 */
public class ConsolePortletsConfig {

	/** A map between user memebership and portlet groups. */
	private Map<String, List<ApplicationDefinition>> accessiblePortlets = new HashMap<String, List<ApplicationDefinition>>();
	/** A list of default portlets. */
	private List<ApplicationDefinition> defaultPortlets = new ArrayList<ApplicationDefinition>();

	/**
	 * get all accessible portlets for a given group
	 * 
	 * @param groupId groupId for a user
	 * @param membershipType membership type of the user in the group
	 * @return the portlets accessible for a given group
	 */
	public List<ApplicationDefinition> getAccessiblePortlets(String groupId,
			String membershipType) {
		// Keys are "<membershipType>:<groupId>", for example "manager:/platform/users". Returns
		// null when no list is configured.
		return this.accessiblePortlets.get(membershipType + ":" + groupId);
	}

	/**
	 * Add a list of portlets for a given group.
	 * 
	 * @param groupId a group id.
	 * @param membershipType a membership type
	 * @param accessiblePortlets a list of portlets
	 */
	public void addAccessiblePortlets(String groupId, String membershipType,
			List<ApplicationDefinition> accessiblePortlets) {
		// A later call with the same type and group replaces the earlier list.
		this.accessiblePortlets.put(membershipType + ":" + groupId,
				accessiblePortlets);
	}

	/**
	 * Sets the MyApplications access portlets for all user in a group.
	 * 
	 * @param accessiblePortlets a map of portlets by membership
	 */
	public void setAccessiblePortlets(
			Map<String, List<ApplicationDefinition>> accessiblePortlets) {
		// Keys in the given map must already follow the "<membershipType>:<groupId>" form, or the
		// per-membership lookup will not find them.
		this.accessiblePortlets = accessiblePortlets;
	}

	/**
	 * Get the MyApplications access portlets for all user in a group.
	 * 
	 * @return map of portlets by membership
	 */
	public Map<String, List<ApplicationDefinition>> getAccessiblePortlets() {
		// This returns the live map, so callers' changes alter the configuration.
		return accessiblePortlets;
	}

	/**
	 * Set the MyApplications access default portlets.
	 * 
	 * @param defaultPortlets a list of portlets
	 */
	public void setDefaultPortlets(List<ApplicationDefinition> defaultPortlets) {
		this.defaultPortlets = defaultPortlets;
	}

	/**
	 * Get the MyApplications access default portlets.
	 * 
	 * @return a list of portlets
	 */
	public List<ApplicationDefinition> getDefaultPortlets() {
		// This returns the live list, which both page builders iterate directly.
		return defaultPortlets;
	}
}
