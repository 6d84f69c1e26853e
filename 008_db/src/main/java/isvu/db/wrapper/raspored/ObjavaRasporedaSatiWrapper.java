/*
 * Maps rows of the objavaRasporedaSati table. It adds a derived akGodina2 column and, when the
 * constraint allows, the elUstNastVU and rbrElUstNast parent wrappers, each linked by its own
 * foreign key. Every parent shares this wrapper's toolkit, connection and constraint and records
 * this wrapper as its child. The query-by-example manager, references and default order are set
 * only after all fields and parents are in place.
 */
package isvu.db.wrapper.raspored;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.raspored.ObjavaRasporedaSatiTable;
import isvu.db.wrapper.basic.ElUstNastVUWrapper;
import isvu.db.wrapper.basic.RbrElUstNastWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table objavaRasporedaSati.
 */
public class ObjavaRasporedaSatiWrapper extends RowWrapper {

	public IntegerField sifVU;
	public SmallintField akGodina;
	public CharField oznElUstNast;
	public SmallintField rbrElUstNast;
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

		akGodina2 = new SmallintField(this, "akGodina2", "", "", "###0", 4, false, true);
		// The value is one more than akGodina in the same row, so an akGodina of 12 yields 13. It
		// is computed in SQL rather than set by Java code.
		akGodina2.setSqlExpressionSubquery("(--table--.akGodina + 1)");
		addWrapperField(akGodina2);

		if (continueExpand("elUstNastVU", constraint)) {
			elUstNastVU = new ElUstNastVUWrapper("elUstNastVU", this, toolkit, connection, constraint);
			addParentWrapper(elUstNastVU, "fkObjavaRasporedaSatiElUstNastVU");
		}

		if (continueExpand("rbrElUstNast", constraint)) {
			// The expansion name rbrElUstNast differs from the Java field rbrElUstNastWrapper, so
			// constraints match the former. The field remains null if expansion is refused.
			rbrElUstNastWrapper = new RbrElUstNastWrapper("rbrElUstNast", this, toolkit, connection, constraint);
			addParentWrapper(rbrElUstNastWrapper, "fkObjavaRasporedaSatiRbrElUstNast");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public ObjavaRasporedaSatiWrapper(String name) {
		this(name, null, null, null, null);
	}

	public ObjavaRasporedaSatiWrapper(RowWrapperExpandConstraint constraint) {
		this("objavaRasporedaSati", null, null, null, constraint);
	}

	public ObjavaRasporedaSatiWrapper() {
		this("objavaRasporedaSati", null, null, null, null);
	}

	public ObjavaRasporedaSatiWrapper(DatabaseToolkit toolkit, Connection connection) {
		this("objavaRasporedaSati", null, toolkit, connection, null);
	}
}
