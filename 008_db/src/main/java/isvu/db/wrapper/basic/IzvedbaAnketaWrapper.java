/*
 * Maps one izvedbaAnketa row onto public fields and can link two parents: an AnketaWrapper and a
 * RbrElUstNastWrapper. The column field is spelled rbrElustNast, with a lowercase s, while the
 * parent wrapper field is rbrElUstNast. The two names differ only in case, so take care when
 * referring to either one.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.IzvedbaAnketaTable;

import java.sql.Connection;

/**
 * Row wrapper for table izvedbaAnketa. Its parents anketa, rbrElUstNast are built only where the expand
 * constraint allows, so each may stay null.
 */
public class IzvedbaAnketaWrapper extends RowWrapper {

	public IntegerField sifAnketa;
	public SmallintField akGodina;
	public CharField oznElUstNast;
	/**
	 * This is the column value. The parent wrapper with the almost identical name is declared
	 * below.
	 */
	public SmallintField rbrElustNast;
	public CharField XMLPrezentRez;

	public AnketaWrapper anketa;
	public RbrElUstNastWrapper rbrElUstNast;

	public IzvedbaAnketaWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new IzvedbaAnketaTable());

		if (continueExpand("anketa", constraint)) {
			anketa = new AnketaWrapper("anketa", this, toolkit, connection, constraint);
			addParentWrapper(anketa, "fkIzvedbaAnketaAnketa");
		}
		// The name checked here is the parent wrapper's name, rbrElUstNast, not the column field's
		// name. If the check fails, the parent field stays null.
		if (continueExpand("rbrElUstNast", constraint)) {
			rbrElUstNast = new RbrElUstNastWrapper("rbrElUstNast", this, toolkit, connection, constraint);
			addParentWrapper(rbrElUstNast, "fkIzvedbaAnketaRbrElUstNast");
		}

		// Called only after both parent checks, so any permitted parents are already attached.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Top-level form with null child, toolkit and connection.
	 */
	public IzvedbaAnketaWrapper(RowWrapperExpandConstraint constraint) {
		this("izvedbaAnketa", null, null, null, constraint);
	}

	/**
	 * Delegates with a null constraint, which both continueExpand checks receive.
	 */
	public IzvedbaAnketaWrapper() {
		this("izvedbaAnketa", null, null, null, null);
	}
}
