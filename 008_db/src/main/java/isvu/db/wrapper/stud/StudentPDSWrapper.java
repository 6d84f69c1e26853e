/*
 * Wraps a row of table studentPDS as a StudWrapper, so code that expects a student row can take it
 * while the data comes from another table. It calls StudWrapper's name-only constructor, so none
 * of StudWrapper's own setup runs: it binds StudentPDSTable, adds no slika or potpis subquery
 * fields, and fills the inherited parent fields under its own foreign key names. It declares three
 * extra columns, and ends with the QBE, reference and ordering calls once all parents are in
 * place.
 */
package isvu.db.wrapper.stud;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.stud.StudentPDSTable;
import isvu.db.wrapper.basic.MjestoWrapper;
import isvu.db.wrapper.basic.NarodWrapper;
import isvu.db.wrapper.basic.NivoPravaVlasnikPWrapper;
import isvu.db.wrapper.basic.OpcinaWrapper;
import isvu.db.wrapper.basic.OrgJedWrapper;
import isvu.db.wrapper.basic.ProgIzobrazbeWrapper;
import isvu.db.wrapper.basic.SkolaWrapper;
import isvu.db.wrapper.basic.StrukaWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table studentPDS. Its parents orgJedNad, orgJed, progIzobrazbe, mjesto, skola,
 * narod, nivoPravaVlasnikP, opcina and struka are built only where the expand constraint allows,
 * so each may stay null. It is a student's row (the screen's photo export takes it as one), with the
 * student's columns and parents of {@link StudWrapper}.
 */
public class StudentPDSWrapper extends StudWrapper {

	/**
	 * Declared here in addition to the column fields inherited from StudWrapper.
	 */
	public IntegerField sifStudProgUpisnikZavrsio;
	public CharField opisKvalifikacije;
	public CharField MBZ;

	public StudentPDSWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		// The name-only StudWrapper constructor is needed here. The full one would bind StudTable
		// and build parents under stud's foreign keys before this table is set.
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new StudentPDSTable());

		// Only the name orgJedNad is tried for the inherited orgJed field. Unlike in StudWrapper,
		// a constraint that allows just orgJed leaves this field null.
		if (continueExpand("orgJedNad", constraint)) {
			orgJed = new OrgJedWrapper("orgJedNad", this, toolkit, connection, constraint);
			addParentWrapper(orgJed, "fkStudentPDSOrgJedNad");
		}
		if (continueExpand("progIzobrazbe", constraint)) {
			progIzobrazbe = new ProgIzobrazbeWrapper("progIzobrazbe", this, toolkit, connection, constraint);
			addParentWrapper(progIzobrazbe, "fkStudentPDSProgIzobrazbe");
		}
		if (continueExpand("mjesto", constraint)) {
			mjesto = new MjestoWrapper("mjesto", this, toolkit, connection, constraint);
			addParentWrapper(mjesto, "fkStudentPDSMjesto");
		}
		if (continueExpand("skola", constraint)) {
			skola = new SkolaWrapper("skola", this, toolkit, connection, constraint);
			addParentWrapper(skola, "fkStudentPDSSkola");
		}
		if (continueExpand("narod", constraint)) {
			narod = new NarodWrapper("narod", this, toolkit, connection, constraint);
			addParentWrapper(narod, "fkStudentPDSNarod");
		}
		if (continueExpand("nivoPravaVlasnikP", constraint)) {
			nivoPravaVlasnikP = new NivoPravaVlasnikPWrapper("nivoPravaVlasnikP", this, toolkit, connection, constraint);
			addParentWrapper(nivoPravaVlasnikP, "fkStudentPDSNivoPravaVlasnikP");
		}
		if (continueExpand("opcina", constraint)) {
			opcina = new OpcinaWrapper("opcina", this, toolkit, connection, constraint);
			addParentWrapper(opcina, "fkStudentPDSOpcina");
		}
		if (continueExpand("struka", constraint)) {
			struka = new StrukaWrapper("struka", this, toolkit, connection, constraint);
			addParentWrapper(struka, "fkStudentPDSStruka");
		}

		// Runs after every parent block, as in StudWrapper, so the QBE manager, references and
		// ordering see the final parent set.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Top-level form named studentPDS with no child, toolkit or connection. This class declares no
	 * no-argument constructor, so the constraint is always passed.
	 */
	public StudentPDSWrapper(RowWrapperExpandConstraint constraint) {
		this("studentPDS", null, null, null, constraint);
	}
}
