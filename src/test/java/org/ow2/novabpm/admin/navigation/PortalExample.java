package org.ow2.novabpm.admin.navigation;

import java.util.Arrays;

import org.exoplatform.container.PortalContainer;
import org.exoplatform.container.xml.InitParams;
import org.exoplatform.container.xml.ObjectParameter;
import org.exoplatform.portal.application.PortalRequestContext;
import org.exoplatform.portal.config.DataStorage;
import org.exoplatform.portal.config.UserPortalConfigService;
import org.exoplatform.portal.config.model.Application;
import org.exoplatform.portal.config.model.Page;
import org.exoplatform.portal.config.model.PageNode;
import org.exoplatform.services.organization.Membership;
import org.exoplatform.services.organization.MembershipHandler;
import org.exoplatform.services.organization.OrganizationService;
import org.exoplatform.services.organization.User;
import org.exoplatform.webui.application.WebuiRequestContext;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;

/**
 * Plays eXo Portal's part: wires the portal, then runs each job of the
 * navigation extension and prints its result.
 */
public class PortalExample {

	/**
	 * Makes a portal container current with the services and the portlets
	 * configuration, as eXo Portal does, and starts it.
	 * 
	 * @return the started portal container
	 * @throws Exception if the service refuses the plugin
	 */
	public static PortalContainer startPortal() throws Exception {
		// Registered classes are built by the container. UserPortalConfigService gets the
		// DataStorage through its constructor.
		PortalContainer container = new PortalContainer();
		container.registerComponentImplementation(DataStorage.class);
		container.registerComponentImplementation(UserPortalConfigService.class);
		container.registerComponentImplementation(OrganizationService.class);
		container.registerComponentImplementation(ConsolePagesManagementService.class);
		// The container is made current before the plugin is added and before any job runs. The
		// listeners are made with new and get no container of their own.
		PortalContainer.setInstance(container);

		ConsolePortletsConfig config = new ConsolePortletsConfig();
		config.setDefaultPortlets(Arrays.asList(portlet("welcome"), portlet("processList")));
		ApplicationDefinition monitoring = portlet("monitoring");
		// The same monitoring definition is granted by both groups. The jobs must still place it
		// only once.
		config.addAccessiblePortlets("/platform/users", "member", Arrays.asList(portlet("instanceList"), monitoring));
		config.addAccessiblePortlets("/novabpm/admins", "manager", Arrays.asList(portlet("deployment"), monitoring));
		((ConsolePagesManagementService) container.getComponentInstanceOfType(ConsolePagesManagementService.class)).addPlugin(plugin(config));
		container.start();
		return container;
	}

	/**
	 * Builds the plugin that hands the configuration to the service.
	 * 
	 * @param config the portlets configuration
	 * @return the plugin
	 */
	public static ConsolePortletsConfigPlugin plugin(ConsolePortletsConfig config) {
		ObjectParameter param = new ObjectParameter();
		// InitParams keys object parameters by name, so a second parameter with this name would
		// replace the first.
		param.setName("accessible.portlets");
		param.setObject(config);
		InitParams params = new InitParams();
		params.addParameter(param);
		return new ConsolePortletsConfigPlugin(params);
	}

	/**
	 * Defines a portlet of the NovaBPM category.
	 * 
	 * @param name the portlet name
	 * @return the portlet definition
	 */
	public static ApplicationDefinition portlet(String name) {
		ApplicationDefinition portlet = new ApplicationDefinition();
		portlet.setName(name);
		portlet.setCategory("novabpm");
		portlet.setType("portlet");
		return portlet;
	}

	/**
	 * Runs every job and prints its result.
	 * 
	 * @param args not used
	 * @throws Exception if a job fails
	 */
	public static void main(String[] args) throws Exception {
		PortalContainer container = startPortal();
		DataStorage storage = (DataStorage) container.getComponentInstanceOfType(DataStorage.class);
		MembershipHandler memberships = ((OrganizationService) container.getComponentInstanceOfType(OrganizationService.class)).getMembershipHandler();

		new UserEventListener().postSave(new User("john"), true);
		// The page id is built as owner type, owner id and page name, joined by "::".
		Page page = storage.getPage("user::john::myapplications");
		System.out.println("new user john: page " + page.getPageId() + " \"" + page.getTitle() + "\"");
		print(page);
		// The new-user job gives the user's navigation a single node that points at the page.
		PageNode node = storage.getPageNavigation("user::john").getNodes().get(0);
		System.out.println("navigation user::john: node " + node.getName() + " -> " + node.getPageReference());

		MembershipEventListener listener = new MembershipEventListener();
		Membership member = new Membership("john", "/platform/users", "member");
		// The membership is stored before the listener runs, as the host does.
		memberships.addMembership(member);
		listener.postSave(member, true);
		System.out.println("membership member:/platform/users saved:");
		print(page);
		Membership manager = new Membership("john", "/novabpm/admins", "manager");
		memberships.addMembership(manager);
		listener.postSave(manager, true);
		System.out.println("membership manager:/novabpm/admins saved:");
		print(page);
		// The membership is removed before postDelete, so the job sees only the memberships that
		// remain.
		memberships.removeMembership(member);
		listener.postDelete(member);
		System.out.println("membership member:/platform/users deleted:");
		print(page);

		System.out.println("request on access path 0 writes: " + portalRequest(0));
		System.out.println("request on access path 1 writes: " + portalRequest(1));
	}

	/**
	 * Makes a request to "/portal" on the given access path current and
	 * starts it, as eXo Portal does.
	 * 
	 * @param accessPath the access path of the request
	 * @return what the response holds
	 * @throws Exception if the lifecycle fails
	 */
	public static String portalRequest(int accessPath) throws Exception {
		MockHttpServletRequest request = new MockHttpServletRequest();
		// The redirect that access path 0 writes targets this context path.
		request.setContextPath("/portal");
		MockHttpServletResponse response = new MockHttpServletResponse();
		// The context is made current because the lifecycle is handed the current instance, and
		// Util casts that instance to PortalRequestContext.
		WebuiRequestContext.setCurrentInstance(new PortalRequestContext(request, response, accessPath));
		new PortalViewLifecycle().onStartRequest(null, WebuiRequestContext.getCurrentInstance());
		// An empty string means the lifecycle wrote nothing.
		return response.getContentAsString();
	}

	private static void print(Page page) {
		for (Object child : page.getChildren()) {
			// Every child is assumed to be an Application; any other type makes this cast fail.
			System.out.println("  " + ((Application) child).getInstanceId());
		}
	}
}
