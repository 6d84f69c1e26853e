/*
 * Wraps rows of the table described by StudMrezaUniUpisVUTempTable for the RowWrapper framework,
 * using the table names exactly as that table class sets them. All constructors reach the
 * five-argument one, which binds toolkit and connection, attaches the table, and adds an optional
 * drzava parent before setting up query-by-example, references and ordering. lock is overridden so
 * that it reports success without doing any work.
 */
package isvu.db.wrapper.mrezauni;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.mrezauni.StudMrezaUniUpisVUTempTable;
import isvu.db.wrapper.basic.DrzavaWrapper;

import java.sql.SQLException;

public class StudMrezaUniUpisVUTempWrapper extends RowWrapper {

	public CharField ESI;
	public IntegerField sifVU;
	public IntegerField sifOrgJedPartner;
	public SmallintField sifMrezaUni;
	public CharField virtUpis;

	public CharField JMBAG;
	public CharField OIB;
	public CharField oznDrzava;
	public DateField datUpis;

	public DrzavaWrapper drzava;
	public StudMrezaUniUpisVUTempWrapper(String instanceName,
			RowWrapper childWrapper, DatabaseToolkit toolkit,
			java.sql.Connection c, RowWrapperExpandConstraint constraintTree) {
		super(instanceName);
		setDatabaseToolkitAndConnection(toolkit, c);
		setChildWrapper(childWrapper);
		setTable(new StudMrezaUniUpisVUTempTable());

		// The country wrapper is created only when the constraint tree permits it, otherwise
		// drzava stays null. It is joined through the fkStudMrezaUniUpisVUTempDrzava foreign key.
		if (continueExpand("drzava", constraintTree)) {
			drzava = new DrzavaWrapper("drzava", this, toolkit, c,
					constraintTree);
			addParentWrapper(drzava, "fkStudMrezaUniUpisVUTempDrzava");
		}

		setQBEManager(new QBEManager(this));

		setReferences();

		setDefaultOrderBy();

	}

	/**
	 * Shorter constructors pass null for what they omit and default the instance name to
	 * studMrezaUniUpisVUTemp.
	 */
	public StudMrezaUniUpisVUTempWrapper(String instanceName) {
		this(instanceName, null, null, null, null);
	}

	public StudMrezaUniUpisVUTempWrapper(RowWrapperExpandConstraint constraintTree) {
		this("studMrezaUniUpisVUTemp", null, null, null, constraintTree);
	}

	public StudMrezaUniUpisVUTempWrapper() {
		this("studMrezaUniUpisVUTemp", null, null, null, null);
	}

	public StudMrezaUniUpisVUTempWrapper(DatabaseToolkit toolkit,
			java.sql.Connection c) {
		this("studMrezaUniUpisVUTemp", null, toolkit, c, null);
	}

	public StudMrezaUniUpisVUTempWrapper(DatabaseToolkit toolkit,
			java.sql.Connection c, RowWrapperExpandConstraint constraintTree) {
		this("studMrezaUniUpisVUTemp", null, toolkit, c, constraintTree);
	}

	/**
	 * The throws clause is kept to match the inherited signature, although this body can never
	 * raise SQLException.
	 */
	@Override
	public boolean lock() throws SQLException {
		// zaključavanje se ne provodi, uvijek se javlja uspjeh
		return true;
	}

	
	
}
