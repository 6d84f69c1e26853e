/*
 * Reads one main attribute from a JAR manifest and returns it as a string.
 */
package hr.fer.zpm.app.standalone.update;

import java.io.IOException;
import java.util.jar.Attributes;
import java.util.jar.JarFile;
import java.util.jar.Manifest;

/**
* Class which, from the jar file given as a parameter, extracts the
* manifest and reads its contents. Returns the attribute value from
* manifest based on the attribute name given as a parameter.
*/
public class ManifestReader {

	/**
	 * Dohvata odgovarajuci atribut iz JAR manifesta.
	 * Ako atribut ne postoji ili se JAR ne moze procitati,
	 * vraca prazan string.
	 * @param jarPathName
	 * @param attributeName
	 * @return Atribut iz manifesta
	 */
	public static String getAttributeFromJar(String jarPathName, String attributeName) {
		
		// try-with-resources closes the JAR on every return path, including the early returns.
		try (JarFile jarFile = new JarFile(jarPathName)) {
			Manifest manifest = jarFile.getManifest();
			if (manifest == null) {
				return "";
			}
			Attributes attributes = manifest.getMainAttributes();
			// Lookup ignores the case of the attribute name; a name that is not a valid manifest
			// attribute name throws IllegalArgumentException, which is not caught here.
			String value = attributes.getValue(attributeName);
			if (value == null) {
				return "";
			} else {
				return value;
			}
		} catch (IOException e) {
			return "";
		}
	}
}
