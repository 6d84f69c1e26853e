/*
 * Holds one kandidatProvjeraKP row and may join two parents, stud and provjeraKP, through their
 * foreign keys. Each parent is built with this wrapper as its child and with the same toolkit,
 * connection and constraint. Each one is attached only if continueExpand approves its name. After
 * the parents, the constructor sets the QBE manager, references and default order.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.KandidatProvjeraKPTable;

import java.sql.Connection;

/**
 * Row wrapper for table kandidatProvjeraKP. Its parents stud, provjeraKP are built only where the expand
 * constraint allows, so each may stay null.
 */
public class KandidatProvjeraKPWrapper extends RowWrapper {

	public CharField JMBAG;
	public SmallintField akGodina;
	public IntegerField sifPred;
	public SmallintField rbrIzvedba;
	public SmallintField rbrElUstNast;
	public SmallintField rbrOdrzProvjera;
	public SmallintField rbrVrProvjera;
	public SmallintField sifVrProvjera;

	public StudWrapper stud;
	public ProvjeraKPWrapper provjeraKP;

	public KandidatProvjeraKPWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new KandidatProvjeraKPTable());

		// The name passed to continueExpand is also the wrapper's own name, so the constraint
		// decides per parent; a field stays null when its name is refused.
		if (continueExpand("stud", constraint)) {
			stud = new StudWrapper("stud", this, toolkit, connection, constraint);
			addParentWrapper(stud, "fkKandidatProvjeraKPStud");
		}
		// Independent of the stud check, so either parent can be present without the other.
		if (continueExpand("provjeraKP", constraint)) {
			provjeraKP = new ProvjeraKPWrapper("provjeraKP", this, toolkit, connection, constraint);
			addParentWrapper(provjeraKP, "fkKandidatProvjeraKPProvjeraKP");
		}

		if (provjeraKP == null && continueExpand("provjeraKP", constraint)) {
			provjeraKP = new ProvjeraKPWrapper("provjeraKP", this, toolkit, connection, constraint);
			addParentWrapper(provjeraKP, "fkKandidatProvjeraKPProvjeraKP");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public KandidatProvjeraKPWrapper(RowWrapperExpandConstraint constraint) {
		this("kandidatProvjeraKP", null, null, null, constraint);
	}

	public KandidatProvjeraKPWrapper() {
		this("kandidatProvjeraKP", null, null, null, null);
	}
}
