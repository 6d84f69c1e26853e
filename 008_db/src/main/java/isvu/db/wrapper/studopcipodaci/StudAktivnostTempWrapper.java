/*
 * Wraps one row of studAktivnostTemp, with year, activity and category codes, a date, a short
 * grade, descriptive text and earned ECTS. It can reach its kategorijaObveze parent through
 * fkStudAktivnostTempKategorijaObveze. The constructor binds toolkit, connection, child and table,
 * tries that one parent, then sets up query-by-example, references and default ordering.
 */
package isvu.db.wrapper.studopcipodaci;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.DecimalField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.studopcipodaci.StudAktivnostTempTable;
import isvu.db.wrapper.basic.KategorijaObvezeWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table studAktivnostTemp. Its parents kategorijaObveze are built only where the
 * expand constraint allows, so each may stay null.
 */
public class StudAktivnostTempWrapper extends RowWrapper {

	public SmallintField akGodina;
	public IntegerField sifAktivnost;
	/**
	 * Column on the row itself, so it can be read even when the kategorijaObveze parent was not
	 * expanded.
	 */
	public IntegerField sifKategorijaObveze;
	public IntegerField sifVU;
	public DateField datumAktivnost;
	public CharField kratOcjena;
	public CharField nacinEvid;
	public CharField opisAktivnost;
	public DecimalField osvojenoECTS;

	public KategorijaObvezeWrapper kategorijaObveze;

	public StudAktivnostTempWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new StudAktivnostTempTable());

		if (continueExpand("kategorijaObveze", constraint)) {
			// The parent gets this wrapper as its child and the same constraint, so its own
			// parents are tested under the same rules.
			kategorijaObveze = new KategorijaObvezeWrapper("kategorijaObveze", this, toolkit, connection, constraint);
			addParentWrapper(kategorijaObveze, "fkStudAktivnostTempKategorijaObveze");
		}

		// Created after the parent test, so it is built with kategorijaObveze present or absent as
		// the constraint decided.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public StudAktivnostTempWrapper(RowWrapperExpandConstraint constraint) {
		// Root form: toolkit, connection and child are null; only the constraint is passed on.
		this("studAktivnostTemp", null, null, null, constraint);
	}
}
