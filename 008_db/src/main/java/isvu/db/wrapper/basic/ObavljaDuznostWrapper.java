/*
 * Wraps rows of table obavljaDuznost, with parent wrappers for osobaUst and duznost built during
 * construction when the constraint allows them. Each parent is registered together with the
 * foreign key name that joins it, and it receives this wrapper as its child along with the same
 * toolkit, connection and constraint. Query-by-example, references and ordering are set up last.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.basic.ObavljaDuznostTable;

import java.sql.Connection;

/**
 * Row wrapper for table obavljaDuznost. Its parents osobaUst and duznost are built only where the
 * expand constraint allows, so each may stay null.
 */
public class ObavljaDuznostWrapper extends RowWrapper {

	public IntegerField sifDuznost;
	public CharField oznOsoba;
	public IntegerField sifVU;
	public DateField datumOd;
	public DateField datumDo;
	public CharField priznavanjeIspita;

	public OsobaUstWrapper osobaUst;
	public DuznostWrapper duznost;

	public ObavljaDuznostWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new ObavljaDuznostTable());

		// addParentWrapper pairs each parent with the foreign key name that links it,
		// fkObavljaDuznostOsobaUst here and fkObavljaDuznostDuznost below.
		if (continueExpand("osobaUst", constraint)) {
			osobaUst = new OsobaUstWrapper("osobaUst", this, toolkit, connection, constraint);
			addParentWrapper(osobaUst, "fkObavljaDuznostOsobaUst");
		}
		if (continueExpand("duznost", constraint)) {
			duznost = new DuznostWrapper("duznost", this, toolkit, connection, constraint);
			addParentWrapper(duznost, "fkObavljaDuznostDuznost");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public ObavljaDuznostWrapper(RowWrapperExpandConstraint constraint) {
		// Root form with no child, toolkit or connection; a constraint has to be given because
		// there is no no-argument constructor.
		this("obavljaDuznost", null, null, null, constraint);
	}
}
