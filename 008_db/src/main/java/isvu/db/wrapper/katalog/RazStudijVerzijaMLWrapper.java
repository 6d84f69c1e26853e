package isvu.db.wrapper.katalog;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.katalog.RazStudijVerzijaMLTable;
import isvu.db.wrapper.basic.VrDokumWrapper;
import isvu.db.wrapper.common.RowWrapperML;

import java.sql.Connection;

/**
 * Row wrapper for table razStudijVerzijaML. Its parents vrDokum are built only where the expand
 * constraint allows, so each may stay null.
 */
public class RazStudijVerzijaMLWrapper extends RowWrapperML {

	public SmallintField rbrVerzija;
	public SmallintField sifRazStudij;
	public CharField oznZavrsetakStudij;
	public SmallintField sifVrDokum;
	public DateField datumRazStudijDo;
	public DateField datumRazStudijOd;
	public CharField dugiNazRazStudij;
	public CharField ispisECTS;
	public SmallintField nacGenDugiNaz;

	public VrDokumWrapper vrDokum;

	public RazStudijVerzijaMLWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new RazStudijVerzijaMLTable());

		if (continueExpand("vrDokum", constraint)) {
			vrDokum = new VrDokumWrapper("vrDokum", this, toolkit, connection, constraint);
			addParentWrapper(vrDokum, "fkRazStudijVerzijaMLVrDokum");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public RazStudijVerzijaMLWrapper() {
		this("razStudijVerzijaML", null, null, null, null);
	}
}
