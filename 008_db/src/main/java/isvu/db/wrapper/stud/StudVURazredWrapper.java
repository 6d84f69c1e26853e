/*
 * Maps one studVURazred row with up to eleven parents and adds a delete that records whether the
 * student's master data may also go. delete asks the procedure drugiStudVU about other enrolments,
 * stores the answer in brisiIstud and only then deletes the row through the inherited delete, so
 * the flag is set by the time the caller reads it after the call. Three of the parents are
 * SmjerWrapper instances, told apart by name and foreign key.
 */
package isvu.db.wrapper.stud;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.DbPreparedStatement;
import hr.fer.zpm.db.wrapper.DecimalField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.table.stud.StudVURazredTable;
import isvu.db.wrapper.basic.CentarVUWrapper;
import isvu.db.wrapper.basic.DrzavaWrapper;
import isvu.db.wrapper.basic.OrgJedWrapper;
import isvu.db.wrapper.basic.PosStatWrapper;
import isvu.db.wrapper.basic.RazlPrestPravaWrapper;
import isvu.db.wrapper.basic.SmjerWrapper;
import isvu.db.wrapper.basic.TemeljFinStudijWrapper;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * Row wrapper for table studVURazred. Its parents stud, rezultatRazred, smjerUpis, smjerUpis2,
 * orgJed, smjer, centarVU, drzava, posStat, temeljFinUpis and razlprestprava are built only where
 * the expand constraint allows, so each may stay null.
 */
public class StudVURazredWrapper extends RowWrapper {

	public IntegerField sifVU;
	public SmallintField sifSmjerRazred;
	public SmallintField rbrRokRazred;
	public IntegerField rbrPrijavaRazred;
	public CharField JMBAG;
	public CharField oznDrzavlj;
	public IntegerField sifVUSmjerUpis;
	public SmallintField sifTemeljFinUpis;
	public SmallintField sifSmjerUpis2;
	public SmallintField sifSmjerUpis;
	public IntegerField sifVUSmjerUpis2;
	public CharField oznCentarVU;
	public SmallintField akGodinaRazred;
	public CharField OIB;
	public SmallintField sifPosStat;
	public CharField koristiPosStat;
	public DateField datUpis;
	public DecimalField iznSkolarina;
	public CharField virtualIDstatus;
	public CharField AAIkorisnickaOznaka;
	public CharField AAIuid;
	public CharField emailNaVU;
	public CharField izvorPodataka;
	public CharField oznDrzava;
	public CharField postOzn;
	public CharField ulicaBr;
	public CharField telStud;
	public SmallintField akGodinaRazred2;
	public DateField datUpisGodina;
	public CharField emailAktivan;
	public CharField potpunoUISVU;
	public SmallintField sifSmjer;
	public IntegerField sifRazlPrestPrava;

	public StudWrapper stud;
	public RezultatRazredWrapper rezultatRazred;
	public SmjerWrapper smjerUpis;
	public SmjerWrapper smjerUpis2;
	public OrgJedWrapper orgJed;
	public SmjerWrapper smjer;
	public CentarVUWrapper centarVU;
	public DrzavaWrapper drzava;
	public PosStatWrapper posStat;
	public TemeljFinStudijWrapper temeljFinUpis;
	public RazlPrestPravaWrapper razlprestprava;

	/**
	 * Set by delete when the student is enrolled at no other institution, so that the form also
	 * deletes the student's master data once the user confirms.
	 */
	public boolean brisiIstud;

