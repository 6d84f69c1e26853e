/*
 * Holds a name given at construction and returns it unchanged.
 */
package hr.fer.zpm.db.wrapper;

public class TreeNodeCursor
{
	protected String name;

	public TreeNodeCursor(String name)
	{
		this.name = name;
	}

	public String getName()
	{
		return name;
	}

}
