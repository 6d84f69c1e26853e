/*
 * Maps rows of diplStudObrana onto typed fields and attaches up to four parents: diplStud, dvorana
 * and two separate OcjenaWrapper instances. The two grade parents share one wrapper class but
 * carry different names and foreign keys, so each is tested and registered on its own. dbModel is
 * a static string shared by every instance and changed through setDbModel.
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

import isvu.db.table.stud.DiplStudObranaTable;
import isvu.db.wrapper.basic.DvoranaWrapper;
import isvu.db.wrapper.basic.OcjenaWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table diplStudObrana. Its parents diplStud, dvorana, ocjenaDiplObranaUk and
 * ocjenaStudij are built only where the expand constraint allows, so each may stay null.
 */
public class DiplStudObranaWrapper extends RowWrapper {

	public CharField JMBAG;
	public IntegerField sifVU;
	public SmallintField sifSmjer;
	public SmallintField rbrObrana;
	public CharField kratOcjenaDiplObranaUkZaVU;
	public SmallintField sifOcjenaDiplObranaUk;
	public DateField datumObrana;
	public DateField datumDiplRok;
	public CharField opisMjestoObrana;
	public CharField satObranaOd;
	public CharField brZapisnik;
	public CharField napomenaDiplObrana;
	public IntegerField sifDvoranaObrana;
	public CharField paralelniStudij;
	public SmallintField sifOcjenaStudij;

	public DiplStudWrapper diplStud;
	public DvoranaWrapper dvorana;
	public OcjenaWrapper ocjenaDiplObranaUk;
	public OcjenaWrapper ocjenaStudij;

	/**
	 * Data model of the application (studentska, zavodska, pds, ...), set by its main before any
	 * wrapper is built. This table is read and written under the same names in every model.
	 */
	protected static String dbModel = "studentska";

	public DiplStudObranaWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new DiplStudObranaTable());

		// diplStud receives the caller's constraint. When that is null, DiplStudWrapper puts its
		// own cycle constraint in its place, so the tree below it still ends.
		if (continueExpand("diplStud", constraint)) {
			diplStud = new DiplStudWrapper("diplStud", this, toolkit, connection, constraint);
			addParentWrapper(diplStud, "fkDiplStudObranaDiplStud");
		}
		if (continueExpand("dvorana", constraint)) {
			dvorana = new DvoranaWrapper("dvorana", this, toolkit, connection, constraint);
			addParentWrapper(dvorana, "fkDiplStudObranaDvorana");
		}
		// ocjenaDiplObranaUk and ocjenaStudij are two instances of one wrapper class, kept apart
		// by the names and by the foreign keys fkDiplStudObranaOcjenaDiplObranaUk and
		// fkDiplStudObranaOcjenaStudij.
		if (continueExpand("ocjenaDiplObranaUk", constraint)) {
			ocjenaDiplObranaUk = new OcjenaWrapper("ocjenaDiplObranaUk", this, toolkit, connection, constraint);
			addParentWrapper(ocjenaDiplObranaUk, "fkDiplStudObranaOcjenaDiplObranaUk");
		}
		if (continueExpand("ocjenaStudij", constraint)) {
			ocjenaStudij = new OcjenaWrapper("ocjenaStudij", this, toolkit, connection, constraint);
			addParentWrapper(ocjenaStudij, "fkDiplStudObranaOcjenaStudij");
		}

		// These run after all four parents have been tried, so new parents belong above this line.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public DiplStudObranaWrapper(RowWrapperExpandConstraint constraint) {
		this("diplStudObrana", null, null, null, constraint);
	}

	/**
	 * The value is static, so it replaces the one setting shared by every instance of this class.
	 */
	public static void setDbModel(String dbModel) {
		DiplStudObranaWrapper.dbModel = dbModel;
	}
}
