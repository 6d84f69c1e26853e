/*
 * Holds one studObvezaPovZavrsetak row with up to four parents. The main constructor binds the
 * toolkit, the connection, the child and a new table object. It then builds each parent the
 * constraint accepts, with itself as the child and the same constraint, and registers it under its
 * foreign key. The query-by-example manager, the references and the default order come last.
 * Compared with StudObvezaPovWrapper it has no studStudijVUPDS, ocjena or pdsTema parent, and it
 * links pdsZavrsetakStudija instead.
 */
package isvu.db.wrapper.zavrsetakstudijpds;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.DecimalField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.TimestampField;

import isvu.db.table.zavrsetakstudijpds.StudObvezaPovZavrsetakTable;
import isvu.db.wrapper.basic.DvoranaWrapper;
import isvu.db.wrapper.basic.KategorijaObvezeWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table studObvezaPovZavrsetak, named studObvezaPov as its callers' paths are. Its
 * parents kategorijaObveze, dvorana, radnoTijelo and pdsZavrsetakStudija are built only where the
 * expand constraint allows, so each may stay null.
 */
public class StudObvezaPovZavrsetakWrapper extends RowWrapper {

	public IntegerField sifKategorijaObveze;
	public IntegerField sifVU;
	public CharField JMBAG;
	public CharField paralelniStudij;
	public IntegerField sifDvorana;
	public SmallintField sifPDSTema;
	public IntegerField sifRadnoTijelo;
	public DateField datumObveze;
	public CharField kratOcjena;
	public CharField napomenaOcjenaObvezaPov;
	public CharField opisMjestoObveze;
	public DecimalField osvojeniECTSBodovi;
	public SmallintField sifOcjena;
	public TimestampField vrijemeObveze;

	public KategorijaObvezeWrapper kategorijaObveze;
	public DvoranaWrapper dvorana;
	public RadnoTijeloWrapper radnoTijelo;
	public PdsZavrsetakStudijaWrapper pdsZavrsetakStudija;

	/**
	 * childWrapper is the wrapper that expanded into this one, or null for a root.
	 */
	public StudObvezaPovZavrsetakWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new StudObvezaPovZavrsetakTable());

		// Each foreign-key name here carries the StudObvezaPovZavrsetak prefix. So even where the
		// parent names match those in StudObvezaPovWrapper, the foreign-key strings of the two
		// classes are not interchangeable.
		if (continueExpand("kategorijaObveze", constraint)) {
			kategorijaObveze = new KategorijaObvezeWrapper("kategorijaObveze", this, toolkit, connection, constraint);
			addParentWrapper(kategorijaObveze, "fkStudObvezaPovZavrsetakKategorijaObveze");
		}
		if (continueExpand("dvorana", constraint)) {
			dvorana = new DvoranaWrapper("dvorana", this, toolkit, connection, constraint);
			addParentWrapper(dvorana, "fkStudObvezaPovZavrsetakDvorana");
		}
		if (continueExpand("radnoTijelo", constraint)) {
			radnoTijelo = new RadnoTijeloWrapper("radnoTijelo", this, toolkit, connection, constraint);
			addParentWrapper(radnoTijelo, "fkStudObvezaPovZavrsetakRadnoTijelo");
		}
		// This class has no pdsTema parent; sifPDSTema is only a column field here.
		if (continueExpand("pdsZavrsetakStudija", constraint)) {
			pdsZavrsetakStudija = new PdsZavrsetakStudijaWrapper("pdsZavrsetakStudija", this, toolkit, connection, constraint);
			addParentWrapper(pdsZavrsetakStudija, "fkStudObvezaPovZavrsetakPdsZavrsetakStudija");
		}

		// This comes after all four expansion blocks, so it runs with whichever parents were
		// actually attached.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Root form with null child, toolkit and connection.
	 */
	public StudObvezaPovZavrsetakWrapper(RowWrapperExpandConstraint constraint) {
		this("studObvezaPov", null, null, null, constraint);
	}
}
