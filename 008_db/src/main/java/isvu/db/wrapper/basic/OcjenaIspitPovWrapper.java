/*
 * Wraps rows of table ocjenaIspitPov and can attach the parent wrappers studIspitPov and
 * djelIspitPov, each joined by its own foreign key. Both parents get this wrapper as their child
 * and the same toolkit, connection and constraint, so their own constructors can expand further up
 * under the same limits. Query-by-example, references and default ordering are set up only after
 * both parents are decided.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.OcjenaIspitPovTable;

import java.sql.Connection;

/**
 * Row wrapper for table ocjenaIspitPov. Its parents studIspitPov, djelIspitPov are built only where the expand
 * constraint allows, so each may stay null.
 */
public class OcjenaIspitPovWrapper extends RowWrapper {

	public CharField JMBAG;
	public IntegerField sifPred;
	public IntegerField sifTerminIspitPov;
	public CharField oznOsoba;
	public DateField datumRok;
	public SmallintField sifOcjena;
	public CharField oznRazlog;
	public IntegerField sifElemPraviloIspitPov;
	public SmallintField rbrIspitPov;

	public StudIspitPovWrapper studIspitPov;
	public DjelIspitPovWrapper djelIspitPov;

	public OcjenaIspitPovWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new OcjenaIspitPovTable());

		// Each parent is checked on its own, so the constraint can allow studIspitPov while
		// refusing djelIspitPov, or the other way round; a refused parent's field stays null.
		if (continueExpand("studIspitPov", constraint)) {
			studIspitPov = new StudIspitPovWrapper("studIspitPov", this, toolkit, connection, constraint);
			addParentWrapper(studIspitPov, "fkOcjenaIspitPovStudIspitPov");
		}
		if (continueExpand("djelIspitPov", constraint)) {
			djelIspitPov = new DjelIspitPovWrapper("djelIspitPov", this, toolkit, connection, constraint);
			addParentWrapper(djelIspitPov, "fkOcjenaIspitPovDjelIspitPov");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public OcjenaIspitPovWrapper(RowWrapperExpandConstraint constraint) {
		// Root form named ocjenaIspitPov with no child, toolkit or connection.
		this("ocjenaIspitPov", null, null, null, constraint);
	}

	public OcjenaIspitPovWrapper() {
		this("ocjenaIspitPov", null, null, null, null);
	}
}
