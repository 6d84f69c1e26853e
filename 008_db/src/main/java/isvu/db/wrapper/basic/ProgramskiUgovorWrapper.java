/*
 * Maps a row of programskiUgovor: its code and name, two pairs of year bounds, the brECTS counts
 * and koef coefficients in several variants, and limits such as maxKorekcija. It has no parent
 * wrappers, so the constructor only sets toolkit, connection, child and table before
 * query-by-example, references and default ordering. ProgramskiUgovorVUWrapper and
 * ProgramskiUgovorRazStudijWrapper build it as their programskiUgovor parent.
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

import isvu.db.table.basic.ProgramskiUgovorTable;

import java.sql.Connection;

/**
 * Row wrapper for table programskiUgovor.
 */
public class ProgramskiUgovorWrapper extends RowWrapper {

	public IntegerField sifProgramskiUgovor;
	public CharField nazProgramskiUgovor;
	public SmallintField akGodinaDo;
	public SmallintField akGodinaOd;
	public SmallintField brECTSPart;
	public SmallintField brECTSPartInv;
	public SmallintField brECTSPartInvMir;
	public SmallintField brECTSPartMir;
	public SmallintField brECTSSubv;
	public SmallintField brECTSSubvInv;
	public SmallintField brECTSSubvInvMir;
	public SmallintField brECTSSubvMir;
	public DecimalField koefPartInv;
	public DecimalField koefPartInvMir;
	public DecimalField koefPartMir;
	public SmallintField maxKorekcija;
	public CharField nakonTrajanjaPlacaMax;
	public DecimalField pretpBrECTSuAkGod;
	public SmallintField akGodinaDo2;
	public SmallintField akGodinaOd2;

	public ProgramskiUgovorWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new ProgramskiUgovorTable());

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * The constraint argument is never read here, since there are no parents to expand, so null
	 * changes nothing for this class itself.
	 */
	public ProgramskiUgovorWrapper() {
		this("programskiUgovor", null, null, null, null);
	}
}
