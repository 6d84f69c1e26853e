/*
 * Wraps one osobaStrucniNaziv row: a person code, a title code and a date range, plus optional
 * wrappers for the osoba and strucniNaziv rows those codes point to. The constructor first wires
 * the wrapper into its tree, then builds the parents. Only after that does it set up
 * query-by-example, references and default ordering.
 */
package isvu.db.wrapper.kadrovska;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.kadrovska.OsobaStrucniNazivTable;
import isvu.db.wrapper.basic.StrucniNazivWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table osobaStrucniNaziv. Its parents osoba and strucniNaziv are built only where
 * the expand constraint allows, so each may stay null.
 */
public class OsobaStrucniNazivWrapper extends RowWrapper {

	public CharField oznOsoba;
	public IntegerField sifStrucniNaziv;
	public DateField datumDo;
	public DateField datumOd;

	public OsobaWrapper osoba;
	public StrucniNazivWrapper strucniNaziv;

	public OsobaStrucniNazivWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new OsobaStrucniNazivTable());

		// Each parent gets this wrapper as its child and the same constraint, so that constraint
		// also decides how far each parent expands in turn.
		if (continueExpand("osoba", constraint)) {
			osoba = new OsobaWrapper("osoba", this, toolkit, connection, constraint);
			addParentWrapper(osoba, "fkOsobaStrucniNazivOsoba");
		}
		if (continueExpand("strucniNaziv", constraint)) {
			strucniNaziv = new StrucniNazivWrapper("strucniNaziv", this, toolkit, connection, constraint);
			addParentWrapper(strucniNaziv, "fkOsobaStrucniNazivStrucniNaziv");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Top-level form, named after the table, with no child, toolkit or connection.
	 */
	public OsobaStrucniNazivWrapper(RowWrapperExpandConstraint constraint) {
		this("osobaStrucniNaziv", null, null, null, constraint);
	}
}
