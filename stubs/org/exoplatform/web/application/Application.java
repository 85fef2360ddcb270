// Stand-in for the eXo Portal class that the host provides at run time.
package org.exoplatform.web.application;

/**
 * A web application of the portal.
 */
public class Application {
}
