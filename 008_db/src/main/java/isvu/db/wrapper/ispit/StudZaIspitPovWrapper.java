/*
 * Wraps one row of StudZaIspitPovTable as seven typed column fields plus an optional IspitWrapper
 * parent. The full constructor works in a fixed order: it binds the toolkit and connection, links
 * the child and sets the table. It may then attach the parent under fkStudZaIspitPovIspit, and
 * only after that does it create the QBE manager, references and default order.
 */
package isvu.db.wrapper.ispit;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.ispit.StudZaIspitPovTable;

import java.sql.Connection;

/**
 * Row wrapper for table studZaIspitPov. Its parents ispit are built only where the expand
 * constraint allows, so each may stay null.
 */
public class StudZaIspitPovWrapper extends RowWrapper {

	public CharField JMBAG;
	public CharField daRasp;
	public CharField kratOcjenaZaVU;
	public CharField prezImeOsobaPismeni;
	public IntegerField sifPred;
	public DateField datumRok;
	public IntegerField sifIspitGrupa;

	public IspitWrapper ispit;

	/**
	 * The parent gets the same constraint object, so that constraint also decides how far
	 * IspitWrapper expands its own parents.
	 */
	public StudZaIspitPovWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new StudZaIspitPovTable());

		if (continueExpand("ispit", constraint)) {
			ispit = new IspitWrapper("ispit", this, toolkit, connection, constraint);
			addParentWrapper(ispit, "fkStudZaIspitPovIspit");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Passes null for the child, toolkit, connection and constraint. Whether ispit is then built
	 * depends only on what continueExpand returns for a null constraint.
	 */
	public StudZaIspitPovWrapper() {
		this("studZaIspitPov", null, null, null, null);
	}
}
