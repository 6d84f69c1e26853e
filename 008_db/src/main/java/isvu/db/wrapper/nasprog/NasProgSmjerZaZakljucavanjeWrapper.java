/*
 * Maps rows of nasProgSmjerZaZakljucavanje to typed fields: akGodina, sifSmjer, sifVU and the two
 * character columns zakljucanNPPrvaGodina and zakljucanNPSmjer. A SmjerWrapper parent is linked
 * through fkNasProgSmjerZaZakljucavanjeSmjer only when the expand constraint allows it. The
 * query-by-example manager, references and default ordering are set after that.
 */
package isvu.db.wrapper.nasprog;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.nasprog.NasProgSmjerZaZakljucavanjeTable;
import isvu.db.wrapper.basic.SmjerWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table nasProgSmjerZaZakljucavanje. Its parents smjer are built only where the
 * expand constraint allows, so each may stay null.
 */
public class NasProgSmjerZaZakljucavanjeWrapper extends RowWrapper {

	public SmallintField akGodina;
	public SmallintField sifSmjer;
	public IntegerField sifVU;
	public CharField zakljucanNPPrvaGodina;
	public CharField zakljucanNPSmjer;

	public SmjerWrapper smjer;

	public NasProgSmjerZaZakljucavanjeWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new NasProgSmjerZaZakljucavanjeTable());

		// The parent receives the same constraint, which decides how much further it expands, and
		// smjer is null otherwise.
		if (continueExpand("smjer", constraint)) {
			smjer = new SmjerWrapper("smjer", this, toolkit, connection, constraint);
			addParentWrapper(smjer, "fkNasProgSmjerZaZakljucavanjeSmjer");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Top-level form with no child, toolkit or connection.
	 */
	public NasProgSmjerZaZakljucavanjeWrapper(RowWrapperExpandConstraint constraint) {
		this("nasProgSmjerZaZakljucavanje", null, null, null, constraint);
	}
}
