/*
 * Maps one row of ispitGrupaPismeni, the written-exam group, onto typed fields. Its counts are
 * raspStudPismeni and ukStudPismeni, and it optionally joins orgJed.
 */
package isvu.db.wrapper.ispit;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.ispit.IspitGrupaPismeniTable;
import isvu.db.wrapper.basic.OrgJedWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table ispitGrupaPismeni. Its parents orgJed are built only where the expand
 * constraint allows, so each may stay null.
 */
public class IspitGrupaPismeniWrapper extends RowWrapper {

	public IntegerField sifIspitGrupa;
	public IntegerField sifVU;
	public CharField objavRaspPismeni;
	public DateField datumRok;
	public CharField komentar;
	public CharField vrstaIspita;
	public CharField predmeti;
	public IntegerField raspStudPismeni;
	public IntegerField ukStudPismeni;
	public CharField ukStudPred;

	public OrgJedWrapper orgJed;

	/**
	 * Setup runs in a fixed order: table, optional orgJed parent, query-by-example manager,
	 * references, default order.
	 */
	public IspitGrupaPismeniWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new IspitGrupaPismeniTable());

		// With the same constraint, this wrapper and its oral, review and complaint siblings all
		// make the same decision about orgJed, because the name they check is the same.
		if (continueExpand("orgJed", constraint)) {
			orgJed = new OrgJedWrapper("orgJed", this, toolkit, connection, constraint);
			addParentWrapper(orgJed, "fkIspitGrupaPismeniOrgJed");
		}

		// The query-by-example manager is created only after the optional parent has been added or
		// skipped.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * The top-level name is ispitGrupa, shared with the other group wrappers, and the child,
	 * toolkit and connection are all null.
	 */
	public IspitGrupaPismeniWrapper(RowWrapperExpandConstraint constraint) {
		this("ispitGrupa", null, null, null, constraint);
	}
}
