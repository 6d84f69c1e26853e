/*
 * Wraps one row of StudijNeNudiMikrokvalifikacija and can link up to three parent wrappers:
 * SmjerMikrokvalifikacija, Smjer and OrgJed. The main constructor sets the table, builds only the
 * parents the expand constraint allows, and then installs the QBE manager, references and default
 * ordering in that order. The other constructors only fill in the default prefix and null
 * arguments. There are no derived fields or table-name switching.
 */
package isvu.db.wrapper.nasprog;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.nasprog.StudijNeNudiMikrokvalifikacijaTable;
import isvu.db.wrapper.basic.OrgJedWrapper;
import isvu.db.wrapper.basic.SmjerWrapper;
import isvu.db.wrapper.stud.SmjerMikrokvalifikacijaWrapper;

import java.sql.Connection;

public class StudijNeNudiMikrokvalifikacijaWrapper extends
		RowWrapper {

	public IntegerField sifVU;

	public SmallintField sifSmjerMikro;

	public SmallintField akGodina;

	public SmallintField sifSmjer;

	public SmjerMikrokvalifikacijaWrapper smjerMikrokvalifikacija;

	public SmjerWrapper smjer;

	public OrgJedWrapper orgJed;

	public StudijNeNudiMikrokvalifikacijaWrapper(String tablePrefix,
			RowWrapper childWrapper, DatabaseToolkit dbToolkit,
			Connection dbConnection, RowWrapperExpandConstraint expandConstraint) {

		super(tablePrefix);

		setDatabaseToolkitAndConnection(dbToolkit, dbConnection);

		setChildWrapper(childWrapper);

		// The table is set before the parents are added, and the name is fixed, with no switching
		// between database models.
		setTable(new StudijNeNudiMikrokvalifikacijaTable());

		// continueExpand decides, for each parent name and the given constraint, whether the
		// parent wrapper is built and linked through its foreign key. A refused parent leaves its
		// field null.
		if (continueExpand("smjerMikrokvalifikacija", expandConstraint)) {
			smjerMikrokvalifikacija = new SmjerMikrokvalifikacijaWrapper(
					"smjerMikrokvalifikacija", this, dbToolkit, dbConnection,
					expandConstraint);
			addParentWrapper(smjerMikrokvalifikacija,
					"fkStudijNeNudiMikroSmjerMikro");
		}

		if (continueExpand("smjer", expandConstraint)) {
			smjer = new SmjerWrapper("smjer", this, dbToolkit, dbConnection,
					expandConstraint); addParentWrapper(smjer,
					"fkStudijNeNudiMikroSmjer");
		}

		if (continueExpand("orgJed", expandConstraint)) {
			orgJed = new OrgJedWrapper("orgJed", this, dbToolkit, dbConnection,
					expandConstraint);
			addParentWrapper(orgJed, "fkStudijNeNudiMikrokvalifikacijaOrgJed");
		}

		// This setup runs after every parent that will exist has been added.
		setQBEManager(new QBEManager(this));

		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * When no prefix is given, studijNeNudiMikrokvalifikacija is used, and any argument not
	 * supplied is passed as null.
	 */
	public StudijNeNudiMikrokvalifikacijaWrapper(String tablePrefix) {
		this(tablePrefix, null, null, null, null);
	}

	public StudijNeNudiMikrokvalifikacijaWrapper(
			RowWrapperExpandConstraint expandConstraint) {
		this("studijNeNudiMikrokvalifikacija", null, null, null,
				expandConstraint);
	}

	public StudijNeNudiMikrokvalifikacijaWrapper() {
		this("studijNeNudiMikrokvalifikacija", null, null, null, null);
	}

	public StudijNeNudiMikrokvalifikacijaWrapper(DatabaseToolkit dbToolkit,
			Connection dbConnection) {
		this("studijNeNudiMikrokvalifikacija", null, dbToolkit, dbConnection,
				null);
	}

	public StudijNeNudiMikrokvalifikacijaWrapper(DatabaseToolkit dbToolkit,
			Connection dbConnection, RowWrapperExpandConstraint expandConstraint) {
		this("studijNeNudiMikrokvalifikacija", null, dbToolkit, dbConnection,
				expandConstraint);
	}

}
