/*
 * Maps one studStipendija2 row and links it to five parents: smjer, stud, two OrgJedWrapper units
 * and studStipendGlava. The constructor builds the parents in the order they are declared, then
 * sets up the query-by-example manager, references and default ordering.
 */
package isvu.db.wrapper.stud;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.stud.StudStipendija2Table;
import isvu.db.wrapper.basic.OrgJedWrapper;
import isvu.db.wrapper.basic.SmjerWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table studStipendija2. Its parents smjer, stud, orgJedStipenditor,
 * orgJedUstanova, studStipendGlava are built only where the expand constraint allows, so each may
 * stay null.
 */
public class StudStipendija2Wrapper extends RowWrapper {

	public CharField JMBAG;
	public IntegerField sifVU;
	/**
	 * These fields, together with sifVU and akGodina, carry the same names as fields of
	 * StudStipendGlavaWrapper.
	 */
	public IntegerField sifUstanova;
	public IntegerField sifStipenditor;
	public IntegerField sifVrStipendija;
	public SmallintField akGodina;
	public SmallintField sifSmjer;

	public SmjerWrapper smjer;
	public StudWrapper stud;
	public OrgJedWrapper orgJedStipenditor;
	public OrgJedWrapper orgJedUstanova;
	public StudStipendGlavaWrapper studStipendGlava;

	public StudStipendija2Wrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new StudStipendija2Table());

		if (continueExpand("smjer", constraint)) {
			smjer = new SmjerWrapper("smjer", this, toolkit, connection, constraint);
			addParentWrapper(smjer, "fkStudStipendija2Smjer");
		}
		if (continueExpand("stud", constraint)) {
			stud = new StudWrapper("stud", this, toolkit, connection, constraint);
			addParentWrapper(stud, "fkStudStipendija2Stud");
		}
		// orgJedStipenditor and orgJedUstanova share one type and differ only by wrapper name and
		// foreign key.
		if (continueExpand("orgJedStipenditor", constraint)) {
			orgJedStipenditor = new OrgJedWrapper("orgJedStipenditor", this, toolkit, connection, constraint);
			addParentWrapper(orgJedStipenditor, "fkStudStipendija2OrgJedStipenditor");
		}
		if (continueExpand("orgJedUstanova", constraint)) {
			orgJedUstanova = new OrgJedWrapper("orgJedUstanova", this, toolkit, connection, constraint);
			addParentWrapper(orgJedUstanova, "fkStudStipendija2OrgJedUstanova");
		}
		// StudStipendGlavaWrapper builds its own akGodina2 field and up to four parents with the
		// same constraint, so expanding it can add three more OrgJedWrapper instances below this
		// wrapper.
		if (continueExpand("studStipendGlava", constraint)) {
			studStipendGlava = new StudStipendGlavaWrapper("studStipendGlava", this, toolkit, connection, constraint);
			addParentWrapper(studStipendGlava, "fkStudStipendija2StudStipendGlava");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public StudStipendija2Wrapper(RowWrapperExpandConstraint constraint) {
		// Root form: named after the table, with no child, toolkit or connection.
		this("studStipendija2", null, null, null, constraint);
	}
}
