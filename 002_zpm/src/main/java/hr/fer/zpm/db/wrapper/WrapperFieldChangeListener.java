package hr.fer.zpm.db.wrapper;

/**
 * <FONT FACE="helvetica, arial, ariel" SIZE=2>
 *
 * This interface is used by RowWrapper class to attach itself as a listener for
 * changes on it's attributes (WrapperField values). If some method gives the
 * RowWrapper the new value of some attribute, and it has been changed, this
 * WrapperFieldChangeListener should set appropriate values on all dependent
 * components (such as ComboItem value).
 *
 * <br><br>
 * @see hr.fer.zpm.db.wrapper.RowWrapper
 */
public interface WrapperFieldChangeListener
{
	/**
	 *	Notifies the WrapperFieldChangeListener that the value of some WrapperField
	 * is changed.
	 *
	 *	@param value New value of the WrapperField.
	 */

	public void wfValueSet(Object value);
}
