/*
 * Maps rows of the study-level version table onto typed fields and, when the expand constraint
 * allows, joins the catalogue entry and document-type wrappers as parents through named foreign
 * keys. The main constructor runs in a fixed order: toolkit, connection and child are set, then
 * the table, then the optional parents, then the QBE manager and field references, and only after
 * that the multilingual field set and two computed virtual fields. The other constructors only
 * fill in a default name or nulls and delegate. The two language-join overrides pick which view
 * the generated SELECT reads from.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.table.basic.RazStudijVerzijaTable;
import isvu.db.wrapper.common.RowWrapperML;
import isvu.db.wrapper.katalog.RazStudijKatWrapper;

import java.sql.Connection;

public class RazStudijVerzijaWrapper extends RowWrapperML {

	
	public SmallintField sifRazStudij;
	public SmallintField rbrVerzija;
	public DateField datumRazStudijDo;
	public CharField ispisECTS;
	public CharField oznZavrsetakStudij;
	public SmallintField sifVrDokum;
	public SmallintField nacGenDugiNaz;

	// ML polje
	public CharField nazRazStudij;
	// ostatak ML polja
	public CharField dugiNazRazStudij;
	public DateField datumRazStudijOd;

	/**
	 * Each parent wrapper stays null unless continueExpand approves its key, so callers must check
	 * before use.
	 */
	public RazStudijKatWrapper razStudijKat;
	public VrDokumWrapper vrDokum;
	
	
	
	// --------------------------- Konstruktori ---------------------------

	
	public RazStudijVerzijaWrapper(String name, RowWrapper childWrapper,
			DatabaseToolkit tools, Connection con,
			RowWrapperExpandConstraint expandConstraint)  {
		super(name);
		
		// Postavljanje DatabaseToolkita, konekcije i child-wrappera
		setDatabaseToolkitAndConnection(tools, con);
		setChildWrapper(childWrapper);
		
		// Postavljanje tablice
		setTable(new RazStudijVerzijaTable());
		// Moguce je i expandiranje preko expandConstrainta
		if(continueExpand("razStudijKat", expandConstraint)) {
			// The expand key checked is "razStudijKat", matching the parent built, so
			// razStudijKat is expanded only when the constraint allows "razStudijKat".
			razStudijKat = new RazStudijKatWrapper("razStudijKat", this, tools, con, expandConstraint);
			// The foreign-key name given here is what links this parent wrapper to the row's
			// columns when the join is built.
			addParentWrapper(razStudijKat, "fkNazRazStudijVerzijaRazStudijKat");
		}
		if(continueExpand("vrDokum", expandConstraint)) {
			vrDokum = new VrDokumWrapper("vrDokum", this, tools, con, expandConstraint);
			addParentWrapper(vrDokum, "fkRazStudijVerzijaVrDokum");
		}
		// The QBE manager and references are set up after all parents are attached, so that they
		// see every expanded wrapper.
		setQBEManager(new QBEManager(this));
		setReferences();
		
		
		// Definiranje ML setova polja
		defaultLanguageFields = new WrapperField[] {
			nazRazStudij
		};
		// nazRazStudij is never assigned in this class, so the calls above must have filled it in
		// before this dereference.
		nazRazStudij.setLongName( "Naziv razine studija" );
		
		dugiNazRazStudij		=	new CharField		(	this,	
				"dugiNazRazStudij",	
				"",	
				"",	
				80,
				0,
				true,
				true);
		// The value comes from the database function getNazRazStudij, fed with this row's
		// sifRazStudij, the default language and this version's end date, so each version shows
		// the name valid for it.
		dugiNazRazStudij.setSqlExpressionProcedure( " getNazRazStudij (--table--.sifRazStudij, getDefaultJezik(), 'no', 'D', --table--.datumRazStudijDo)" );
		
		addWrapperField( dugiNazRazStudij );
		
		// pocetak verzije je dan nakon kraja prethodne verzije
		datumRazStudijOd = new DateField (	this, "datumRazStudijOd", "", "",
				"dd.MM.yyyy", true);
		// For sifRazStudij 5 and rbrVerzija 3, the start is the datumRazStudijDo of version 2 plus
		// one day. For version 1 no row has rbrverzija 0, so MAX yields NULL and the start stays
		// empty.
		datumRazStudijOd.setSqlExpressionSubquery("(SELECT MAX(r2.datumRazStudijDo)+1  FROM razStudijVerzija r2" + 
		" WHERE r2.sifRazStudij = --table--.sifRazStudij AND r2.rbrverzija+1 = --table--.rbrVerzija)");
				addWrapperField(datumRazStudijOd);
		
		// Default ordering is set last, once the virtual fields are registered.
		setDefaultOrderBy();
	}
	
	// premostavanje
	public RazStudijVerzijaWrapper(String name) {
		// Passes null for child, toolkit, connection and constraint, so what gets expanded depends
		// on how continueExpand treats a null constraint.
		this(name, null, null, null, null);
	}

	// premostavanje
	public RazStudijVerzijaWrapper(RowWrapperExpandConstraint ec) {
		this("razStudijVerzija", null, null, null, ec);
	}

	// premostavanje
	public RazStudijVerzijaWrapper() {
		this("razStudijVerzija", null, null, null, null);
	}

	// premostavanje
	public RazStudijVerzijaWrapper(DatabaseToolkit tools, Connection con) {
		this("razStudijVerzija", null, tools, con, null);
	}

	// premostavanje
	public RazStudijVerzijaWrapper(DatabaseToolkit tools, Connection con,
			RowWrapperExpandConstraint expandConstraint)  {
		this("razStudijVerzija", null, tools, con, expandConstraint);
	}
	
	
	// ---------------------------- Implementacija metoda iz ML interfacea --------------------------

	// Referenciranje virtualne tablice, ovisno o jezicima razine
	@Override
	public void useOuterLangJoin() {
		// Only the name used for reading changes; the table object and its fields stay the same,
		// so reads go through the yRazStudijVerzija view.
		getTable().setSelectName("yRazStudijVerzija");
	}

	@Override
	public void useNaturalLangJoin() {
		// Switches reads back to the vRazStudijVerzija view.
		getTable().setSelectName("vRazStudijVerzija");
	}	
	

	
	
	
}
