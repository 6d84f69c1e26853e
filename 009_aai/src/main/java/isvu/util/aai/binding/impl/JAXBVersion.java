/*
 * Holds the binding runtime version string that EntryImpl.version references.
 */
package isvu.util.aai.binding.impl;

public class JAXBVersion {

    public static final String version = "1.0.5";

}
