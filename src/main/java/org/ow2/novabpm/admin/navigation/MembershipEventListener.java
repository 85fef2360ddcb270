package org.ow2.novabpm.admin.navigation;

import org.exoplatform.container.PortalContainer;
import org.exoplatform.services.organization.Membership;

/**
 * This listener listens events on creation or deletion of a membership
 * (affected to a user). When a membership is saved or deleted, the user's
 * applications page is updated.
 * 
 */
public class MembershipEventListener extends org.exoplatform.services.organization.MembershipEventListener {

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void postSave(Membership m, boolean isNew) throws Exception {

		// The parent listener runs first, then the user's page is rebuilt. This happens for both
		// new and re-saved memberships.
		super.postSave(m, isNew);

		PortalContainer portalContainer = PortalContainer.getInstance();
		ConsolePagesManagementService consolePagesManagementService = (ConsolePagesManagementService) portalContainer.getComponentInstanceOfType(ConsolePagesManagementService.class);

		// This throws when the user does not have exactly one "myapplications" page.
		consolePagesManagementService.updateUserPages(m);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void postDelete(Membership m) throws Exception {
		super.postDelete(m);

		PortalContainer portalContainer = PortalContainer.getInstance();
		ConsolePagesManagementService consolePagesManagementService = (ConsolePagesManagementService) portalContainer.getComponentInstanceOfType(ConsolePagesManagementService.class);

		// The page is pruned against the memberships still found for the user, with this one
		// removed.
		consolePagesManagementService.deleteUserApplications(m);
	}

}
