/*
 * Static helpers over java.util.Properties that read missing keys as an empty string, copy entries
 * to and from plain Maps, and treat "1" or "true" as a set flag. They also build paths under the
 * user home, working and temporary directories from JVM system properties.
 */
package hr.fer.zpm.common;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;

public class PropertyManager {
	protected PropertyManager() {
	}

	public static String getProperty(Properties prop, String key) {
		String value = prop.getProperty(key);
		// Callers never get null, so a missing key and a key set to "" look the same.
		return (value == null) ? "" : value;
	}

	public static void setProperty(Properties prop, String key, String value) {
		prop.setProperty(key, value);
	}
	
	public static void setPropertiesFromMap(Properties props, Map map) {
		// Clearing first makes props hold exactly the map's entries afterwards.
		props.clear();
		addPropertiesFromMap(props, map);
	}
	
	public static void addPropertiesFromMap(Properties props, Map map) {
		Iterator it=map.entrySet().iterator();
	    while (it.hasNext()) {
	    	Map.Entry me = (Map.Entry) it.next();  
	    	// Keys and values are stored through toString, so a null key or value throws
	    	// NullPointerException.
	    	setProperty(props, me.getKey().toString(), me.getValue().toString());
	    }
	}

	public static Map getPropertiesAsMap(Properties props) {
		Map result = new HashMap();
		// keys() lists only entries held directly, not defaults; a non-String key fails the cast
		// below with ClassCastException.
		Enumeration keyNames = props.keys();
		while (keyNames.hasMoreElements()) {
			String key = (String) keyNames.nextElement();
			String value = getProperty(props, key);
			result.put(key, value);
		}
		return result;
	}

	public static boolean isPropertyDefined(Properties prop, String key) {
		// Only exactly "1" or "true" count; "TRUE", "yes" or a missing key give false.
		return getProperty(prop, key).equals("1") || getProperty(prop, key).equals("true");
	}

	public static String getSystemProperty(String key) {
		return getProperty(System.getProperties(), key);
	}

	public static void setSystemProperty(String key, String value) {
		setProperty(System.getProperties(), key, value);
	}

	public static boolean isSystemPropertyDefined(String key) {
		return isPropertyDefined(System.getProperties(), key);
	}

	public static String getUserHomeDir() {
		return getSystemProperty("user.home");
	}

	public static String getUserHomePath(String filename) {
		return getUserHomeDir() + getSystemProperty("file.separator") + filename;
	}

	public static String getWorkingDir() {
		return getSystemProperty("user.dir");
	}

	public static String getWorkingPath(String filename) {
		return getWorkingDir() + getSystemProperty("file.separator") + filename;
	}

	/**
	 * Povratna vrijednost ne sadrzi separator na kraju putanje.
	 */
	public static String getTempDir() {
		char sep = getSystemProperty("file.separator").charAt(0);
		String tmpDir = getSystemProperty("java.io.tmpdir");
		// Example: "/tmp/" with separator '/' becomes "/tmp", so getTempPath adds exactly one
		// separator.
		if (tmpDir.charAt(tmpDir.length() - 1) == sep) {
			return tmpDir.substring(0, tmpDir.length() - 1);
		}
		return tmpDir;
	}

	public static String getTempPath(String filename) {
		return getTempDir() + getSystemProperty("file.separator") + filename;
	}

	public static void dump(Properties prop) {
		// propertyNames() also walks default properties, unlike keys() in getPropertiesAsMap.
		Enumeration keyNames = prop.propertyNames();
		while (keyNames.hasMoreElements()) {
			String key = keyNames.nextElement().toString();
			String value = prop.getProperty(key);
			if (value == null) {
				value = "";
			}
			System.out.println(key + "=" + value);
		}
		return;
	}
}
