/*
 * Checks each job of the navigation extension against the in-memory portal that PortalExample
 * starts before every test: the portlets configuration plugin, the page and navigation made for a
 * new user, the portlets added or taken away as memberships are saved or deleted, and the redirect
 * on a portal request. Results are read back from the container's DataStorage, mostly as the
 * sorted instance ids of the user's "myapplications" page. The membership tests add a membership
 * to the MembershipHandler before calling postSave, and remove it before calling postDelete.
 */
package org.ow2.novabpm.admin.navigation;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.exoplatform.container.PortalContainer;
import org.exoplatform.container.component.BaseComponentPlugin;
import org.exoplatform.portal.config.DataStorage;
import org.exoplatform.portal.config.model.Application;
import org.exoplatform.portal.config.model.Page;
import org.exoplatform.portal.config.model.PageNavigation;
import org.exoplatform.portal.config.model.PageNode;
import org.exoplatform.services.organization.Membership;
import org.exoplatform.services.organization.MembershipHandler;
import org.exoplatform.services.organization.OrganizationService;
import org.exoplatform.services.organization.User;
import org.junit.Before;
import org.junit.Test;

/**
 * One test a job, called where eXo Portal calls the extension.
 */
public class NavigationJobsTest {

	private PortalContainer container;
	private DataStorage storage;
	private MembershipHandler memberships;
	/**
	 * Matches the first group of accessible portlets that startPortal configures, which grants
	 * instanceList and monitoring; manager below matches the second, which grants deployment and
	 * monitoring.
	 */
	private Membership member = new Membership("ann", "/platform/users", "member");
	private Membership manager = new Membership("ann", "/novabpm/admins", "manager");

	/**
	 * Starts the example's portal.
	 */
	@Before
	public void startPortal() throws Exception {
		// A new container, with its own empty DataStorage and memberships, is built before each
		// test, so pages saved by one test never reach another.
		this.container = PortalExample.startPortal();
		this.storage = (DataStorage) this.container.getComponentInstanceOfType(DataStorage.class);
		this.memberships = ((OrganizationService) this.container.getComponentInstanceOfType(OrganizationService.class)).getMembershipHandler();
	}

	/**
	 * The plugin's configuration reaches the service; another plugin is refused.
	 */
	@Test
	public void portletsConfiguration() throws Exception {
		ConsolePagesManagementService service = (ConsolePagesManagementService) this.container.getComponentInstanceOfType(ConsolePagesManagementService.class);
		ConsolePortletsConfig config = new ConsolePortletsConfig();
		// The expected ids show that only "other" lands on the page, so this later plugin's
		// default portlets replace welcome and processList; the id is "user#" + user + ":/" +
		// category + "/" + name + "/" + name, e.g. "user#ann:/novabpm/other/other".
		config.setDefaultPortlets(Arrays.asList(PortalExample.portlet("other")));
		service.addPlugin(PortalExample.plugin(config));
		new UserEventListener().postSave(new User("ann"), true);
		assertEquals(Arrays.asList("user#ann:/novabpm/other/other"), instanceIds("ann"));
		try {
			// A plugin that is not a ConsolePortletsConfigPlugin must throw a RuntimeException
			// naming its class.
			service.addPlugin(new BaseComponentPlugin());
			fail();
		} catch (RuntimeException e) {
			assertEquals("org.exoplatform.container.component.BaseComponentPlugin is an unknown plugin type.", e.getMessage());
		}
	}

	/**
	 * A new user gets the page of the default portlets and its navigation, once.
	 */
	@Test
	public void newUser() throws Exception {
		new UserEventListener().postSave(new User("ann"), true);
		Page page = this.storage.getPage("user::ann::myapplications");
		assertEquals("My applications", page.getTitle());
		assertEquals("Desktop", page.getFactoryId());
		assertArrayEquals(new String[] { "ann" }, page.getAccessPermissions());
		assertEquals("ann", page.getEditPermission());
		assertEquals(Arrays.asList("user#ann:/novabpm/processList/processList", "user#ann:/novabpm/welcome/welcome"), instanceIds("ann"));
		PageNavigation navigation = this.storage.getPageNavigation("user::ann");
		assertEquals(1, navigation.getPriority());
		PageNode node = navigation.getNodes().get(0);
		assertEquals("myapp", node.getName());
		assertEquals(page.getPageId(), node.getPageReference());

		// Emptying the children marks the stored page, so the second postSave can be seen to leave
		// an existing page as it is rather than build it again.
		page.setChildren(new ArrayList<Object>());
		new UserEventListener().postSave(new User("ann"), true);
		assertSame(page, this.storage.getPage("user::ann::myapplications"));
		assertEquals(0, page.getChildren().size());
		// With isNew false no page is made.
		new UserEventListener().postSave(new User("bob"), false);
		assertNull(this.storage.getPage("user::bob::myapplications"));
	}

