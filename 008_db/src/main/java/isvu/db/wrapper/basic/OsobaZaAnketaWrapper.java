/*
 * Wraps one row of osobaZaAnketa and attaches, where the expand constraint allows, an osobaUst
 * parent over fkOsobaZaAnketaOsobaUst and a kalendarAnketa parent over
 * fkOsobaZaAnketaKalendarAnketa. Both take this wrapper as their child and reuse its toolkit,
 * connection and constraint. The QBE manager, references and default order are set after both
 * checks.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.OsobaZaAnketaTable;

import java.sql.Connection;

/**
 * Row wrapper for table osobaZaAnketa. Its parents osobaUst, kalendarAnketa are built only where the expand
 * constraint allows, so each may stay null.
 */
public class OsobaZaAnketaWrapper extends RowWrapper {

	public IntegerField sifAnketa;
	public CharField oznOsoba;
	public IntegerField sifVU;
	public SmallintField akGodina;
	public CharField oznElustNast;
	public SmallintField rbrElUstNast;

	public OsobaUstWrapper osobaUst;
	public KalendarAnketaWrapper kalendarAnketa;

	public OsobaZaAnketaWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new OsobaZaAnketaTable());

		// osobaUst is an OsobaUstWrapper that may itself expand into osoba and two OrgJedWrappers,
		// so allowing it here can pull in a deep tree under the same constraint.
		if (continueExpand("osobaUst", constraint)) {
			osobaUst = new OsobaUstWrapper("osobaUst", this, toolkit, connection, constraint);
			addParentWrapper(osobaUst, "fkOsobaZaAnketaOsobaUst");
		}
		if (continueExpand("kalendarAnketa", constraint)) {
			kalendarAnketa = new KalendarAnketaWrapper("kalendarAnketa", this, toolkit, connection, constraint);
			addParentWrapper(kalendarAnketa, "fkOsobaZaAnketaKalendarAnketa");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public OsobaZaAnketaWrapper(RowWrapperExpandConstraint constraint) {
		this("osobaZaAnketa", null, null, null, constraint);
	}

	/**
	 * Builds a root with a null constraint and nothing attached.
	 */
	public OsobaZaAnketaWrapper() {
		this("osobaZaAnketa", null, null, null, null);
	}
}
