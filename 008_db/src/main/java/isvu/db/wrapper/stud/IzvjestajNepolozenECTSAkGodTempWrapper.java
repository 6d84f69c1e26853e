/*
 * Maps one row of izvjestajNepolozenECTSAkGodTemp, with columns JMBAG, the names, semestar,
 * ECTSBod and godinaUpis, and has no parent wrappers. The constructor only sets the toolkit,
 * connection, child and table, then the manager, references and default order.
 */
package isvu.db.wrapper.stud;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DecimalField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.stud.IzvjestajNepolozenECTSAkGodTempTable;

import java.sql.Connection;

/**
 * Row wrapper for table izvjestajNepolozenECTSAkGodTemp.
 */
public class IzvjestajNepolozenECTSAkGodTempWrapper extends RowWrapper {

	public CharField JMBAG;
	public CharField imeStud;
	public CharField prezStud;
	public CharField semestar;
	public DecimalField ECTSBod;
	public SmallintField godinaUpis;

	public IzvjestajNepolozenECTSAkGodTempWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new IzvjestajNepolozenECTSAkGodTempTable());

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public IzvjestajNepolozenECTSAkGodTempWrapper() {
		// The null constraint is used nowhere in the constructor, since this class has no parents
		// to expand.
		this("izvjestajNepolozenECTSAkGodTemp", null, null, null, null);
	}
}
