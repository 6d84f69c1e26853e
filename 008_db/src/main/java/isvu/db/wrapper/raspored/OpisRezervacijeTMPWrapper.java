/*
 * Maps rows of the opisRezervacijeTMP table and, when the constraint permits, links each row to a
 * vOsobaPub parent and a vrRezervacija parent through named foreign keys. It adds no derived
 * fields. The constructor binds toolkit, connection, child wrapper and table, then expands the
 * parents, and then sets up query-by-example, references and default order. The convenience
 * constructors default the name to opisRezervacijeTMP.
 */
package isvu.db.wrapper.raspored;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.LongvarcharField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.raspored.OpisRezervacijeTMPTable;
import isvu.db.wrapper.basic.VOsobaPubWrapper;
import isvu.db.wrapper.basic.VrRezervacijaWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table opisRezervacijeTMP.
 */
public class OpisRezervacijeTMPWrapper extends RowWrapper {

	public IntegerField sifOpisRezervacije;
	public CharField oznVrRezervacija;
	public CharField oznVlasnik;
	public CharField samoZaVlasnika;
	public LongvarcharField opis;
	public CharField napomena;

	public VOsobaPubWrapper vOsobaPub;
	public VrRezervacijaWrapper vrRezervacija;

	public OpisRezervacijeTMPWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new OpisRezervacijeTMPTable());

		if (continueExpand("vOsobaPub", constraint)) {
			// The parent receives this wrapper as its child and the same constraint, so the
			// constraint keeps deciding how deep expansion goes below it. The field stays null if
			// expansion is refused.
			vOsobaPub = new VOsobaPubWrapper("vOsobaPub", this, toolkit, connection, constraint);
			addParentWrapper(vOsobaPub, "fkOpisRezervacijeTMPVOsobaPub");
		}

		if (continueExpand("vrRezervacija", constraint)) {
			vrRezervacija = new VrRezervacijaWrapper("vrRezervacija", this, toolkit, connection, constraint);
			addParentWrapper(vrRezervacija, "fkOpisRezervacijeTMPVrRezervacija");
		}

		// These three calls come after every addParentWrapper call, so they run over the full set
		// of fields and parents.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public OpisRezervacijeTMPWrapper(String name) {
		this(name, null, null, null, null);
	}

	public OpisRezervacijeTMPWrapper(RowWrapperExpandConstraint constraint) {
		this("opisRezervacijeTMP", null, null, null, constraint);
	}

	public OpisRezervacijeTMPWrapper() {
		this("opisRezervacijeTMP", null, null, null, null);
	}

	public OpisRezervacijeTMPWrapper(DatabaseToolkit toolkit, Connection connection) {
		this("opisRezervacijeTMP", null, toolkit, connection, null);
	}
}
