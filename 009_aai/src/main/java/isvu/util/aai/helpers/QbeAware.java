package isvu.util.aai.helpers;

/**
 * Marks objects that can be used as query-by-example templates.
 */
public interface QbeAware {

	/**
	 * Returns true if feature Query by Example is set on.
	 * @return if Query by Example feaure is set on
	 */
	public boolean isQbe();
}
