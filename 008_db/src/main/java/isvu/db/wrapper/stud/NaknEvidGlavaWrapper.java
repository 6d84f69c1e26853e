package isvu.db.wrapper.stud;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.stud.NaknEvidGlavaTable;
import isvu.db.wrapper.basic.OrgJedWrapper;
import isvu.db.wrapper.basic.RazlPrestPravaWrapper;
import isvu.db.wrapper.basic.SmjerWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table naknEvidGlava. Its parents orgJed, stud, razlprestprava and smjer are
 * built only where the expand constraint allows, so each may stay null.
 */
public class NaknEvidGlavaWrapper extends RowWrapper {

	public CharField JMBAG;
	public IntegerField sifVU;
	public CharField imeStud;
	public CharField prezStud;
	public CharField mbrStudStari;
	public IntegerField sifRazlprestprava;
	public SmallintField sifSmjer;

	public OrgJedWrapper orgJed;
	public StudWrapper stud;
	public RazlPrestPravaWrapper razlprestprava;
	public SmjerWrapper smjer;

	/**
	 * Data model of the application (studentska, zavodska, pds, ...), set by its main before any
	 * wrapper is built. This table is read and written under the same names in every model.
	 */
	protected static String dbModel = "studentska";

	public NaknEvidGlavaWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new NaknEvidGlavaTable());

		if (continueExpand("orgJed", constraint)) {
			orgJed = new OrgJedWrapper("orgJed", this, toolkit, connection, constraint);
			addParentWrapper(orgJed, "fkNaknEvidGlavaOrgJed");
		}
		if (continueExpand("stud", constraint)) {
			stud = new StudWrapper("stud", this, toolkit, connection, constraint);
			addParentWrapper(stud, "fkNaknEvidGlavaStud");
		}
		if (continueExpand("razlprestprava", constraint)) {
			razlprestprava = new RazlPrestPravaWrapper("razlprestprava", this, toolkit, connection, constraint);
			addParentWrapper(razlprestprava, "fkNaknEvidGlavaRazlprestprava");
		}
		if (continueExpand("smjer", constraint)) {
			smjer = new SmjerWrapper("smjer", this, toolkit, connection, constraint);
			addParentWrapper(smjer, "fkNaknEvidGlavaSmjer");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public NaknEvidGlavaWrapper(RowWrapperExpandConstraint constraint) {
		this("naknEvidGlava", null, null, null, constraint);
	}

	public static void setDbModel(String dbModel) {
		NaknEvidGlavaWrapper.dbModel = dbModel;
	}
}
