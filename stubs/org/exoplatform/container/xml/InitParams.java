// Stand-in for the eXo Portal class that the host provides at run time.
package org.exoplatform.container.xml;

import java.util.HashMap;
import java.util.Map;

/**
 * The parameters of a component's configuration.
 */
public class InitParams {

	private Map<String, ObjectParameter> objectParams = new HashMap<String, ObjectParameter>();

	/**
	 * Adds an object parameter under its name.
	 */
	public void addParameter(ObjectParameter param) {
		this.objectParams.put(param.getName(), param);
	}

	/**
	 * Returns the object parameter of that name, or null.
	 */
	public ObjectParameter getObjectParam(String name) {
		return this.objectParams.get(name);
	}
}
