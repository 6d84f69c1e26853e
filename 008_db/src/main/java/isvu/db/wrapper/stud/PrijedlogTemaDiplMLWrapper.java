package isvu.db.wrapper.stud;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.stud.PrijedlogTemaDiplMLTable;
import isvu.db.wrapper.basic.PredWrapper;
import isvu.db.wrapper.basic.SmjerWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table prijedlogTemaDiplML. Its parents pred, smjer, stud are built only where
 * the expand constraint allows, so each may stay null.
 */
public class PrijedlogTemaDiplMLWrapper extends RowWrapper {

	public CharField JMBAG;
	public IntegerField sifVU;
	public CharField oznOsoba;
	public SmallintField akGodina;
	public SmallintField rbrTema;
	public IntegerField sifPred;
	public SmallintField sifSmjer;
	public IntegerField sifOcjenaRad;
	public CharField vrTema;
	public DateField datOdobrTema;
	public DateField datDodjelaTema;
	public DateField datPredRad;
	public DateField datOcjenaRad;

	public PredWrapper pred;
	public SmjerWrapper smjer;
	public StudWrapper stud;

	public PrijedlogTemaDiplMLWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new PrijedlogTemaDiplMLTable());

		if (continueExpand("pred", constraint)) {
			pred = new PredWrapper("pred", this, toolkit, connection, constraint);
			addParentWrapper(pred, "fkPrijedlogTemaDiplMLPred");
		}
		if (continueExpand("smjer", constraint)) {
			smjer = new SmjerWrapper("smjer", this, toolkit, connection, constraint);
			addParentWrapper(smjer, "fkPrijedlogTemaDiplMLSmjer");
		}
		if (continueExpand("stud", constraint)) {
			stud = new StudWrapper("stud", this, toolkit, connection, constraint);
			addParentWrapper(stud, "fkPrijedlogTemaDiplMLStud");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public PrijedlogTemaDiplMLWrapper(RowWrapperExpandConstraint constraint) {
		this("prijedlogTemaDiplML", null, null, null, constraint);
	}
}
