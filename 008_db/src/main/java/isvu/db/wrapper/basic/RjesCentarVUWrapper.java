/*
 * Maps rjesCentarVU onto a RowWrapper with seven scalar fields and up to three optional parents:
 * two CentarVUWrapper instances, noviCentarVU and stariCentarVU, and an UpisGodineWrapper. Each is
 * tested with continueExpand under its own name and attached under its own fkRjesCentarVU key,
 * with this wrapper as child and the same constraint. The QBEManager, references and default
 * ordering are set up last.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.basic.RjesCentarVUTable;

import java.sql.Connection;

/**
 * Row wrapper for table rjesCentarVU. Its parents noviCentarVU, stariCentarVU and upisGodine are built
 * only where the expand constraint allows, so each may stay null.
 */
public class RjesCentarVUWrapper extends RowWrapper {

	public IntegerField sifVU;
	public IntegerField sifUpGod;
	public CharField brojRjesenje;
	public DateField datumRjesenje;
	public CharField genBrojRjesenje;
	public CharField oznCentarVUStari;
	public CharField oznCentarVuNovi;

	public CentarVUWrapper noviCentarVU;
	public CentarVUWrapper stariCentarVU;
	public UpisGodineWrapper upisGodine;

	public RjesCentarVUWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new RjesCentarVUTable());

		// noviCentarVU and stariCentarVU are the same class but have separate continueExpand keys
		// and foreign keys. A constraint allowing only stariCentarVU therefore leaves noviCentarVU
		// null.
		if (continueExpand("noviCentarVU", constraint)) {
			noviCentarVU = new CentarVUWrapper("noviCentarVU", this, toolkit, connection, constraint);
			addParentWrapper(noviCentarVU, "fkRjesCentarVUNoviCentarVU");
		}
		if (continueExpand("stariCentarVU", constraint)) {
			// Linked through fkRjesCentarVUStariCentarVU, which keeps this CentarVU parent apart
			// from the one above.
			stariCentarVU = new CentarVUWrapper("stariCentarVU", this, toolkit, connection, constraint);
			addParentWrapper(stariCentarVU, "fkRjesCentarVUStariCentarVU");
		}
		if (continueExpand("upisGodine", constraint)) {
			upisGodine = new UpisGodineWrapper("upisGodine", this, toolkit, connection, constraint);
			addParentWrapper(upisGodine, "fkRjesCentarVUUpisGodine");
		}
		// Follows all three optional blocks so the QBE and reference setup see every attached
		// parent.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public RjesCentarVUWrapper() {
		// Top-level form with no child, toolkit, connection or constraint.
		this("rjesCentarVU", null, null, null, null);
	}

	public RjesCentarVUWrapper(RowWrapperExpandConstraint constraint) {
		// Top-level form with a caller-chosen constraint.
		this("rjesCentarVU", null, null, null, constraint);
	}
}
