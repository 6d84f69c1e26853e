/*
 * Wraps a row of studObvezaPovOcjena and conditionally attaches wrappers for the studObvezaPov it
 * grades, the person and the ocjena. StudObvezaPovPitanjeClanaWrapper in turn expands it as a
 * parent. A constraint that reaches it from there can continue through these three parents.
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

import isvu.db.table.zavrsetakstudijpds.StudObvezaPovOcjenaTable;
import isvu.db.wrapper.basic.OcjenaWrapper;
import isvu.db.wrapper.basic.VOsobaPubWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table studObvezaPovOcjena. Its parents osoba (instance vOsobaPub), studObvezaPov and
 * ocjena are built only where the expand constraint allows, so each may stay null.
 */
public class StudObvezaPovOcjenaWrapper extends RowWrapper {

	public CharField JMBAG;
	public CharField oznOsoba;
	public CharField paralelniStudij;
	public IntegerField sifKategorijaObveze;
	public IntegerField sifVU;
	public DateField datumObveze;
	public CharField kratOcjena;
	public SmallintField sifOcjena;
	public IntegerField sifDvorana;
	public IntegerField sifRadnoTijelo;
	public SmallintField sifPDSTema;

	public StudObvezaPovWrapper studObvezaPov;
	/**
	 * Populated under the key vOsobaPub, not osoba.
	 */
	public VOsobaPubWrapper osoba;
	public OcjenaWrapper ocjena;

	public StudObvezaPovOcjenaWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new StudObvezaPovOcjenaTable());

		// All three parents receive this wrapper as their child and the same toolkit, connection
		// and constraint, so each can expand further under the same rules.
		if (continueExpand("studObvezaPov", constraint)) {
			studObvezaPov = new StudObvezaPovWrapper("studObvezaPov", this, toolkit, connection, constraint);
			addParentWrapper(studObvezaPov, "fkStudObvezaPovOcjenaStudObvezaPov");
		}
		if (continueExpand("vOsobaPub", constraint)) {
			osoba = new VOsobaPubWrapper("vOsobaPub", this, toolkit, connection, constraint);
			addParentWrapper(osoba, "fkStudObvezaPovOcjenaVOsobaPub");
		}
		// Registered last, under fkStudObvezaPovOcjenaOcjena; the order of registration follows
		// these checks, not the field order.
		if (continueExpand("ocjena", constraint)) {
			ocjena = new OcjenaWrapper("ocjena", this, toolkit, connection, constraint);
			addParentWrapper(ocjena, "fkStudObvezaPovOcjenaOcjena");
		}

		// Installed only after all optional parents are attached.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Root wrapper: no child, toolkit or connection.
	 */
	public StudObvezaPovOcjenaWrapper(RowWrapperExpandConstraint constraint) {
		this("studObvezaPovOcjena", null, null, null, constraint);
	}
}
