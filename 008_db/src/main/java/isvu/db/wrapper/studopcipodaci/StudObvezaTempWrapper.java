/*
 * Wraps one row of studObvezaTemp, holding JMBAG, paralelniStudij, sifKategorijaObveze, sifVU, an
 * activity count, an amount, an obavio flag and three earned-ECTS totals. It can reach
 * kategorijaObveze through fkStudObvezaTempKategorijaObveze. Construction binds toolkit,
 * connection, child and table, tries the parent, and ends with query-by-example, references and
 * default ordering.
 */
package isvu.db.wrapper.studopcipodaci;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DecimalField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.studopcipodaci.StudObvezaTempTable;
import isvu.db.wrapper.basic.KategorijaObvezeWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table studObvezaTemp. Its parents kategorijaObveze are built only where the
 * expand constraint allows, so each may stay null.
 */
public class StudObvezaTempWrapper extends RowWrapper {

	public CharField JMBAG;
	public CharField paralelniStudij;
	/**
	 * A plain column here, present whether or not the kategorijaObveze parent wrapper was built.
	 */
	public IntegerField sifKategorijaObveze;
	public IntegerField sifVU;
	public SmallintField brojAktivnosti;
	public DecimalField iznos;
	public CharField obavio;
	/**
	 * The three ECTS totals are all DecimalField, while brojAktivnosti is a SmallintField count.
	 */
	public DecimalField osvojenoECTSAktivnost;
	public DecimalField osvojenoECTSPredmet;
	public DecimalField osvojenoECTSUkupno;

	public KategorijaObvezeWrapper kategorijaObveze;

	public StudObvezaTempWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new StudObvezaTempTable());

		if (continueExpand("kategorijaObveze", constraint)) {
			// Built with this wrapper as its child and the same constraint, so expansion above
			// kategorijaObveze is decided by that constraint too.
			kategorijaObveze = new KategorijaObvezeWrapper("kategorijaObveze", this, toolkit, connection, constraint);
			addParentWrapper(kategorijaObveze, "fkStudObvezaTempKategorijaObveze");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public StudObvezaTempWrapper(RowWrapperExpandConstraint constraint) {
		// Root form: only the constraint is given, and toolkit, connection and child stay null.
		this("studObvezaTemp", null, null, null, constraint);
	}
}
