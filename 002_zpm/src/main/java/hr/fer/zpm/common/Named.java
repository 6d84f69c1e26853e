package hr.fer.zpm.common;

/**
 * Interface for objects that have a name.
 *
 */
public interface Named {
	/**
	 * Returns the name of the object.
	 */
	public String getName();
}
