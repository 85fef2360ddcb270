package org.ow2.novabpm.admin.navigation;

import org.exoplatform.container.PortalContainer;
import org.exoplatform.services.organization.User;

/**
 * Used to extends existing UserEventListener provided in kernel.
 * 
 */
public class UserEventListener extends org.exoplatform.services.organization.UserEventListener {

	/**
	 * Page creation is triggered after the user is stored.
	 */
	@Override
	public void postSave(User user, boolean isNew) throws Exception {
		super.postSave(user, isNew);

		PortalContainer portalContainer = PortalContainer.getInstance();
		ConsolePagesManagementService consolePagesManagementService = (ConsolePagesManagementService) portalContainer.getComponentInstanceOfType(ConsolePagesManagementService.class);

		// Create the default pages for new users only
		if (isNew) {
			// Updates to existing users never create pages. createUserPages also skips users whose
			// page already exists.
			consolePagesManagementService.createUserPages(user);
		}
	}
}
