package org.ow2.novabpm.admin.navigation;

/**
 * A portlet of the console configuration: its name, category and type.
 * 
 */
public class ApplicationDefinition {

	/** The portlet name. */
	private String name;
	/** The category of the portlet. */
	private String category;
	/** The application type of the portlet. */
	private String type;

	/**
	 * Get the portlet name.
	 * 
	 * @return the portlet name
	 */
	public String getName() {
		return this.name;
	}

	/**
	 * Set the portlet name.
	 * 
	 * @param name the portlet name
	 */
	public void setName(String name) {
		// The tests expect the name twice in the instance id: a portlet "welcome" of category
		// "novabpm" appears on ann's page as "user#ann:/novabpm/welcome/welcome".
		this.name = name;
	}

	/**
	 * Get the category of the portlet.
	 * 
	 * @return the category
	 */
	public String getCategory() {
		return this.category;
	}

	/**
	 * Set the category of the portlet.
	 * 
	 * @param category the category
	 */
	public void setCategory(String category) {
		this.category = category;
	}

	/**
	 * Get the application type of the portlet.
	 * 
	 * @return the application type
	 */
	public String getType() {
		return this.type;
	}

	/**
	 * Set the application type of the portlet.
	 * 
	 * @param type the application type
	 */
	public void setType(String type) {
		this.type = type;
	}
}