	/**
	 * A saved membership adds its portlets, each once; a user without the page gets the error.
	 */
	@Test
	public void membershipSaved() throws Exception {
		new UserEventListener().postSave(new User("ann"), true);
		this.memberships.addMembership(this.member);
		new MembershipEventListener().postSave(this.member, true);
		// The manager membership is never added to the handler, yet its deployment portlet is
		// expected, and monitoring, granted by both memberships, appears only once.
		new MembershipEventListener().postSave(this.manager, true);
		assertEquals(Arrays.asList("user#ann:/novabpm/deployment/deployment", "user#ann:/novabpm/instanceList/instanceList", "user#ann:/novabpm/monitoring/monitoring",
				"user#ann:/novabpm/processList/processList", "user#ann:/novabpm/welcome/welcome"), instanceIds("ann"));
		try {
			// Bob has no "myapplications" page, so saving his membership must fail with this
			// message.
			new MembershipEventListener().postSave(new Membership("bob", "/platform/users", "member"), true);
			fail();
		} catch (Exception e) {
			assertEquals("[ERROR] The number of \"My Aplications\" pages by user must be only one", e.getMessage());
		}
	}

	/**
	 * A deleted membership takes away only the portlets that nothing else allows,
	 * even when the user's name holds a portlet's.
	 */
	@Test
	public void membershipDeleted() throws Exception {
		new UserEventListener().postSave(new User("ann"), true);
		this.memberships.addMembership(this.member);
		new MembershipEventListener().postSave(this.member, true);
		this.memberships.addMembership(this.manager);
		new MembershipEventListener().postSave(this.manager, true);
		// Once member is gone, instanceList goes too, but monitoring stays because manager still
		// grants it.
		this.memberships.removeMembership(this.member);
		new MembershipEventListener().postDelete(this.member);
		assertEquals(Arrays.asList("user#ann:/novabpm/deployment/deployment", "user#ann:/novabpm/monitoring/monitoring", "user#ann:/novabpm/processList/processList",
				"user#ann:/novabpm/welcome/welcome"), instanceIds("ann"));
		// Deleting a membership of a user without a page must neither throw nor create one.
		new MembershipEventListener().postDelete(new Membership("bob", "/platform/users", "member"));
		assertNull(this.storage.getPage("user::bob::myapplications"));

		// The user's name "welcomer" holds the welcome portlet's name; the delete must still leave
		// four applications.
		Membership welcomerMember = new Membership("welcomer", "/platform/users", "member");
		new UserEventListener().postSave(new User("welcomer"), true);
		this.memberships.addMembership(new Membership("welcomer", "/novabpm/admins", "manager"));
		new MembershipEventListener().postSave(welcomerMember, true);
		new MembershipEventListener().postDelete(welcomerMember);
		assertEquals(4, instanceIds("welcomer").size());
	}

	/**
	 * Access path 0 writes the redirect to the context path; another writes nothing.
	 */
	@Test
	public void portalRequest() throws Exception {
		// startPortal is not called here; the request's context path, "/portal", is what the
		// redirect script points at.
		assertEquals("<script type=\"text/javascript\">location.href =\"/portal\";</script>", PortalExample.portalRequest(0));
		assertEquals("", PortalExample.portalRequest(1));
	}

	/**
	 * Sorts so the assertions do not depend on the page's order; getPage returns null for a user
	 * with no page, so calling this for one throws NullPointerException.
	 */
	private List<String> instanceIds(String userName) {
		List<String> ids = new ArrayList<String>();
		for (Object child : this.storage.getPage("user::" + userName + "::myapplications").getChildren()) {
			ids.add(((Application) child).getInstanceId());
		}
		Collections.sort(ids);
		return ids;
	}
}
