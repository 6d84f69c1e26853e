/*
 * Maps a dodPodUpisGodineP row to five typed column fields and, where the constraint permits, to a
 * studVU parent wrapper joined by fkDodPodUpisGodinePStudVU. Both short constructors feed the
 * fixed table name dodPodUpisGodineP into the main one; the no-argument form also passes a null
 * constraint.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.DodPodUpisGodinePTable;

import java.sql.Connection;

/**
 * Row wrapper for table dodPodUpisGodineP. Its parents studVU are built only where the expand
 * constraint allows, so each may stay null.
 */
public class DodPodUpisGodinePWrapper extends RowWrapper {

	public CharField JMBAG;
	public IntegerField sifVU;
	public CharField potrosioSemNaTeretMZT;
	public SmallintField brPonRacunaSe;
	public SmallintField prviUpisPrveGodineStudija;

	public StudVUWrapper studVU;

	public DodPodUpisGodinePWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new DodPodUpisGodinePTable());

		if (continueExpand("studVU", constraint)) {
			// The parent is built before the query-by-example manager and before references are
			// set. It is handed this wrapper as its child, so the link exists in both directions
			// once addParentWrapper returns.
			studVU = new StudVUWrapper("studVU", this, toolkit, connection, constraint);
			addParentWrapper(studVU, "fkDodPodUpisGodinePStudVU");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public DodPodUpisGodinePWrapper(RowWrapperExpandConstraint constraint) {
		this("dodPodUpisGodineP", null, null, null, constraint);
	}

	public DodPodUpisGodinePWrapper() {
		this("dodPodUpisGodineP", null, null, null, null);
	}
}
