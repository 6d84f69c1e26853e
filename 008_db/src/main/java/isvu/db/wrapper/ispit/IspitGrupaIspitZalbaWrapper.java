/*
 * Maps one row of ispitGrupaIspitZalba onto typed fields and optionally joins orgJed through
 * fkIspitGrupaIspitZalbaOrgJed.
 */
package isvu.db.wrapper.ispit;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.ispit.IspitGrupaIspitZalbaTable;
import isvu.db.wrapper.basic.OrgJedWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table ispitGrupaIspitZalba, named ispitGrupa as the exam group it is. Its parents
 * orgJed are built only where the expand constraint allows, so each may stay null.
 */
public class IspitGrupaIspitZalbaWrapper extends RowWrapper {

	public IntegerField sifIspitGrupa;
	public IntegerField sifVU;
	public DateField datumRok;
	public CharField komentar;
	public CharField vrstaIspita;
	public IntegerField raspStudIspitPov;
	public IntegerField ukStudIspitPov;

	public OrgJedWrapper orgJed;

	/**
	 * Compared with IspitGrupaIspitPovWrapper, this one has the same count columns,
	 * raspStudIspitPov and ukStudIspitPov. It has no predmeti or objavRaspPismeni column.
	 */
	public IspitGrupaIspitZalbaWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new IspitGrupaIspitZalbaTable());

		// orgJed is the only parent, so a constraint that rejects it leaves the wrapper with no
		// joins at all.
		if (continueExpand("orgJed", constraint)) {
			orgJed = new OrgJedWrapper("orgJed", this, toolkit, connection, constraint);
			addParentWrapper(orgJed, "fkIspitGrupaIspitZalbaOrgJed");
		}

		// setReferences runs only after the optional orgJed parent has been added or skipped, so
		// it sees the final set of parents.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * The name passed up is ispitGrupa, the same as in the other group wrappers, rather than the
	 * table name ispitGrupaIspitZalba.
	 */
	public IspitGrupaIspitZalbaWrapper(RowWrapperExpandConstraint constraint) {
		this("ispitGrupa", null, null, null, constraint);
	}
}
