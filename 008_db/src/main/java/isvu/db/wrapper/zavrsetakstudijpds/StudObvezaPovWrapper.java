/*
 * Holds one studObvezaPov row and up to six parent rows. The main constructor first binds the
 * toolkit, the connection, the child and a new table object. Then, for each parent name the
 * constraint accepts, it builds that parent wrapper, passing itself as the child together with the
 * same toolkit, connection and constraint, and registers it under its foreign-key name. Only after
 * all six checks does it create the query-by-example manager and call setReferences and
 * setDefaultOrderBy.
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

import isvu.db.table.zavrsetakstudijpds.StudObvezaPovTable;
import isvu.db.wrapper.basic.DvoranaWrapper;
import isvu.db.wrapper.basic.KategorijaObvezeWrapper;
import isvu.db.wrapper.basic.OcjenaWrapper;
import isvu.db.wrapper.basic.StudStudijVUPDSWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table studObvezaPov. Its parents studStudijVUPDS, kategorijaObveze, dvorana,
 * radnoTijelo, ocjena and pdsTema are built only where the expand constraint allows, so each may
 * stay null.
 */
public class StudObvezaPovWrapper extends RowWrapper {

	public IntegerField sifKategorijaObveze;
	public IntegerField sifVU;
	public CharField JMBAG;
	public CharField paralelniStudij;
	public IntegerField sifDvorana;
	public IntegerField sifRadnoTijelo;
	public SmallintField sifPDSTema;
	public DateField datumObveze;
	public CharField kratOcjena;
	public CharField opisMjestoObveze;
	public DecimalField osvojeniECTSBodovi;
	public SmallintField sifOcjena;
	public TimestampField vrijemeObveze;
	public CharField napomenaOcjenaObvezaPov;
	public CharField oznJezikRad;

	public StudStudijVUPDSWrapper studStudijVUPDS;
	public KategorijaObvezeWrapper kategorijaObveze;
	public DvoranaWrapper dvorana;
	public RadnoTijeloWrapper radnoTijelo;
	public OcjenaWrapper ocjena;
	public PdsTemaWrapper pdsTema;

	/**
	 * childWrapper is the wrapper that expanded into this one. The convenience constructor passes
	 * null, which makes this wrapper the start of its tree.
	 */
	public StudObvezaPovWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		// Every wrapper gets its own new table object, so two wrappers never share one.
		setTable(new StudObvezaPovTable());

		// The six checks do not depend on each other. A refused parent also gets no
		// addParentWrapper call, so its foreign key is not registered on this wrapper at all.
		if (continueExpand("studStudijVUPDS", constraint)) {
			studStudijVUPDS = new StudStudijVUPDSWrapper("studStudijVUPDS", this, toolkit, connection, constraint);
			addParentWrapper(studStudijVUPDS, "fkStudObvezaPovStudStudijVUPDS");
		}
		if (continueExpand("kategorijaObveze", constraint)) {
			kategorijaObveze = new KategorijaObvezeWrapper("kategorijaObveze", this, toolkit, connection, constraint);
			addParentWrapper(kategorijaObveze, "fkStudObvezaPovKategorijaObveze");
		}
		if (continueExpand("dvorana", constraint)) {
			dvorana = new DvoranaWrapper("dvorana", this, toolkit, connection, constraint);
			addParentWrapper(dvorana, "fkStudObvezaPovDvorana");
		}
		if (continueExpand("radnoTijelo", constraint)) {
			radnoTijelo = new RadnoTijeloWrapper("radnoTijelo", this, toolkit, connection, constraint);
			addParentWrapper(radnoTijelo, "fkStudObvezaPovRadnoTijelo");
		}
		if (continueExpand("ocjena", constraint)) {
			ocjena = new OcjenaWrapper("ocjena", this, toolkit, connection, constraint);
			addParentWrapper(ocjena, "fkStudObvezaPovOcjena");
		}
		if (continueExpand("pdsTema", constraint)) {
			pdsTema = new PdsTemaWrapper("pdsTema", this, toolkit, connection, constraint);
			addParentWrapper(pdsTema, "fkStudObvezaPovPdsTema");
		}

		// These three calls run only after every allowed parent is attached. Moving them above the
		// expansion blocks would run them before any parent exists.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Root form: null child, toolkit and connection, under the name studObvezaPov.
	 */
	public StudObvezaPovWrapper(RowWrapperExpandConstraint constraint) {
		this("studObvezaPov", null, null, null, constraint);
	}
}
