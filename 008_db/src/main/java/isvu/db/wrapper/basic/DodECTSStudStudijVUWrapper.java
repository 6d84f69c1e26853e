/*
 * Maps a dodECTSStudStudijVU row to eleven typed column fields, with an optional studStudijVU
 * parent linked through its foreign key. Setup runs in a fixed order: toolkit and connection,
 * child, table, parent, then the query-by-example manager, references and default order. The short
 * constructor takes just a constraint and leaves the child, toolkit and connection null.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DecimalField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.DodECTSStudStudijVUTable;

import java.sql.Connection;

/**
 * Row wrapper for table dodECTSStudStudijVU. Its parents studStudijVU are built only where the
 * expand constraint allows, so each may stay null.
 */
public class DodECTSStudStudijVUWrapper extends RowWrapper {

	public CharField paralelniStudij;
	public SmallintField rbrDodECTS;
	public IntegerField sifVU;
	public CharField JMBAG;
	public CharField kratOcjenaZaVU;
	public SmallintField sifOcjena;
	public DecimalField ECTSBod;
	public CharField gdjeDodECTS;
	public CharField kadaDodECTS;
	public CharField nazDodECTS;
	public CharField ulaziProsjek;

	/**
	 * Null whenever continueExpand rejected studStudijVU, so read it only after checking.
	 */
	public StudStudijVUWrapper studStudijVU;

	public DodECTSStudStudijVUWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new DodECTSStudStudijVUTable());

		if (continueExpand("studStudijVU", constraint)) {
			studStudijVU = new StudStudijVUWrapper("studStudijVU", this, toolkit, connection, constraint);
			addParentWrapper(studStudijVU, "fkDodECTSStudStudijVUStudStudijVU");
		}

		// These three steps run only once the parent, if any, is attached, so they always follow
		// the complete set of parents.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public DodECTSStudStudijVUWrapper(RowWrapperExpandConstraint constraint) {
		this("dodECTSStudStudijVU", null, null, null, constraint);
	}
}
