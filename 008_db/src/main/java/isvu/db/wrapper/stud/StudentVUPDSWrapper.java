/*
 * Maps one row of studentVUPDS, with twenty-two column fields and up to four parent wrappers. Its
 * stud parent is a full StudWrapper. Under the same constraint, that wrapper may in turn build its
 * own eight parents and the slika and potpis subquery fields, so one constraint decides how deep
 * the student side expands. Parents are tried in the order stud, orgJed, razlprestprava, mjesto,
 * and each is left null when refused. The QBE manager, references and default order are set only
 * after all of them.
 */
package isvu.db.wrapper.stud;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.stud.StudentVUPDSTable;
import isvu.db.wrapper.basic.MjestoWrapper;
import isvu.db.wrapper.basic.OrgJedWrapper;
import isvu.db.wrapper.basic.RazlPrestPravaWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table studentVUPDS. Its parents stud, orgJed, razlprestprava and mjesto are
 * built only where the expand constraint allows, so each may stay null.
 */
public class StudentVUPDSWrapper extends RowWrapper {

	public IntegerField sifVU;
	public CharField JMBAG;
	public CharField oznDijaspora;
	public SmallintField rbrMatKnj;
	public CharField eMailStud;
	public DateField datIspis;
	public CharField AAIkorisnickaOznaka;
	public CharField mbrStudStari;
	public CharField AAIuid;
	public CharField emailAktivan;
	public CharField emailNaVU;
	public CharField oznDrzava;
	public CharField postOzn;
	public CharField ulicaBr;
	public CharField virtualIDstatus;
	public SmallintField brKopIndex;
	public DateField datPodDok;
	public DateField datUpis;
	public CharField komentar;
	public CharField potpunoUISVU;
	public IntegerField sifRazlPrestPrava;
	public CharField subvencioniranNaDrugomVU;

	public StudWrapper stud;
	public OrgJedWrapper orgJed;
	/**
	 * The field, wrapper name and constraint key are all the lowercase razlprestprava, so a
	 * constraint must use exactly that spelling for this parent to be built.
	 */
	public RazlPrestPravaWrapper razlprestprava;
	public MjestoWrapper mjesto;

	public StudentVUPDSWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new StudentVUPDSTable());

		if (continueExpand("stud", constraint)) {
			// StudWrapper receives this wrapper as its childWrapper, so the whole stud subtree
			// hangs below this row.
			stud = new StudWrapper("stud", this, toolkit, connection, constraint);
			addParentWrapper(stud, "fkStudentVUPDSStud");
		}
		if (continueExpand("orgJed", constraint)) {
			orgJed = new OrgJedWrapper("orgJed", this, toolkit, connection, constraint);
			addParentWrapper(orgJed, "fkStudentVUPDSOrgJed");
		}
		if (continueExpand("razlprestprava", constraint)) {
			razlprestprava = new RazlPrestPravaWrapper("razlprestprava", this, toolkit, connection, constraint);
			addParentWrapper(razlprestprava, "fkStudentVUPDSRazlprestprava");
		}
		if (continueExpand("mjesto", constraint)) {
			mjesto = new MjestoWrapper("mjesto", this, toolkit, connection, constraint);
			addParentWrapper(mjesto, "fkStudentVUPDSMjesto");
		}

		// Comes after the four parent blocks so these calls see every parent that was built.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public StudentVUPDSWrapper(RowWrapperExpandConstraint constraint) {
		// Top-level form named studentVUPDS with no child, toolkit or connection.
		this("studentVUPDS", null, null, null, constraint);
	}

	public StudentVUPDSWrapper() {
		// No-argument form with a null constraint. How many parents it builds, including
		// StudWrapper's own, depends on how continueExpand treats null.
		this("studentVUPDS", null, null, null, null);
	}
}
