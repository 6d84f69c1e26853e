package isvu.util.aai.helpers;

/**
 * Interface for dirty checking of attribute sets.
 */
public interface DirtyAware {
	
	/**
	 * Field status codes. NEPOZNAT is returned for fields that have never been tracked.
	 */
	static final int ISTI = 0;
	static final int DODAN = 1;
	static final int BRISAN = 2;
	static final int MIJENJAN = 3;
	static final int NEPOZNAT = -1;
	
	/**
	 * Indicates if attribute set has changed since it's creation or last 
	 * resetDirtyChecking() invocation.
	 * @return if this <code>AttributeSet</code> is dirty.
	 */
	public boolean isDirty();

	/**
	 * Resets the dirty checking state.
	 */	
	public void resetDirtyChecking();

	/**
	 * Returns names of dirty fields if there are any, null otherwise.
	 * @return names of dirty fields if there are any, null otherwise.
	 */	
	public String[] getDirtyFieldNames();
	
	/**
	 * Returns the dirty status of the given field, NEPOZNAT if it is unknown.
	 */
	public int getFieldStatus(String fieldName);
	
	}
