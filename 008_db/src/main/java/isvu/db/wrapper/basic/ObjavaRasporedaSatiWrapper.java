/*
 * Wraps rows of table objavaRasporedaSati and can attach two parent wrappers, elUstNastVU and one
 * stored under the role name rbrElUstNastWrapper. Both receive this wrapper as their child and the
 * same toolkit, connection and constraint, so the constraint governs the whole tree built above
 * this row. The table is set first, the parents next, and query-by-example, references and
 * ordering last.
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

import isvu.db.table.basic.ObjavaRasporedaSatiTable;

import java.sql.Connection;

/**
 * Row wrapper for table objavaRasporedaSati. Its parents elUstNastVU, rbrElUstNastWrapper are built only where the expand
 * constraint allows, so each may stay null.
 */
public class ObjavaRasporedaSatiWrapper extends RowWrapper {

	public SmallintField rbrElUstNast;
	public IntegerField sifVU;
	public SmallintField akGodina;
	public CharField oznElUstNast;
	public DateField datumZadnjeObjave;
	public CharField zakljucanRaspored;
	public SmallintField akGodina2;

	public ElUstNastVUWrapper elUstNastVU;
	public RbrElUstNastWrapper rbrElUstNastWrapper;

	public ObjavaRasporedaSatiWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new ObjavaRasporedaSatiTable());

		if (continueExpand("elUstNastVU", constraint)) {
			elUstNastVU = new ElUstNastVUWrapper("elUstNastVU", this, toolkit, connection, constraint);
			addParentWrapper(elUstNastVU, "fkObjavaRasporedaSatiElUstNastVU");
		}
		// The role name keeps its Wrapper suffix, so a constraint must say rbrElUstNastWrapper,
		// not rbrElUstNast; the same string becomes the parent's wrapper name and is part of the
		// foreign key name fkObjavaRasporedaSatiRbrElUstNastWrapper.
		if (continueExpand("rbrElUstNastWrapper", constraint)) {
			rbrElUstNastWrapper = new RbrElUstNastWrapper("rbrElUstNastWrapper", this, toolkit, connection, constraint);
			addParentWrapper(rbrElUstNastWrapper, "fkObjavaRasporedaSatiRbrElUstNastWrapper");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public ObjavaRasporedaSatiWrapper(RowWrapperExpandConstraint constraint) {
		this("objavaRasporedaSati", null, null, null, constraint);
	}

	public ObjavaRasporedaSatiWrapper() {
		// A null constraint leaves continueExpand to decide both parents on its own.
		this("objavaRasporedaSati", null, null, null, null);
	}
}
