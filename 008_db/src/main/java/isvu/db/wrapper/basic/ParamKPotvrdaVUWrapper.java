/*
 * Wraps one paramKPotvrdaVU row, a wide set of char, integer and smallint fields, and, subject to
 * the expand constraint, parent wrappers for smjer, orgJed and jezik over the fkParamKPotvrdaVU
 * keys. The parents are added before the QBE manager, references and default ordering, which
 * always come last. A static dbModel string holds one value for the whole class and is changed
 * only through setDbModel.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.ParamKPotvrdaVUTable;

import java.sql.Connection;

/**
 * Row wrapper for table paramKPotvrdaVU. Its parents smjer, orgJed and jezik are built only where
 * the expand constraint allows, so each may stay null.
 */
public class ParamKPotvrdaVUWrapper extends RowWrapper {

	public IntegerField sifParamKPotvrdaVU;
	public CharField oznPds;
	public SmallintField sifSmjer;
	public IntegerField sifVU;
	public CharField datotekaSaLogom;
	public CharField datotekaSaPotpisom;
	public CharField datotekaSaPotpisom2;
	public CharField imePotpisnika;
	public CharField imePotpisnika2;
	public CharField ispisECTSbodova;
	public CharField ispisNastGodina;
	public CharField ispisNazMjestoUzNazVU;
	public CharField ispisPotpisnika;
	public CharField ispisSteceniNaziv;
	public CharField logoHeight;
	public CharField naslovPotpisnika;
	public CharField naslovPotpisnika2;
	public CharField oznJezik;
	public CharField potpisUvijekNaDno;
	public CharField prefiksBrojPotvrde;
	public CharField tezinskiProsjekOcjena;

	public SmjerWrapper smjer;
	public OrgJedWrapper orgJed;
	public JezikWrapper jezik;

	/**
	 * Data model of the application (studentska, zavodska, pds, ...), set by its main before any
	 * wrapper is built. This table is read and written under the same names in every model.
	 */
	protected static String dbModel = "studentska";

	public ParamKPotvrdaVUWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new ParamKPotvrdaVUTable());

		// Parents are tried in the fixed order smjer, orgJed, jezik. Each check is independent, so
		// any combination may be built and the rest stay null.
		if (continueExpand("smjer", constraint)) {
			smjer = new SmjerWrapper("smjer", this, toolkit, connection, constraint);
			addParentWrapper(smjer, "fkParamKPotvrdaVUSmjer");
		}
		if (continueExpand("orgJed", constraint)) {
			orgJed = new OrgJedWrapper("orgJed", this, toolkit, connection, constraint);
			addParentWrapper(orgJed, "fkParamKPotvrdaVUOrgJed");
		}
		if (continueExpand("jezik", constraint)) {
			jezik = new JezikWrapper("jezik", this, toolkit, connection, constraint);
			addParentWrapper(jezik, "fkParamKPotvrdaVUJezik");
		}

		// Runs only after every parent wrapper has been added. Moving these three calls above the
		// parent blocks would create the QBE manager, references and ordering before any parent
		// exists.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Builds a top-level wrapper named paramKPotvrdaVU. With no no-argument constructor, callers
	 * always supply a constraint, possibly null.
	 */
	public ParamKPotvrdaVUWrapper(RowWrapperExpandConstraint constraint) {
		this("paramKPotvrdaVU", null, null, null, constraint);
	}

	/**
	 * Sets the static field for the whole class, affecting every instance. The dbModel of
	 * ParamEPotvrdaVUWrapper is a different field and is not touched.
	 */
	public static void setDbModel(String dbModel) {
		ParamKPotvrdaVUWrapper.dbModel = dbModel;
	}
}
