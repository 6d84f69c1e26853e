/*
 * Maps one nazRbrElUstNast row, adds a computed rbr field taken from rbrElUstNast, and can
 * optionally attach a jezik parent. The computed field is registered right after the table is set,
 * before the parent and before the QBE manager, references and default order, so all of those run
 * with rbr already part of the wrapper.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.NazRbrElUstNastTable;

import java.sql.Connection;

/**
 * Row wrapper for table nazRbrElUstNast, the language wrapper of the multilingual wrappers (used alone).
 */
public class NazRbrElUstNastWrapper extends RowWrapper {

	public CharField oznElUstNast;
	public SmallintField rbrElUstNast;
	public CharField oznJezik;
	public CharField nazRbrElUstNast;
	public SmallintField rbr;

	public JezikWrapper jezik;

	public NazRbrElUstNastWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new NazRbrElUstNastTable());

		// rbr is not a column of the table (the multilingual forms pair the table's non-key columns
		// with their language columns): it is read from rbrElUstNast.
		rbr = new SmallintField(this, "rbr", "", "", "###0", 4, false, true);
		// The subquery matches rbrElUstNast on both oznElUstNast and rbrElUstNast, so each row
		// reads the rbr of the rbrElUstNast row that has the same pair. For example, a row with
		// rbrElUstNast 3 gets the rbr stored for that oznElUstNast and 3. If no row matches, the
		// SQL scalar subquery yields NULL.
		rbr.setSqlExpressionSubquery("(SELECT rbr FROM rbrElUstNast WHERE rbrElUstNast.oznElUstNast = --table--.oznElUstNast"
				+ " AND rbrElUstNast.rbrElUstNast = --table--.rbrElUstNast)");
		// Without this call the field would exist only as a Java object and would never be added
		// to the wrapper.
		addWrapperField(rbr);

		// If the constraint refuses expansion, jezik stays null and fkNazRbrElUstNastJezik is not
		// registered.
		if (continueExpand("jezik", constraint)) {
			jezik = new JezikWrapper("jezik", this, toolkit, connection, constraint);
			addParentWrapper(jezik, "fkNazRbrElUstNastJezik");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Passes a null constraint together with null child, toolkit and connection.
	 */
	public NazRbrElUstNastWrapper() {
		this("nazRbrElUstNast", null, null, null, null);
	}

	public NazRbrElUstNastWrapper(RowWrapperExpandConstraint constraint) {
		this("nazRbrElUstNast", null, null, null, constraint);
	}
}
