package org.ow2.novabpm.admin.navigation;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.exoplatform.commons.utils.PageList;
import org.exoplatform.container.PortalContainer;
import org.exoplatform.container.component.ComponentPlugin;
import org.exoplatform.portal.config.DataStorage;
import org.exoplatform.portal.config.Query;
import org.exoplatform.portal.config.UserACL;
import org.exoplatform.portal.config.UserPortalConfigService;
import org.exoplatform.portal.config.model.Application;
import org.exoplatform.portal.config.model.Page;
import org.exoplatform.portal.config.model.PageNavigation;
import org.exoplatform.portal.config.model.PageNode;
import org.exoplatform.services.organization.Membership;
import org.exoplatform.services.organization.OrganizationService;
import org.exoplatform.services.organization.User;
import org.picocontainer.Startable;

/**
 * Utility class that manage creation/deletion/modification of default NovaBPM
 * pages
 */
public class ConsolePagesManagementService implements Startable {

	private DataStorage dataStorage;
	private PortalContainer portalContainer;
	private UserPortalConfigService portalConfigService;
	private OrganizationService organisationService;
	private ConsolePortletsConfig consoleConfig;

	/**
	 * Retreive configuration for all pages thank to a plugin.
	 * 
	 * @param plugin plugin component containing configuration of the portlets
	 */
	public void addPlugin(ComponentPlugin plugin) throws Exception {

		// Retrieve the portlets configuration
		if (plugin instanceof ConsolePortletsConfigPlugin) {
			// Only one config is kept: a later plugin of this type replaces the earlier one. If
			// the plugin found no "accessible.portlets" parameter, this stores null.
			this.consoleConfig = ((ConsolePortletsConfigPlugin) plugin).getConsolePortletsConfig();

			return;
		} else {
			// Any other plugin type makes registration fail instead of being ignored.
			throw new RuntimeException(plugin.getClass().getName() + " is an unknown plugin type.");
		}
	}

	/**
	 * {@inheritDoc}
	 */
	public void start() {
	}

	/**
	 * {@inheritDoc}
	 */
	public void stop() {
	}

	/**
	 * Create default user pages for the new user
	 * 
	 * @param user New user
	 * @throws java.lang.Exception
	 */
	public void createUserPages(User user) throws Exception {
		// The service is looked up from the container on every call rather than being kept from
		// construction.
		this.portalContainer = PortalContainer.getInstance();
		this.portalConfigService = (UserPortalConfigService) this.portalContainer.getComponentInstanceOfType(UserPortalConfigService.class);

		// Creating the workspace page
		String pageName = "myapplications";
		String id = "user::" + user.getUserName() + "::" + pageName;
		// The page id has the form "user::<userName>::myapplications". Pages are created only when
		// that id is absent, so calling this again for the same user does nothing.
		if (this.portalConfigService.getPage(id, user.getUserName()) == null) {
			PageNavigation userNavigation = new PageNavigation();
			// Set priority
			userNavigation.setPriority(1);
			userNavigation.setOwnerId(user.getUserName());
			userNavigation.setOwnerType("user");
			userNavigation.setNodes(new ArrayList<PageNode>());

			Page userPage = this.createNewUserPage(user.getUserName());

			PageNode pageNode = new PageNode();
			pageNode.setPageReference(userPage.getPageId());
			pageNode.setUri("myapp");
			pageNode.setName("myapp");
			pageNode.setLabel("My applications");
			userNavigation.addNode(pageNode);

			// Creating the pages
			this.portalConfigService.create(userPage);

			// The navigation may already exist for this user. It is then updated with a single
			// "myapp" node instead of being created twice.
			if (this.portalConfigService.getPageNavigation(userNavigation.getId()) == null) {
				this.portalConfigService.create(userNavigation);
			} else {
				this.portalConfigService.update(userNavigation);
			}
		}
	}

