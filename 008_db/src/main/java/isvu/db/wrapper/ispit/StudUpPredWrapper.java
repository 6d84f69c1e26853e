/*
 * Binds one studUpPred row to typed fields, with descriptive columns such as prezStud, nazPred and
 * opisStatUpPred next to the key codes, and has no parent wrappers at all. The constructor never
 * consults its constraint argument, so the wrapper tree always ends here. It sets up the QBE
 * manager, references and default order right after the table.
 */
package isvu.db.wrapper.ispit;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.ispit.StudUpPredTable;

import java.sql.Connection;

/**
 * Row wrapper for table studUpPred.
 */
public class StudUpPredWrapper extends RowWrapper {

	public CharField JMBAG;
	public IntegerField sifVU;
	public SmallintField rbrElUAkGod;
	public IntegerField sifPred;
	public SmallintField sifStatUpPred;
	public CharField prezStud;
	public CharField imeStud;
	public CharField mbrStudStari;
	public CharField nazPred;
	public CharField nazOrgJed;
	public CharField opisStatUpPred;
	public CharField oslPolaganja;
	public CharField nazRbrElUstNast;
	public SmallintField rbrIzvedba;
	public SmallintField rbrKompIzvPred;
	public SmallintField akGodina;
	public CharField polazeSe;

	public StudUpPredWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new StudUpPredTable());

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Root wrapper named studUpPred, with no child, toolkit, connection or constraint.
	 */
	public StudUpPredWrapper() {
		this("studUpPred", null, null, null, null);
	}
}
