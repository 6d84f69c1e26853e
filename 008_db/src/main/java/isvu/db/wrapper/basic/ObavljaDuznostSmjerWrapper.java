/*
 * Wraps rows of table obavljaDuznostSmjer and builds up to three parent wrappers, for smjer,
 * osobaUst and duznost, each linked through its own foreign key name. Each parent gets this
 * wrapper as its child together with the shared toolkit, connection and constraint, so expansion
 * continues recursively until the constraint stops it. Only after the parents are settled are
 * query-by-example, references and default ordering set up.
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

import isvu.db.table.basic.ObavljaDuznostSmjerTable;

import java.sql.Connection;

/**
 * Row wrapper for table obavljaDuznostSmjer. Its parents smjer, osobaUst and duznost are built
 * only where the expand constraint allows, so each may stay null.
 */
public class ObavljaDuznostSmjerWrapper extends RowWrapper {

	public IntegerField sifDuznost;
	public CharField oznOsoba;
	public SmallintField sifSmjer;
	public IntegerField sifVU;
	public DateField datumOd;
	public DateField datumDo;

	public SmjerWrapper smjer;
	public OsobaUstWrapper osobaUst;
	public DuznostWrapper duznost;

	public ObavljaDuznostSmjerWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new ObavljaDuznostSmjerTable());

		// Parents are tried in the order smjer, osobaUst, duznost; a skipped one leaves its field
		// null and its foreign key name unregistered.
		if (continueExpand("smjer", constraint)) {
			smjer = new SmjerWrapper("smjer", this, toolkit, connection, constraint);
			addParentWrapper(smjer, "fkObavljaDuznostSmjerSmjer");
		}
		if (continueExpand("osobaUst", constraint)) {
			osobaUst = new OsobaUstWrapper("osobaUst", this, toolkit, connection, constraint);
			addParentWrapper(osobaUst, "fkObavljaDuznostSmjerOsobaUst");
		}
		if (continueExpand("duznost", constraint)) {
			duznost = new DuznostWrapper("duznost", this, toolkit, connection, constraint);
			addParentWrapper(duznost, "fkObavljaDuznostSmjerDuznost");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public ObavljaDuznostSmjerWrapper(RowWrapperExpandConstraint constraint) {
		// Root form: fixed name obavljaDuznostSmjer and no child, toolkit or connection.
		this("obavljaDuznostSmjer", null, null, null, constraint);
	}

	public ObavljaDuznostSmjerWrapper() {
		// Passes a null constraint, so continueExpand alone decides each parent from null.
		this("obavljaDuznostSmjer", null, null, null, null);
	}
}
