/*
 * Describes one row of osobaAkStup with optional akStup and osoba parent wrappers and no computed
 * fields. The constructor registers the table and adds each parent the expand constraint allows,
 * passing itself as the child together with the shared toolkit and connection. It then sets up
 * query-by-example, references and default order. OsobaWrapper needs no import because it is in
 * this package.
 */
package isvu.db.wrapper.kadrovska;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.kadrovska.OsobaAkStupTable;
import isvu.db.wrapper.basic.AkStupWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table osobaAkStup. Its parents akStup and osoba are built only where the expand
 * constraint allows, so each may stay null.
 */
public class OsobaAkStupWrapper extends RowWrapper {

	public CharField oznOsoba;
	public IntegerField sifAkStup;
	public DateField datumDo;
	public DateField datumOd;

	public AkStupWrapper akStup;
	public OsobaWrapper osoba;

	public OsobaAkStupWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new OsobaAkStupTable());

		// Each parent receives the same constraint, so the constraint also limits how far the
		// parent expands its own parents.
		if (continueExpand("akStup", constraint)) {
			akStup = new AkStupWrapper("akStup", this, toolkit, connection, constraint);
			addParentWrapper(akStup, "fkOsobaAkStupAkStup");
		}
		if (continueExpand("osoba", constraint)) {
			osoba = new OsobaWrapper("osoba", this, toolkit, connection, constraint);
			addParentWrapper(osoba, "fkOsobaAkStupOsoba");
		}

		// Runs after both parents are registered, so these calls see them.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Builds a root wrapper with no child, toolkit or connection.
	 */
	public OsobaAkStupWrapper(RowWrapperExpandConstraint constraint) {
		this("osobaAkStup", null, null, null, constraint);
	}
}