	/**
	 * Create a new user page adding the default portlets
	 * 
	 * @param userName name of the new user
	 * @return a new user page
	 * @throws Exception if an exception occurs
	 */
	private Page createNewUserPage(String userName) throws Exception {

		Page page = new Page();
		String pageName = "myapplications";
		String id = "user::" + userName + "::" + pageName;
		UserACL.Permission permission = new UserACL.Permission();

		// Give access permission to user
		permission.setName(userName);
		// One expression naming only this user is used for both access and edit.
		String[] permissions = { permission.getExpression() };

		page.setPageId(id);
		page.setOwnerType("user");
		page.setOwnerId(userName);
		page.setName(pageName);
		page.setTitle("My applications");

		// Sets the template identifier name
		page.setFactoryId("Desktop");

		// Sets the access permissions
		page.setAccessPermissions(permissions);
		// Sets the edit permission
		page.setEditPermission(permission.getExpression());

		ArrayList<Object> childs = new ArrayList<Object>();
		for (ApplicationDefinition appli : this.consoleConfig.getDefaultPortlets()) {
			Application app = new Application();
			// Instance id example: user "someUser", category "admin", name "monitor" gives
			// "user#someUser:/admin/monitor/monitor". deleteUserApplications matches on the
			// trailing "/monitor/monitor".
			app.setInstanceId("user#" + userName + ":/" + appli.getCategory() + "/" + appli.getName() + "/" + appli.getName());
			app.setTitle(appli.getName());
			// An empty type leaves the Application's own default type.
			if (!"".equals(appli.getType())) {
				app.setApplicationType(appli.getType());
			}
			childs.add(app);
		}

		page.setChildren(childs);
		return page;
	}

	/**
	 * Update the user pages directly throw database
	 * 
	 * @param membership memebership which trigger the event <code>postSave</code>
	 * @throws java.lang.Exception if an exception occurs
	 */
	public void updateUserPages(Membership membership) throws Exception {
		// Services are fetched anew from the container for each event.
		this.portalContainer = PortalContainer.getInstance();
		this.organisationService = (OrganizationService) this.portalContainer.getComponentInstanceOfType(OrganizationService.class);
		this.portalConfigService = (UserPortalConfigService) this.portalContainer.getComponentInstanceOfType(UserPortalConfigService.class);

		// Retrieved all groups that the user belongs to
		Collection<Membership> userMemberships = organisationService.getMembershipHandler().findMembershipsByUser(membership.getUserName());

		// Add the new membership to the memberships list
		userMemberships.add(membership);

		// Set all visible portlet names, if memberships list is not null
		Set<String> visiblePortlets = new HashSet<String>();
		if (userMemberships != null) {
			for (Membership m : userMemberships) {
				// The lookup key is "<membershipType>:<groupId>". Memberships without a configured
				// entry return null and add nothing.
				List<ApplicationDefinition> accessibleApplications = this.consoleConfig.getAccessiblePortlets(m.getGroupId(), m.getMembershipType());
				List<ApplicationDefinition> defaultApplications = this.consoleConfig.getDefaultPortlets();
				if (accessibleApplications != null) {
					for (ApplicationDefinition appliDef : accessibleApplications) {
						visiblePortlets.add(appliDef.getName());
					}
				}
				if (defaultApplications != null) {
					for (ApplicationDefinition appliDef : defaultApplications) {
						visiblePortlets.add(appliDef.getName());
					}
				}
			}
		}

		// Both update and delete look for pages named "myapplications" owned by this user, with no
		// owner type filter set.
		ArrayList<Page> userPages = this.getPage(membership.getUserName(), null, "myapplications");
		Map<String, Object> accessiblePortlets = new HashMap<String, Object>();

		Set<ApplicationDefinition> allApplications = new HashSet<ApplicationDefinition>();
		// This collects every configured definition, so the loop below can check each one against
		// the visible names.
		for (List<ApplicationDefinition> list : this.consoleConfig.getAccessiblePortlets().values()) {
			allApplications.addAll(list);
		}
		allApplications.addAll(this.consoleConfig.getDefaultPortlets());
		// Exactly one page is required. With zero pages, for example when the user page was never
		// created, this throws, unlike deleteUserApplications, which then does nothing.
		if (userPages.size() == 1) {
			Page myApplicationsPage = userPages.get(0);
			for (ApplicationDefinition appli : allApplications) {
				// Entries are keyed by portlet name. When two definitions share a name, only the
				// first one the set yields is kept.
				if (visiblePortlets.contains(appli.getName()) && !accessiblePortlets.containsKey(appli.getName())) {
					Application app = new Application();
					app.setInstanceId("user#" + membership.getUserName() + ":/" + appli.getCategory() + "/" + appli.getName() + '/' + appli.getName());
					app.setTitle(appli.getName());
					app.setShowInfoBar(false);
					if (!"".equals(appli.getType())) {
						app.setApplicationType(appli.getType());
					}
					accessiblePortlets.put(appli.getName(), app);
				}
			}
			ArrayList<Object> result = new ArrayList<Object>();
			result.addAll(accessiblePortlets.values());
			// The children are rebuilt entirely from configuration, so any other application on
			// the page is dropped. Their order follows the HashMap, not the configuration.
			myApplicationsPage.setChildren(result);

			this.portalConfigService.update(myApplicationsPage);
		} else {
			throw new Exception("[ERROR] The number of \"My Aplications\" pages by user must be only one");
		}
	}

