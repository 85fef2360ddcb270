// Stand-in for the eXo Portal class that the host provides at run time.
package org.exoplatform.portal.config.model;

/**
 * A portlet placed on a page.
 */
public class Application {

	private String instanceId;
	private String title;
	private String applicationType;
	private boolean showInfoBar = true;

	/**
	 * Returns the id of the portlet's instance.
	 */
	public String getInstanceId() {
		return this.instanceId;
	}

	/**
	 * Sets the id of the portlet's instance.
	 */
	public void setInstanceId(String instanceId) {
		this.instanceId = instanceId;
	}

	/**
	 * Sets the title.
	 */
	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * Sets the type of the application.
	 */
	public void setApplicationType(String applicationType) {
		this.applicationType = applicationType;
	}

	/**
	 * Sets whether the info bar is shown.
	 */
	public void setShowInfoBar(boolean showInfoBar) {
		this.showInfoBar = showInfoBar;
	}
}
