/*
 * Maps one rjesFinTrenutni row onto typed fields, and onto up to two parents: upisGodine and
 * temeljFinStudij. Each parent is built only when the expand constraint allows, and is registered
 * under its foreign key name. The steps then finish with QBE manager, references and default
 * order.
 */
package isvu.db.wrapper.stud;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.stud.RjesFinTrenutniTable;
import isvu.db.wrapper.basic.TemeljFinStudijWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table rjesFinTrenutni. Its parents upisGodine, temeljFinStudij are built only
 * where the expand constraint allows, so each may stay null.
 */
public class RjesFinTrenutniWrapper extends RowWrapper {

	public IntegerField sifUpGodStari;
	public SmallintField sifTemeljFinNovo;
	public SmallintField sifTemeljFinUnbound;
	public CharField opisTemeljFinUnbound;
	public CharField brojRjesenje;
	public CharField genBrojRjesenje;
	public DateField datumRjesenje;
	public CharField oznVrstaRjesFin;

	public UpisGodineWrapper upisGodine;
	public TemeljFinStudijWrapper temeljFinStudij;

	/**
	 * The steps keep the usual order: toolkit and connection, child link, table, permitted
	 * parents, then QBE manager, references and default order.
	 */
	public RjesFinTrenutniWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new RjesFinTrenutniTable());

		// UpisGodineWrapper is not imported, so this is the class in this same package. It gets
		// this wrapper as its child and the same constraint.
		if (continueExpand("upisGodine", constraint)) {
			upisGodine = new UpisGodineWrapper("upisGodine", this, toolkit, connection, constraint);
			addParentWrapper(upisGodine, "fkRjesFinTrenutniUpisGodine");
		}
		// This parent comes from the basic package. If the constraint refuses it, the field stays
		// null.
		if (continueExpand("temeljFinStudij", constraint)) {
			temeljFinStudij = new TemeljFinStudijWrapper("temeljFinStudij", this, toolkit, connection, constraint);
			addParentWrapper(temeljFinStudij, "fkRjesFinTrenutniTemeljFinStudij");
		}

		// This runs after both parents are registered.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Top-level form with no child, toolkit or connection.
	 */
	public RjesFinTrenutniWrapper(RowWrapperExpandConstraint constraint) {
		this("rjesFinTrenutni", null, null, null, constraint);
	}
}
