/*
 * Maps rows of moguciKandidatProvjeraKP, which pair a student (JMBAG) with one held instance of a
 * check in a course execution and year. It can expand to two parents: the student's enrolment row
 * (studOP) and the check (provjeraKP). Each is created only if the expansion constraint allows it
 * and is linked through its named foreign key. The constructor sets up connection and table first
 * and sets the QBE manager, references and default order last. The shorter constructors only fill
 * in the default name, toolkit and connection, or constraint.
 */
package isvu.db.wrapper.kontpracenje;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.kontpracenje.MoguciKandidatProvjeraKPTable;

import java.sql.Connection;

/**
 * Row wrapper for table moguciKandidatProvjeraKP.
 */
public class MoguciKandidatProvjeraKPWrapper extends RowWrapper {

	/**
	 * The check key runs from sifPred down to rbrOdrzProvjera and is shared with provjeraKP; JMBAG
	 * identifies the student.
	 */
	public IntegerField sifPred;
	public SmallintField rbrIzvedba;
	public SmallintField rbrElUstNast;
	public SmallintField akGodina;
	public SmallintField sifVrProvjera;
	public SmallintField rbrVrProvjera;
	public SmallintField rbrOdrzProvjera;
	public CharField JMBAG;

	public StudOPWrapper studOP;
	public ProvjeraKPWrapper provjeraKP;

	public MoguciKandidatProvjeraKPWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new MoguciKandidatProvjeraKPTable());

		// Parents receive this wrapper as child and the same constraint, which limits how deep the
		// chain of parents goes.
		if (continueExpand("studOP", constraint)) {
			studOP = new StudOPWrapper("studOP", this, toolkit, connection, constraint);
			addParentWrapper(studOP, "fkMoguciKandidatProvjeraKPStudOP");
		}

		if (continueExpand("provjeraKP", constraint)) {
			provjeraKP = new ProvjeraKPWrapper("provjeraKP", this, toolkit, connection, constraint);
			addParentWrapper(provjeraKP, "fkMoguciKandidatProvjeraKPProvjeraKP");
		}

		// Runs only after both optional parents have been handled.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public MoguciKandidatProvjeraKPWrapper(String name) {
		this(name, null, null, null, null);
	}

	public MoguciKandidatProvjeraKPWrapper(RowWrapperExpandConstraint constraint) {
		// Default name with the given constraint; toolkit and connection stay null.
		this("moguciKandidatProvjeraKP", null, null, null, constraint);
	}

	public MoguciKandidatProvjeraKPWrapper() {
		this("moguciKandidatProvjeraKP", null, null, null, null);
	}

	public MoguciKandidatProvjeraKPWrapper(DatabaseToolkit toolkit, Connection connection) {
		this("moguciKandidatProvjeraKP", null, toolkit, connection, null);
	}
}
