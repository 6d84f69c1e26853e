/*
 * Wraps rows of table ogranDvorana and can attach two parent wrappers: DvoranaWrapper from this
 * package and PraviloRaspWrapper from the raspored package. Each parent receives this wrapper as
 * its child and the shared toolkit, connection and constraint, and is registered under its own
 * foreign key name. After the parents are decided, query-by-example, references and default
 * ordering are set up on the finished wrapper.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.OgranDvoranaTable;
import isvu.db.wrapper.raspored.PraviloRaspWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table ogranDvorana. Its parents dvorana, praviloRasp are built only where the expand
 * constraint allows, so each may stay null.
 */
public class OgranDvoranaWrapper extends RowWrapper {

	public IntegerField sifVU;
	public SmallintField akGodina;
	public CharField oznElUstNast;
	public SmallintField rbrElUstNast;
	public IntegerField sifPravilo;
	public IntegerField sifDvorana;

	public DvoranaWrapper dvorana;
	public PraviloRaspWrapper praviloRasp;

	public OgranDvoranaWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new OgranDvoranaTable());

		// Parents are tried in order, dvorana before praviloRasp, and each is registered with its
		// foreign key name only when created, so a refused parent leaves both its field and its
		// link absent.
		if (continueExpand("dvorana", constraint)) {
			dvorana = new DvoranaWrapper("dvorana", this, toolkit, connection, constraint);
			addParentWrapper(dvorana, "fkOgranDvoranaDvorana");
		}
		if (continueExpand("praviloRasp", constraint)) {
			praviloRasp = new PraviloRaspWrapper("praviloRasp", this, toolkit, connection, constraint);
			addParentWrapper(praviloRasp, "fkOgranDvoranaPraviloRasp");
		}

		if (praviloRasp == null && continueExpand("praviloRasp", constraint)) {
			praviloRasp = new PraviloRaspWrapper("praviloRasp", this, toolkit, connection, constraint);
			addParentWrapper(praviloRasp, "fkOgranDvoranaPraviloRasp");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public OgranDvoranaWrapper(RowWrapperExpandConstraint constraint) {
		// Root form named ogranDvorana with no child, toolkit or connection.
		this("ogranDvorana", null, null, null, constraint);
	}

	public OgranDvoranaWrapper() {
		this("ogranDvorana", null, null, null, null);
	}
}
