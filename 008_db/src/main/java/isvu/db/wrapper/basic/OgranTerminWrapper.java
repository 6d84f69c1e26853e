/*
 * Wraps rows of table ogranTermin and can attach one parent, PraviloRaspWrapper from the raspored
 * package, through foreign key fkOgranTerminPraviloRasp. The parent gets this wrapper as its child
 * together with the same toolkit, connection and constraint. Query-by-example, references and
 * default ordering are set up after the parent is decided.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.OgranTerminTable;
import isvu.db.wrapper.raspored.PraviloRaspWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table ogranTermin. Its parents praviloRasp are built only where the expand
 * constraint allows, so each may stay null.
 */
public class OgranTerminWrapper extends RowWrapper {

	public IntegerField sifPravilo;
	public SmallintField rbrOgranTermin;
	public SmallintField rbrDan;
	public SmallintField vrijemeOd;
	public SmallintField trajanje;
	public PraviloRaspWrapper praviloRasp;

	public OgranTerminWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new OgranTerminTable());
		// When the constraint refuses praviloRasp, the field stays null and the foreign key is not
		// registered.
		if (continueExpand("praviloRasp", constraint)) {
			praviloRasp = new PraviloRaspWrapper("praviloRasp", this, toolkit, connection, constraint);
			addParentWrapper(praviloRasp, "fkOgranTerminPraviloRasp");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public OgranTerminWrapper(RowWrapperExpandConstraint constraint) {
		// Root form named ogranTermin with no child, toolkit or connection.
		this("ogranTermin", null, null, null, constraint);
	}

	public OgranTerminWrapper() {
		this("ogranTermin", null, null, null, null);
	}
}