	public StudVURazredWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new StudVURazredTable());

		if (continueExpand("stud", constraint)) {
			stud = new StudWrapper("stud", this, toolkit, connection, constraint);
			addParentWrapper(stud, "fkStudVURazredStud");
		}
		if (continueExpand("rezultatRazred", constraint)) {
			rezultatRazred = new RezultatRazredWrapper("rezultatRazred", this, toolkit, connection, constraint);
			addParentWrapper(rezultatRazred, "fkStudVURazredRezultatRazred");
		}
		// smjerUpis, smjerUpis2 and smjer share the SmjerWrapper type, so their names and foreign
		// keys must stay distinct; the name given to continueExpand is the one the constraint is
		// checked against.
		if (continueExpand("smjerUpis", constraint)) {
			smjerUpis = new SmjerWrapper("smjerUpis", this, toolkit, connection, constraint);
			addParentWrapper(smjerUpis, "fkStudVURazredSmjerUpis");
		}
		if (continueExpand("smjerUpis2", constraint)) {
			smjerUpis2 = new SmjerWrapper("smjerUpis2", this, toolkit, connection, constraint);
			addParentWrapper(smjerUpis2, "fkStudVURazredSmjerUpis2");
		}
		if (continueExpand("orgJed", constraint)) {
			orgJed = new OrgJedWrapper("orgJed", this, toolkit, connection, constraint);
			addParentWrapper(orgJed, "fkStudVURazredOrgJed");
		}
		if (continueExpand("smjer", constraint)) {
			smjer = new SmjerWrapper("smjer", this, toolkit, connection, constraint);
			addParentWrapper(smjer, "fkStudVURazredSmjer");
		}
		if (continueExpand("centarVU", constraint)) {
			centarVU = new CentarVUWrapper("centarVU", this, toolkit, connection, constraint);
			addParentWrapper(centarVU, "fkStudVURazredCentarVU");
		}
		if (continueExpand("drzava", constraint)) {
			drzava = new DrzavaWrapper("drzava", this, toolkit, connection, constraint);
			addParentWrapper(drzava, "fkStudVURazredDrzava");
		}
		if (continueExpand("posStat", constraint)) {
			posStat = new PosStatWrapper("posStat", this, toolkit, connection, constraint);
			addParentWrapper(posStat, "fkStudVURazredPosStat");
		}
		if (continueExpand("temeljFinUpis", constraint)) {
			temeljFinUpis = new TemeljFinStudijWrapper("temeljFinUpis", this, toolkit, connection, constraint);
			addParentWrapper(temeljFinUpis, "fkStudVURazredTemeljFinUpis");
		}
		// The name here is all lower case, razlprestprava, unlike the type name, and the
		// constraint must use it exactly as written.
		if (continueExpand("razlprestprava", constraint)) {
			razlprestprava = new RazlPrestPravaWrapper("razlprestprava", this, toolkit, connection, constraint);
			addParentWrapper(razlprestprava, "fkStudVURazredRazlprestprava");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public StudVURazredWrapper(RowWrapperExpandConstraint constraint) {
		// Root form: named after the table, with no child, toolkit or connection.
		this("studVURazred", null, null, null, constraint);
	}

	/**
	 * Returns the result of the inherited delete. brisiIstud is overwritten on every call, so it
	 * reflects only the last row deleted.
	 */
	public int delete() throws SQLException {
		// drugiStudVU gives 0 or 2 when the student has no enrolment at another institution, as
		// in the delete check of the student-at-institution form. It is asked before the row goes.
		IntegerField brojUpisa = new IntegerField();
		// The statement is closed in finally, so it is released even when the procedure call
		// throws; in that case the exception leaves delete before the flag or the row is touched.
		DbPreparedStatement upit = new DbPreparedStatement();
		try {
			upit.prepareStatement("EXECUTE PROCEDURE drugiStudVU(?, ?)");
			// The parameters are the current values of JMBAG and sifVU, in that order.
			upit.setValueFromWrapperField(1, JMBAG);
			upit.setValueFromWrapperField(2, sifVU);
			// The single value the procedure returns goes into brojUpisa.
			upit.executeSelectInto(new WrapperField[]{brojUpisa});
		} finally {
			upit.close();
		}
		// A null result gives false, as does any value other than 0 or 2; for example 2 gives true
		// and 1 gives false. The flag is set before super.delete, so it stays set even if that
		// delete then fails.
		brisiIstud = !brojUpisa.isNull() && (brojUpisa.getIntValue() == 0 || brojUpisa.getIntValue() == 2);
		return super.delete();
	}
}
