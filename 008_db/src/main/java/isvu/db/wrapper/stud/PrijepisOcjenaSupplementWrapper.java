/*
 * Wraps a row of prijepisOcjenaSupplement, with no parents and no computed fields. The constructor
 * only binds the toolkit, connection, child and table, then sets the QBE manager, references and
 * default order.
 */
package isvu.db.wrapper.stud;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.DecimalField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.stud.PrijepisOcjenaSupplementTable;

import java.sql.Connection;

/**
 * Row wrapper for table prijepisOcjenaSupplement.
 */
public class PrijepisOcjenaSupplementWrapper extends RowWrapper {

	/**
	 * ectsBod, kratOcjena, nazOcjena and ulaziProsjek share names with fields of
	 * PrijepisDodEctsBodovaWrapper.
	 */
	public IntegerField sifPred;
	public SmallintField rbrElUstNastSlusa;
	public IntegerField sifOrgJedIzv;
	public CharField kratOcjena;
	public DateField datumIspit;
	public CharField nazPred;
	public DecimalField ectsBod;
	public CharField kratPred;
	public CharField polazeSe;
	public IntegerField satiUkupno1;
	public IntegerField satiUkupno2;
	public CharField nazOcjena;
	public CharField ulaziProsjek;

	public PrijepisOcjenaSupplementWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new PrijepisOcjenaSupplementTable());

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Top-level form with the table name as the wrapper name and no child, toolkit, connection or
	 * constraint.
	 */
	public PrijepisOcjenaSupplementWrapper() {
		this("prijepisOcjenaSupplement", null, null, null, null);
	}
}
