/*
 * Describes a studProgUpisnik row and, when the constraint allows, links it to a single razinaHKO
 * parent through fkStudProgUpisnikRazinaHKO. The full constructor sets context, table and the
 * optional parent before the QBE manager, references and default order. The shorter constructor
 * starts a top-level tree from just a constraint.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.StudProgUpisnikTable;

import java.sql.Connection;

/**
 * Row wrapper for table studProgUpisnik. Its parents razinaHKO are built only where the expand
 * constraint allows, so each may stay null.
 */
public class StudProgUpisnikWrapper extends RowWrapper {

	public IntegerField sifStudProgUpisnik;
	public CharField nazStudProg;
	public SmallintField akGodinaDo;
	public SmallintField akGodinaOd;
	public SmallintField sifRazinaHKO;

	public RazinaHKOWrapper razinaHKO;

	public StudProgUpisnikWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new StudProgUpisnikTable());

		// If continueExpand refuses razinaHKO, the field stays null and nothing is registered, so
		// the wrapper ends up with no parents at all.
		if (continueExpand("razinaHKO", constraint)) {
			razinaHKO = new RazinaHKOWrapper("razinaHKO", this, toolkit, connection, constraint);
			addParentWrapper(razinaHKO, "fkStudProgUpisnikRazinaHKO");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public StudProgUpisnikWrapper(RowWrapperExpandConstraint constraint) {
		this("studProgUpisnik", null, null, null, constraint);
	}
}
