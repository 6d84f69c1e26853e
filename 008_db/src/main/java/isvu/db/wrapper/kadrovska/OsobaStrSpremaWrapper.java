/*
 * Describes one row of osobaStrSprema with optional strSprema and osoba parent wrappers and no
 * computed fields. The constructor registers the table and adds each parent the expand constraint
 * allows, passing itself as the child together with the shared toolkit and connection. It then
 * sets up query-by-example, references and default order. OsobaWrapper needs no import because it
 * is in this package.
 */
package isvu.db.wrapper.kadrovska;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.kadrovska.OsobaStrSpremaTable;
import isvu.db.wrapper.basic.StrSpremaWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table osobaStrSprema. Its parents strSprema and osoba are built only where the
 * expand constraint allows, so each may stay null.
 */
public class OsobaStrSpremaWrapper extends RowWrapper {

	public CharField oznOsoba;
	public IntegerField sifStrSprema;
	public DateField datumDo;
	public DateField datumOd;

	public StrSpremaWrapper strSprema;
	public OsobaWrapper osoba;

	public OsobaStrSpremaWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new OsobaStrSpremaTable());

		// Each parent receives the same constraint, so the constraint also limits how far the
		// parent expands its own parents.
		if (continueExpand("strSprema", constraint)) {
			strSprema = new StrSpremaWrapper("strSprema", this, toolkit, connection, constraint);
			addParentWrapper(strSprema, "fkOsobaStrSpremaStrSprema");
		}
		if (continueExpand("osoba", constraint)) {
			osoba = new OsobaWrapper("osoba", this, toolkit, connection, constraint);
			addParentWrapper(osoba, "fkOsobaStrSpremaOsoba");
		}

		// Runs after both parents are registered, so these calls see them.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Builds a root wrapper with no child, toolkit or connection.
	 */
	public OsobaStrSpremaWrapper(RowWrapperExpandConstraint constraint) {
		this("osobaStrSprema", null, null, null, constraint);
	}
}
