/*
 * Wraps a row of DiplSmjerGlavaTable and may attach a single smjer parent, joined through
 * fkDiplSmjerGlavaSmjer. Apart from the full constructor, there is only a no-argument form, so a
 * top-level caller cannot pass a constraint.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.DiplSmjerGlavaTable;

import java.sql.Connection;

/**
 * Row wrapper for table diplSmjerGlava. Its parents smjer are built only where the expand
 * constraint allows, so each may stay null.
 */
public class DiplSmjerGlavaWrapper extends RowWrapper {

	public SmallintField akGodina;
	public SmallintField sifSmjer;
	public IntegerField sifVU;

	public SmjerWrapper smjer;

	public DiplSmjerGlavaWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new DiplSmjerGlavaTable());

		if (continueExpand("smjer", constraint)) {
			// Built with this wrapper as its child, so the smjer parent links back to this row
			// wrapper.
			smjer = new SmjerWrapper("smjer", this, toolkit, connection, constraint);
			addParentWrapper(smjer, "fkDiplSmjerGlavaSmjer");
		}

		// Set after the optional parent, like every wrapper in this package.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public DiplSmjerGlavaWrapper() {
		// Passes a null constraint, so whether smjer is built here rests entirely on
		// continueExpand.
		this("diplSmjerGlava", null, null, null, null);
	}
}
