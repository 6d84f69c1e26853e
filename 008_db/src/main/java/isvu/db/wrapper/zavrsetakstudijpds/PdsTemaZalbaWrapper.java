/*
 * Wraps a row of pdsTemaZalba and conditionally attaches wrappers for the duznost, the
 * studObvezaPov and the person. Each parent is built with this wrapper as its child and with the
 * shared toolkit, connection and constraint. The QBEManager, references and default ordering are
 * installed only after all allowed parents are in place.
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

import isvu.db.table.zavrsetakstudijpds.PdsTemaZalbaTable;
import isvu.db.wrapper.basic.DuznostWrapper;
import isvu.db.wrapper.basic.VOsobaPubWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table pdsTemaZalba. Its parents duznost, osoba (instance vOsobaPub) and studObvezaPov
 * are built only where the expand constraint allows, so each may stay null.
 */
public class PdsTemaZalbaWrapper extends RowWrapper {

	public CharField JMBAG;
	public CharField oznOsobaOdluka;
	public CharField paralelniStudij;
	public IntegerField sifDuznostOsobaOdluka;
	public IntegerField sifKategorijaObveze;
	public IntegerField sifVU;
	public SmallintField brojZalbe;
	public DateField datumObveze;
	public DateField datumOdluke;
	public DateField datumZalbe;
	public CharField naslovOdluke;
	public IntegerField sifDvorana;
	public IntegerField sifRadnoTijelo;
	public SmallintField sifPDSTema;
	public CharField oznOsoba;

	public DuznostWrapper duznost;
	/**
	 * Uses the expansion key vOsobaPub rather than osoba.
	 */
	public VOsobaPubWrapper osoba;
	public StudObvezaPovWrapper studObvezaPov;

	public PdsTemaZalbaWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new PdsTemaZalbaTable());

		// Parents are registered in the order duznost, studObvezaPov, vOsobaPub, which is not the
		// order the fields are declared in.
		if (continueExpand("duznost", constraint)) {
			duznost = new DuznostWrapper("duznost", this, toolkit, connection, constraint);
			addParentWrapper(duznost, "fkPdsTemaZalbaDuznost");
		}
		// StudObvezaPovWrapper receives the same constraint, so its own parents are decided by the
		// same rules further up the chain.
		if (continueExpand("studObvezaPov", constraint)) {
			studObvezaPov = new StudObvezaPovWrapper("studObvezaPov", this, toolkit, connection, constraint);
			addParentWrapper(studObvezaPov, "fkPdsTemaZalbaStudObvezaPov");
		}
		if (continueExpand("vOsobaPub", constraint)) {
			osoba = new VOsobaPubWrapper("vOsobaPub", this, toolkit, connection, constraint);
			addParentWrapper(osoba, "fkPdsTemaZalbaVOsobaPub");
		}

		// Runs after all three checks, so it is created over the final parent set.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Root wrapper named pdsTemaZalba, with no child, toolkit or connection.
	 */
	public PdsTemaZalbaWrapper(RowWrapperExpandConstraint constraint) {
		this("pdsTemaZalba", null, null, null, constraint);
	}
}