	/**
	 * Find and return all the page which belong to a special navigation
	 * 
	 * @param owner This owner could be a portal name, group name or user
	 *            name
	 * @param ownerType This field could be "portal", "group" or "user".
	 * @param name Name of pages
	 * @return List of pages that belong to a navigation
	 */
	private ArrayList<Page> getPage(String owner, String ownerType, String name) throws Exception {
		this.portalContainer = PortalContainer.getInstance();
		this.dataStorage = (DataStorage) this.portalContainer.getComponentInstanceOfType(DataStorage.class);

		ArrayList<Page> pages = new ArrayList<Page>();
		Query<Page> query = new Query<Page>(null, null, null, Page.class);
		query.setOwnerType(ownerType);
		query.setOwnerId(owner);
		query.setName(name);
		PageList pageList = this.dataStorage.find(query);

		// The whole result is loaded at once and copied into a typed list.
		List pagesListe = pageList.getAll();

		for (int i = 0; i < pagesListe.size(); i++) {
			pages.add((Page) pagesListe.get(i));
		}
		return pages;
	}

	/**
	 * Delete applications from user page when a user lost group membership.
	 * 
	 * @param membership memebership which trigger the event <code>postDelete</code>
	 * @throws java.lang.Exception if an exception occurs
	 */
	public void deleteUserApplications(Membership membership) throws Exception {
		this.portalContainer = PortalContainer.getInstance();
		this.organisationService = (OrganizationService) this.portalContainer.getComponentInstanceOfType(OrganizationService.class);
		this.portalConfigService = (UserPortalConfigService) this.portalContainer.getComponentInstanceOfType(UserPortalConfigService.class);

		// Retrieved all groups that the user belongs to
		Collection<Membership> userMemberships = this.organisationService.getMembershipHandler().findMembershipsByUser(membership.getUserName());

		// Remove the membership to the memberships list
		userMemberships.remove(membership);

		// Set all visible portlet names, if memberships list is not null
		Set<String> visiblePortlets = new HashSet<String>();
		if (userMemberships != null) {
			for (Membership m : userMemberships) {
				List<ApplicationDefinition> accessibleApplications = this.consoleConfig.getAccessiblePortlets(m.getGroupId(), m.getMembershipType());
				List<ApplicationDefinition> defaultApplications = this.consoleConfig.getDefaultPortlets();

				if (accessibleApplications != null) {
					for (ApplicationDefinition appliDef : accessibleApplications) {
						visiblePortlets.add(appliDef.getName());
					}
				}
				if (defaultApplications != null) {
					for (ApplicationDefinition appliDef : defaultApplications) {
						visiblePortlets.add(appliDef.getName());
					}
				}
			}
		}
		ArrayList<Page> userPages = this.getPage(membership.getUserName(), null, "myapplications");
		// No page means there is nothing to prune, and the method returns quietly.
		if (userPages != null && !userPages.isEmpty()) {
			if (userPages.size() == 1) {
				Page myApplicationsPage = userPages.get(0);
				Collection<Object> oldVisibleApplications = myApplicationsPage.getChildren();
				ArrayList<Object> newVisibleApplications = new ArrayList<Object>();
				if (oldVisibleApplications != null) {
					Iterator<Object> iter = oldVisibleApplications.iterator();
					while (iter.hasNext()) {
						// Every child is assumed to be an Application. Any other child type fails
						// the cast.
						Application oldVisibleApplication = (Application) iter.next();
						for (String visiblePortlet : visiblePortlets) {
							// A child is kept only if its instance id ends with "/<name>/<name>"
							// for some name still visible. That is the suffix both page builders
							// append.
							if (oldVisibleApplication.getInstanceId().endsWith("/" + visiblePortlet + "/" + visiblePortlet)) {
								newVisibleApplications.add(oldVisibleApplication);
								break;
							}
						}
					}
				}
				// Children that are not matched are removed. The remaining ones keep their
				// original order.
				myApplicationsPage.setChildren(newVisibleApplications);
				this.portalConfigService.update(myApplicationsPage);
			} else {
				throw new Exception("[ERROR] The number of \"My Aplications\" pages by user must be only one");
			}
		}
	}
}
