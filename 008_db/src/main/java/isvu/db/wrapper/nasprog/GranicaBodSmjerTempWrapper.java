/*
 * Wraps one granicaBodSmjerTemp row, whose three columns are a programme-direction key and two
 * text fields for the upper and lower ECTS limits. The nasProgSmjer parent, from this package, can
 * be attached through its foreign key name before the QBE manager, references and default ordering
 * are set.
 */
package isvu.db.wrapper.nasprog;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.nasprog.GranicaBodSmjerTempTable;

import java.sql.Connection;

/**
 * Row wrapper for table granicaBodSmjerTemp. Its parents nasProgSmjer are built only where the
 * expand constraint allows, so each may stay null.
 */
public class GranicaBodSmjerTempWrapper extends RowWrapper {

	public IntegerField sifNasProgSmjer;
	public CharField upisECTSBodMax;
	public CharField upisECTSBodMin;

	public NasProgSmjerWrapper nasProgSmjer;

	public GranicaBodSmjerTempWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new GranicaBodSmjerTempTable());

		// The only parent. It receives this wrapper as its child and the same constraint, so its
		// own parents may expand further.
		if (continueExpand("nasProgSmjer", constraint)) {
			nasProgSmjer = new NasProgSmjerWrapper("nasProgSmjer", this, toolkit, connection, constraint);
			addParentWrapper(nasProgSmjer, "fkGranicaBodSmjerTempNasProgSmjer");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * There is no no-argument form. The wrapper is built with null child, toolkit and connection.
	 */
	public GranicaBodSmjerTempWrapper(RowWrapperExpandConstraint constraint) {
		this("granicaBodSmjerTemp", null, null, null, constraint);
	}
}
