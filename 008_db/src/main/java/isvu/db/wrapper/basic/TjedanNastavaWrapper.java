/*
 * Holds one tjedanNastava row with two date fields and may attach an RbrElUstNastWrapper parent
 * under the role name rbrElUstNastKeyRole, through key fkTjedanNastavaRbrElUstNastKeyRole.
 * TjedanNastavaMLWrapper builds this class as its tjedanNastava parent, passing itself as
 * childWrapper along with its constraint.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.TjedanNastavaTable;

import java.sql.Connection;

/**
 * Row wrapper for table tjedanNastava. Its parents rbrElUstNastKeyRole are built only where the
 * expand constraint allows, so each may stay null.
 */
public class TjedanNastavaWrapper extends RowWrapper {

	public IntegerField sifVU;
	public SmallintField akGodina;
	public CharField oznElUstNast;
	public SmallintField rbrElUstNast;
	public SmallintField rbrTjedan;
	public DateField datumDo;
	public DateField datumOd;

	/**
	 * The field, the name passed to continueExpand and the wrapper name are all
	 * rbrElUstNastKeyRole rather than the class name, so the constraint is asked about that role
	 * name.
	 */
	public RbrElUstNastWrapper rbrElUstNastKeyRole;

	public TjedanNastavaWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new TjedanNastavaTable());

		// If the constraint does not allow this role, rbrElUstNastKeyRole stays null and no parent
		// is added for its key.
		if (continueExpand("rbrElUstNastKeyRole", constraint)) {
			rbrElUstNastKeyRole = new RbrElUstNastWrapper("rbrElUstNastKeyRole", this, toolkit, connection, constraint);
			addParentWrapper(rbrElUstNastKeyRole, "fkTjedanNastavaRbrElUstNastKeyRole");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public TjedanNastavaWrapper() {
		// Standalone form with a null constraint; TjedanNastavaMLWrapper passes the same name,
		// tjedanNastava, when it builds this class as a parent.
		this("tjedanNastava", null, null, null, null);
	}
}
