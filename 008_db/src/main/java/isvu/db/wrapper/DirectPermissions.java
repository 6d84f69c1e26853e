package isvu.db.wrapper;

/**
 * A wrapper whose rights are granted directly on per-application tables or views: it picks the
 * names it reads and writes from its static data model (studentska, pds, ...).
 */
public interface DirectPermissions {

	/**
	 * Sets the select, insert, update and delete names of the wrapper's table for the current data
	 * model.
	 */
	public void setTableNames();
}
