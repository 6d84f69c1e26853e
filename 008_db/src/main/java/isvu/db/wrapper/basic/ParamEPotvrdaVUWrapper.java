/*
 * Wraps one paramEPotvrdaVU row and, subject to the expand constraint, up to three parent wrappers
 * joined over fkParamEPotvrdaVUSmjer, fkParamEPotvrdaVUOrgJed and fkParamEPotvrdaVUJezik. The
 * parents are attached in that order before the QBE manager, references and default ordering are
 * set, so those steps run with the parents present. A static dbModel string, shared by every
 * instance, changes only through setDbModel.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.ParamEPotvrdaVUTable;

import java.sql.Connection;

/**
 * Row wrapper for table paramEPotvrdaVU. Its parents smjer, orgJed and jezik are built only where
 * the expand constraint allows, so each may stay null.
 */
public class ParamEPotvrdaVUWrapper extends RowWrapper {

	public IntegerField sifParamEPotvrdaVU;
	public CharField oznPds;
	public SmallintField sifSmjer;
	public IntegerField sifVU;
	public CharField datotekaSaLogom;
	public CharField ispisECTSbodova;
	public CharField ispisNastGodina;
	public CharField ispisNazMjestoUzNazVU;
	public CharField ispisSteceniNaziv;
	public CharField logoHeight;
	public CharField oznJezik;
	public CharField tezinskiProsjekOcjena;

	public SmjerWrapper smjer;
	public OrgJedWrapper orgJed;
	public JezikWrapper jezik;

	/**
	 * Data model of the application (studentska, zavodska, pds, ...), set by its main before any
	 * wrapper is built. This table is read and written under the same names in every model.
	 */
	protected static String dbModel = "studentska";

	public ParamEPotvrdaVUWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new ParamEPotvrdaVUTable());

		// The three checks are independent, so any subset of smjer, orgJed and jezik may be built.
		// Callers must test each for null before using it.
		if (continueExpand("smjer", constraint)) {
			smjer = new SmjerWrapper("smjer", this, toolkit, connection, constraint);
			addParentWrapper(smjer, "fkParamEPotvrdaVUSmjer");
		}
		if (continueExpand("orgJed", constraint)) {
			orgJed = new OrgJedWrapper("orgJed", this, toolkit, connection, constraint);
			addParentWrapper(orgJed, "fkParamEPotvrdaVUOrgJed");
		}
		if (continueExpand("jezik", constraint)) {
			jezik = new JezikWrapper("jezik", this, toolkit, connection, constraint);
			addParentWrapper(jezik, "fkParamEPotvrdaVUJezik");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Builds a top-level wrapper named paramEPotvrdaVU. There is no no-argument constructor, so
	 * callers must pass a constraint, though it may be null.
	 */
	public ParamEPotvrdaVUWrapper(RowWrapperExpandConstraint constraint) {
		this("paramEPotvrdaVU", null, null, null, constraint);
	}

	/**
	 * Writes the class-wide static field, so every existing and later instance sees the new value.
	 * This field is separate from the dbModel of ParamKPotvrdaVUWrapper, which keeps its own copy
	 * and must be set on its own.
	 */
	public static void setDbModel(String dbModel) {
		ParamEPotvrdaVUWrapper.dbModel = dbModel;
	}
}
