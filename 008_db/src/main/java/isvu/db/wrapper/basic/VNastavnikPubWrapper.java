/*
 * Maps one VNastavnikPub row onto typed fields, with an AkStupWrapper parent when the constraint
 * allows it. A further constructor narrows queries to a single sifUstanova by setting a predefined
 * where part on the QBEManager. Query setup always runs in the full constructor before that filter
 * is added.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.basic.VNastavnikPubTable;

import java.sql.Connection;

/**
 * Row wrapper for table VNastavnikPub. Its parents akStup are built only where the expand
 * constraint allows, so each may stay null.
 */
public class VNastavnikPubWrapper extends RowWrapper {

	public IntegerField sifAkStup;
	public CharField oznOsoba;
	public IntegerField sifUstanova;
	public IntegerField sifStrucniNaziv;
	public CharField imeOsoba;
	public CharField prezOsoba;
	public CharField nazUstanova;
	public CharField strucniNaziv;

	public AkStupWrapper akStup;

	public VNastavnikPubWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new VNastavnikPubTable());

		// akStup gets this wrapper as its child and the same constraint.
		if (continueExpand("akStup", constraint)) {
			akStup = new AkStupWrapper("akStup", this, toolkit, connection, constraint);
			addParentWrapper(akStup, "fkVNastavnikPubAkStup");
		}

		// The QBEManager must exist before the Integer constructor can call getQBEManager on it.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public VNastavnikPubWrapper(RowWrapperExpandConstraint constraint) {
		this("VNastavnikPub", null, null, null, constraint);
	}

	/** Only the teachers of institution sifUstanova. */
	public VNastavnikPubWrapper(Integer sifUstanova) {
		this("VNastavnikPub", null, null, null, null);
		// The value is joined into the SQL text as a string: for 42 the text is the alias, then
		// .sifUstanova = 42; a null argument gives the text = null.
		getQBEManager().setPredefinedWherePart(getSqlAliasName() + ".sifUstanova = " + sifUstanova);
	}
}
