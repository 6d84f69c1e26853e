/*
 * Maps one nazPrijedlogTemaDipl row for the wrapper framework, with a single optional parent,
 * jezik. Construction sets database access, the child link and the table first, then tries the
 * jezik expansion, and only then creates the QBE manager and calls setReferences and
 * setDefaultOrderBy. Those run after the parent step, so they see whichever parent was actually
 * attached.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.NazPrijedlogTemaDiplTable;

import java.sql.Connection;

/**
 * Row wrapper for table nazPrijedlogTemaDipl. Its parents jezik are built only where the expand
 * constraint allows, so each may stay null.
 */
public class NazPrijedlogTemaDiplWrapper extends RowWrapper {

	public IntegerField sifVU;
	public CharField oznOsoba;
	public SmallintField akGodina;
	public SmallintField rbrTema;
	public CharField oznJezik;
	public CharField nazTema;

	public JezikWrapper jezik;

	public NazPrijedlogTemaDiplWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new NazPrijedlogTemaDiplTable());

		// jezik is the only expandable link. If the constraint refuses it, the field remains null
		// and fkNazPrijedlogTemaDiplJezik is never registered, so callers must null-check before
		// use.
		if (continueExpand("jezik", constraint)) {
			jezik = new JezikWrapper("jezik", this, toolkit, connection, constraint);
			addParentWrapper(jezik, "fkNazPrijedlogTemaDiplJezik");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public NazPrijedlogTemaDiplWrapper(RowWrapperExpandConstraint constraint) {
		this("nazPrijedlogTemaDipl", null, null, null, constraint);
	}

	/**
	 * Passes a null constraint along with null child, toolkit and connection.
	 */
	public NazPrijedlogTemaDiplWrapper() {
		this("nazPrijedlogTemaDipl", null, null, null, null);
	}
}
