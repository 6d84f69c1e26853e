/*
 * Maps one upisGodineRbrElUstNast row onto typed fields, with a single UpisGodineWrapper parent
 * when the constraint allows it. The constructor sets up the connection, child link and table,
 * adds the parent, then builds the QBEManager, references and default order.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.UpisGodineRbrElUstNastTable;

import java.sql.Connection;

/**
 * Row wrapper for table upisGodineRbrElUstNast. Its parents upisGodine are built only where the
 * expand constraint allows, so each may stay null.
 */
public class UpisGodineRbrElUstNastWrapper extends RowWrapper {

	public SmallintField rbrElUstNast;
	public CharField oznElUstNast;
	public IntegerField sifUpGod;
	public CharField dozvPromUpPredStudomat;

	public UpisGodineWrapper upisGodine;

	public UpisGodineRbrElUstNastWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new UpisGodineRbrElUstNastTable());

		// UpisGodineWrapper gets this wrapper as its child and the same constraint, which then
		// decides how far its own parents expand.
		if (continueExpand("upisGodine", constraint)) {
			upisGodine = new UpisGodineWrapper("upisGodine", this, toolkit, connection, constraint);
			addParentWrapper(upisGodine, "fkUpisGodineRbrElUstNastUpisGodine");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Only constructor that chooses the name: upisGodineRbrElUstNast, with no toolkit, connection
	 * or child.
	 */
	public UpisGodineRbrElUstNastWrapper(RowWrapperExpandConstraint constraint) {
		this("upisGodineRbrElUstNast", null, null, null, constraint);
	}
}
