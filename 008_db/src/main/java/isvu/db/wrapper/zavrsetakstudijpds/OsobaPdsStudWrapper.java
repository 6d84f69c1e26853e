/*
 * Wraps a row of osobaPdsStud and, as the expand constraint permits, attaches up to four parent
 * wrappers: duznost, the person, pdsTema and studentVUPDS. Every parent receives this wrapper as
 * its child, plus the shared toolkit, connection and constraint. A parent such as PdsTemaWrapper
 * therefore goes on to test its own parents against the same constraint. The two short
 * constructors differ only in whether a constraint is given.
 */
package isvu.db.wrapper.zavrsetakstudijpds;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.zavrsetakstudijpds.OsobaPdsStudTable;
import isvu.db.wrapper.basic.DuznostWrapper;
import isvu.db.wrapper.basic.VOsobaPubWrapper;
import isvu.db.wrapper.stud.StudentVUPDSWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table osobaPdsStud. Its parents duznost, osoba (instance vOsobaPub), pdsTema and
 * studentVUPDS are built only where the expand constraint allows, so each may stay null.
 */
public class OsobaPdsStudWrapper extends RowWrapper {

	public CharField oznOsoba;
	public CharField JMBAG;
	public SmallintField rbrIspis;
	public IntegerField sifDuznost;
	public SmallintField sifPDSTema;
	public IntegerField sifVU;
	public DateField datumOd;
	public CharField potvrdjen;
	public SmallintField brojOdluke;
	public DateField datumDo;
	public CharField nazivTeme;
	public CharField oznJezikRad;
	public CharField paralelniStudij;

	public DuznostWrapper duznost;
	/**
	 * Filled under the key vOsobaPub, not osoba, so constraints must use that key.
	 */
	public VOsobaPubWrapper osoba;
	public PdsTemaWrapper pdsTema;
	public StudentVUPDSWrapper studentVUPDS;

	public OsobaPdsStudWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new OsobaPdsStudTable());

		if (continueExpand("duznost", constraint)) {
			duznost = new DuznostWrapper("duznost", this, toolkit, connection, constraint);
			addParentWrapper(duznost, "fkOsobaPdsStudDuznost");
		}
		if (continueExpand("vOsobaPub", constraint)) {
			osoba = new VOsobaPubWrapper("vOsobaPub", this, toolkit, connection, constraint);
			addParentWrapper(osoba, "fkOsobaPdsStudVOsobaPub");
		}
		if (continueExpand("pdsTema", constraint)) {
			// For example, a constraint that lets pdsTema through builds a PdsTemaWrapper here,
			// which then checks studStudijVUPDS and jezik against that same constraint.
			pdsTema = new PdsTemaWrapper("pdsTema", this, toolkit, connection, constraint);
			addParentWrapper(pdsTema, "fkOsobaPdsStudPdsTema");
		}
		if (continueExpand("studentVUPDS", constraint)) {
			studentVUPDS = new StudentVUPDSWrapper("studentVUPDS", this, toolkit, connection, constraint);
			addParentWrapper(studentVUPDS, "fkOsobaPdsStudStudentVUPDS");
		}

		// Installed after all four parent checks, so the QBEManager covers whichever parents were
		// built.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public OsobaPdsStudWrapper(RowWrapperExpandConstraint constraint) {
		this("osobaPdsStud", null, null, null, constraint);
	}

	/**
	 * Passes null as the constraint, so which parents appear depends on how continueExpand handles
	 * a null constraint.
	 */
	public OsobaPdsStudWrapper() {
		this("osobaPdsStud", null, null, null, null);
	}
}
