// Stand-in for the eXo Portal class that the host provides at run time.
package org.exoplatform.container.xml;

/**
 * A named object of a component's configuration.
 */
public class ObjectParameter {

	private String name;
	private Object object;

	/**
	 * Returns the name of the parameter.
	 */
	public String getName() {
		return this.name;
	}

	/**
	 * Sets the name of the parameter.
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Returns the object of the parameter.
	 */
	public Object getObject() {
		return this.object;
	}

	/**
	 * Sets the object of the parameter.
	 */
	public void setObject(Object object) {
		this.object = object;
	}
}
