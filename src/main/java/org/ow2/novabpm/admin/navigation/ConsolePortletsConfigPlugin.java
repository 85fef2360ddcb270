package org.ow2.novabpm.admin.navigation;

import org.exoplatform.container.component.BaseComponentPlugin;
import org.exoplatform.container.xml.InitParams;
import org.exoplatform.container.xml.ObjectParameter;

/**
 * This class extends {@link BaseComponentPlugin}; it's used to retreive some
 * configurations from the <code>Service</code>. This plugin use the
 * components parameters plugin for its NovaBPM portal.
 * 
 */
public class ConsolePortletsConfigPlugin extends BaseComponentPlugin {

	private ConsolePortletsConfig consoleConfig;

	/**
	 * Reads the console portlets configuration from the init parameters.
	 */
	public ConsolePortletsConfigPlugin(InitParams params) {

		// Without this parameter the plugin holds a null config.
		ObjectParameter param = params.getObjectParam("accessible.portlets");
		if (param != null) {
			this.consoleConfig = (ConsolePortletsConfig) param.getObject();
		}
	}

	/**
	 * Get the console portlets configuration.
	 * 
	 * @return console portlets properties
	 */
	public ConsolePortletsConfig getConsolePortletsConfig() {
		return this.consoleConfig;
	}

}
