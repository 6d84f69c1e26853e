/*
 * Maps rows of the study-level table onto typed fields and can attach four parent wrappers: study
 * type, study programme, document type and HKO level. The constructor sets toolkit, connection and
 * child, then the table, then each parent that the expand constraint allows, each tied by its own
 * foreign-key name, and ends with the QBE manager, references and default order. The other
 * constructors delegate with a default name or nulls.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.RazStudijTable;

import java.sql.Connection;

public class RazStudijWrapper extends RowWrapper {

	//polja
	public SmallintField sifRazStudij;
	public CharField oznVrStudij;
	public SmallintField rbrVerzija;
	public SmallintField  nacGenDugiNaz;
	public CharField ispisECTS;
	public CharField oznZavrsetakStudij;
	public SmallintField sifStudijProgram;
	public SmallintField sifVrDokum;
	public CharField oznPds;
	public CharField nazRazStudij;
	public CharField dugiNazRazStudij;
	public CharField ispisRazStudij;
	public SmallintField sifRazinaHKO;

	// sheme
	public VrStudijWrapper vrStudij;
	public StudijProgramWrapper studijProgram;
	public VrDokumWrapper vrDokum;
	public RazinaHKOWrapper razinaHKO;
	
	
	
	// --------------------------- Konstruktori ---------------------------

	public RazStudijWrapper(String name, RowWrapper childWrapper,
			DatabaseToolkit tools, Connection con,
			RowWrapperExpandConstraint expandConstraint) {
		super(name);
		
		// Postavljanje DatabaseToolkita, konekcije i child-wrappera
		setDatabaseToolkitAndConnection(tools, con);
		setChildWrapper(childWrapper);
		
		// Postavljanje tablice
		setTable(new RazStudijTable());
		
		// Moguce je i expandiranje preko expandConstrainta
		if(continueExpand("vrStudij", expandConstraint)) {
			vrStudij = new VrStudijWrapper("vrStudij", this, tools, con, expandConstraint);
			addParentWrapper(vrStudij, "fkRazStudijVrStudij");
		}
		if(continueExpand("studijProgram", expandConstraint)) {
			studijProgram = new StudijProgramWrapper("studijProgram", this, tools, con, expandConstraint);
			addParentWrapper(studijProgram, "fkRazStudijStudijProgram");
		}
		if(continueExpand("vrDokum", expandConstraint)) {
			vrDokum = new VrDokumWrapper("vrDokum", this, tools, con, expandConstraint);
			addParentWrapper(vrDokum, "fkRazStudijVrDokum");
		}
		if(continueExpand("razinaHKO", expandConstraint)) {
			razinaHKO = new RazinaHKOWrapper("razinaHKO", this, tools, con, expandConstraint);
			addParentWrapper(razinaHKO, "fkRazStudijKatRazinaHKO");
		}
		
		// The QBE manager and references come after every parent is added, so they cover the full
		// expanded tree.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
		
	}    // Konstruktor RazStudijWrapper	
	
	// premostavanje
	public RazStudijWrapper(String name) {
		// With null toolkit and connection, only structure is set up here; any database access
		// needs those supplied by another path.
		this(name, null, null, null, null);
	}
	
	// premostavanje
	public RazStudijWrapper(RowWrapperExpandConstraint ec) {
		this("razStudij", null, null, null, ec);
	}	
	
	// premostavanje
	public RazStudijWrapper() {
		this("razStudij", null, null, null, null);
	}
	
	// premostavanje
	public RazStudijWrapper(DatabaseToolkit tools, Connection con) {
		this("razStudij", null, tools, con, null);				
	}
		
	/**
	 * Used when a live connection is needed together with a specific expand constraint.
	 */
	public RazStudijWrapper(DatabaseToolkit tools, Connection con,
			RowWrapperExpandConstraint ec) {
		this("razStudij", null, tools, con, ec);			
	}
	
}
